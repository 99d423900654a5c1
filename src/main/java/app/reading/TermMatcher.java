package app.reading;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Whether a concept's label or alias occurs in a fragment. Chinese and Japanese text has no
 * spaces between words, so the term is looked for as it stands; in other languages it must stand
 * as a whole word, letter case aside.
 */
public final class TermMatcher {
    private TermMatcher() {
    }

    public static boolean containsTerm(String language, String text, String term) {
        if (term == null || term.isBlank()) {
            return false;
        }
        String lang = language == null ? "" : language.toLowerCase(Locale.ROOT);
        if (lang.startsWith("zh") || lang.startsWith("ja")) {
            return text.contains(term);
        }
        return Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(term) + "(?![\\p{L}\\p{N}])",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text).find();
    }
}
