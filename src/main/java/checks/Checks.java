/*
 * Gives Java code static entry points for Kotlin's null and equality checks, and several names
 * reach the same check. checkNotNullParameter, checkParameter, checkParameterNotNull and
 * requireParam all run Intrinsics.checkNotNullParameter, and checkExpression does the same work as
 * checkNotNullExpressionValue.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality and null checks under the names the decompiled callers use; each member hands on
 * to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private Checks() {
    }

    /**
     * Null-aware: two nulls compare equal; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * When value is null, this throws a NullPointerException that names the parameter.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
