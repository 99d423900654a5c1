/*
 * Wraps a question's string value as its own type for comparison and printing; the static
 * toString_impl gives the same text for a bare string, which QuestionReview uses to print its
 * plain questionId.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class QuestionId {
    public final String value;

    public QuestionId(String value) {
        this.value = value;
    }

    /**
     * Static so that callers holding only the string, such as QuestionReview.toString, print it
     * the same way a QuestionId object would.
     */
    public static String toString_impl(String value) {
        return HashUtil.concat("QuestionId(value=", value, ")");
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        // There is no identity shortcut here; a null other fails instanceof and yields false.
        if(other instanceof QuestionId) {
            if(j_2.a(this.value, ((QuestionId)other).value)) {
                return true;
            }
        }
        return false;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        return QuestionId.toString_impl(this.value);
    }
}
