/*
 * Groups six lists loaded together: books, knowledge, concepts, observations and two lists of
 * days. Equality, hashing and printing all go over the six fields in declaration order.
 */
package app.tutor2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfLoad {
    public final ArrayList books;
    public final List knowledge;
    public final List concepts;
    public final List observations;
    public final ArrayList completedDays;
    public final ArrayList observationDays;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLoad)) {
            return false;
        }
        ShelfLoad shelfLoad = (ShelfLoad) other;
        // books, completedDays and observationDays are dereferenced on this side; the other three
        // go through areEqual, which accepts nulls.
        return this.books.equals(shelfLoad.books) && Intrinsics.areEqual(this.knowledge, shelfLoad.knowledge) && Intrinsics.areEqual(this.concepts, shelfLoad.concepts) && Intrinsics.areEqual(this.observations, shelfLoad.observations) && this.completedDays.equals(shelfLoad.completedDays) && this.observationDays.equals(shelfLoad.observationDays);
    }

    @Override
    public int hashCode() {
        // Every field is dereferenced, so hashCode needs all six non-null; the constructor
        // enforces this only for knowledge, concepts and observations.
        int hashCode = this.books.hashCode() * 31;
        int hashCode2 = (this.knowledge.hashCode() + hashCode) * 31;
        int hashCode3 = (this.concepts.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.observations.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.completedDays.hashCode() + hashCode4) * 31;
        return this.observationDays.hashCode() + hashCode5;
    }

    @Override
    public String toString() {
        return "ShelfLoad(books=" + this.books + ", knowledge=" + this.knowledge + ", concepts=" + this.concepts + ", observations=" + this.observations + ", completedDays=" + this.completedDays + ", observationDays=" + this.observationDays + ")";
    }

    public ShelfLoad(ArrayList books, List knowledge, List concepts, List observations, ArrayList completedDays, ArrayList observationDays) {
        // The three ArrayList arguments are stored unchecked and as given, so the caller's later
        // changes to them show through this object.
        Intrinsics.checkNotNullParameter(knowledge, "knowledge");
        Intrinsics.checkNotNullParameter(concepts, "concepts");
        Intrinsics.checkNotNullParameter(observations, "observations");
        this.books = books;
        this.knowledge = knowledge;
        this.concepts = concepts;
        this.observations = observations;
        this.completedDays = completedDays;
        this.observationDays = observationDays;
    }
}
