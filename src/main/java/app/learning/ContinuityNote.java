/*
 * Holds one note as four fields that never change and are never null. Equality, hashing and the
 * printed form all use every field, in the order id, label, text, createdAt.
 */
package app.learning;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

/**
 * A short text-grounded note about a book, kept between lessons: a label, the text it rests on,
 * and when it was written.
 */
public final class ContinuityNote {
    public final String id;
    public final String label;
    public final String text;
    public final Instant createdAt;

    public ContinuityNote(String id, String label, String text, Instant createdAt) {
        // Each check throws on a null argument, naming it. So no field is ever null, and hashCode
        // can call hashCode on each field directly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.label = label;
        this.text = text;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuityNote)) {
            return false;
        }
        ContinuityNote that = (ContinuityNote) obj;
        // Two notes with the same id but a different label, text or time are unequal.
        return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.createdAt, that.createdAt);
    }

    @Override
    public final int hashCode() {
        // Computes ((id*31+label)*31+text)*31+createdAt in int arithmetic, which wraps on
        // overflow. It uses the same fields as equals, so equal notes hash alike.
        return ((((this.id.hashCode() * 31) + this.label.hashCode()) * 31 + this.text.hashCode()) * 31) + this.createdAt.hashCode();
    }

    @Override
    public final String toString() {
        return "ContinuityNote(id=" + this.id + ", label=" + this.label + ", text=" + this.text + ", createdAt=" + this.createdAt + ")";
    }
}
