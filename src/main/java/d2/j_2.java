package d2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality and null checks under the decompiler's short names; each member hands on to
 * kotlin.jvm.internal.Intrinsics (a: areEqual, d: checkNotNullExpressionValue, e: checkNotNullParameter).
 */
public final class j_2 {
    private j_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
