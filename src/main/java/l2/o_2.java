package l2;

import kotlin.text.StringsKt;

/** The decompiled callers' name for Kotlin's StringsKt: trim (X), isBlank (N), take (W). */
public final class o_2 {
    private o_2() {
    }

    public static CharSequence X(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean N(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String W(String text, int count) {
        return StringsKt.take(text, count);
    }
}
