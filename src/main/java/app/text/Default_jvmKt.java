package app.text;

import app.reader2.TextUtils;

/** Language tags as the lesson code reads them: TextUtils.normalizeLanguageTag under its callers' name. */
public final class Default_jvmKt {
    private Default_jvmKt() {
    }

    public static String normalize(String tag) {
        return TextUtils.normalizeLanguageTag(tag);
    }
}
