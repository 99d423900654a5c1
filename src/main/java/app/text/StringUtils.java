package app.text;

import kotlin.text.StringsKt;

/** Kotlin's isBlank under the lesson code's name. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
