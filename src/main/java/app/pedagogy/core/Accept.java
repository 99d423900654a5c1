/*
 * Holds a list of questions and a list of hints as one value, with equality, hash and text form
 * taken from both lists. The constructor stores the caller's list references, so later changes to
 * those lists show through here.
 */
package app.pedagogy.core;

import java.util.ArrayList;

public final class Accept {

    public final ArrayList<AcceptedQuestion> questions;

    public final ArrayList<AcceptedHint> hints;

    public Accept(ArrayList<AcceptedQuestion> questions, ArrayList<AcceptedHint> hints) {
        this.questions = questions;
        this.hints = hints;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the result is true only for another
        // Accept whose two lists are equal element by element in order.
        if (this != obj) {
            if (obj instanceof Accept) {
                Accept accept = (Accept) obj;
                if (this.questions.equals(accept.questions) && this.hints.equals(accept.hints)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The questions hash is scaled by 31 before hints is added, so swapping the two lists
        // usually changes the hash.
        return this.hints.hashCode() + (this.questions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Accept(questions=" + this.questions + ", hints=" + this.hints + ")";
    }
}
