package app.text;

import kotlin.text.StringsKt;

/** Kotlin's isBlank under the lesson code's other name for it. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
