/*
 * Carries a reason string as an AppError value whose equality, hash and text form depend only on
 * that string; unlike the sibling reason classes, the constructor runs no j_2.e on it.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class LessonNotReady implements AppError {
    public final String reason;

    public LessonNotReady(String reason) {
        super();
        this.reason = reason;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LessonNotReady)) {
            return false;
        }
        if(!j_2.a(this.reason, ((LessonNotReady)other).reason)) {
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // With no check in the constructor, a null reason makes this throw NullPointerException.
        return this.reason.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        return HashUtil.finish(new StringBuilder("LessonNotReady(reason="), this.reason, ")");
    }
}
