/*
 * Static text helpers that work in Unicode code points rather than UTF-16 chars: NFC
 * normalization, mapping a quote in a fragment to a source span through its anchors, gathering up
 * to 400 code points of text before a fragment's first anchor, reducing a language tag to its
 * primary subtag, and hashing text with SHA-256. The span and context helpers rely on the
 * code-point substring helper and on blocks sorted by orderInBook.
 */
package app.reader2;

import util.HashUtil;

import app.learning.BookBlock;
import app.learning.BookFragment;
import app.learning.SourceSpan;
import app.learning.TextAnchor;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.serializers.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class TextUtils {
    /**
     * Each set holds both full-width and ASCII forms of the marks, so text in either style is
     * covered.
     */
    public static final Set sentenceEnders = SetsKt.setOf(new Character[]{'。', '！', '？', '.', '!', '?'});
    public static final Set clauseSeparators = SetsKt.setOf(new Character[]{'，', ',', '、', '；', ';', '：', ':'});

    /**
     * Example: "a😀" is 3 chars but 2 code points.
     */
    public static final int codePointLength(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return text.codePointCount(0, text.length());
    }

    /**
     * Returns null when the trimmed quote is empty or is not found in the normalized fragment;
     * otherwise it returns a hit whose span has block and positions filled in only if some anchor
     * contains the matched text.
     */
    public static final SourceHit locateQuote(BookFragment bookFragment, String quote) {
        Intrinsics.checkNotNullParameter(quote, "quote");
        String nfc = normalizeNfc(bookFragment.originalText);
        String trimmedQuote = StringsKt.trim(normalizeNfc(quote)).toString();
        if (trimmedQuote.length() == 0) {
            return null;
        }
        // Finds the first, case-sensitive occurrence; later repeats of the same quote are never
        // reported.
        int quoteIndex = StringsKt.indexOf(nfc, trimmedQuote, 0, false);
        if (quoteIndex < 0) {
            return null;
        }
        // The exact text is taken from the normalized fragment, not from the caller's quote
        // string.
        String substring = nfc.substring(quoteIndex, trimmedQuote.length() + quoteIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        Iterator iterator = bookFragment.anchors.iterator();
        SourceSpan sourceSpan = null;
        while (iterator.hasNext()) {
            TextAnchor textAnchor = (TextAnchor) iterator.next();
            // Anchor quotes are searched as stored, without NFC normalization. Example: an anchor
            // starting at 100 with quote "Hello world" and match "world" at index 6 gives start
            // 106 and end 111.
            int anchorIndex = StringsKt.indexOf(textAnchor.quote, substring, 0, false);
            if (anchorIndex >= 0) {
                int startCodePoint = textAnchor.quote.codePointCount(0, anchorIndex) + textAnchor.startCodePoint;
                int endCodePoint = substring.codePointCount(0, substring.length()) + startCodePoint;
                Integer end = endCodePoint;
                sourceSpan = new SourceSpan(substring, textAnchor.blockId, Integer.valueOf(startCodePoint), end);
                break;
            }
        }
        // When no anchor contains the match, the span keeps the text but has null block id and
        // null positions.
        return new SourceHit(substring, sourceSpan == null ? new SourceSpan(substring, null, null, null) : sourceSpan);
    }

    /**
     * NFC composes sequences such as "e" plus a combining acute into the single "é", so
     * equal-looking strings compare equal afterwards.
     */
    public static final String normalizeNfc(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        return normalized;
    }

    /**
     * Requires the fragment to have at least one anchor and the first anchor's block to be among
     * the blocks; otherwise it throws NoSuchElementException.
     */
    public static final String extractContext(List blocks, BookFragment bookFragment) {
        Intrinsics.checkNotNullParameter(blocks, "blocks");
        // Only the first anchor sets the cut-off point; later anchors are ignored.
        TextAnchor textAnchor = (TextAnchor) CollectionsKt.first(bookFragment.anchors);
        ArrayList parts = new ArrayList();
        // Blocks are sorted by orderInBook so that the preceding text comes out in reading order
        // whatever the order of the input.
        List sortedBlocks = CollectionsKt.sortedWith(blocks, new SortComparator(2));
        for (Object block : sortedBlocks) {
            BookBlock bookBlock = (BookBlock) block;
            Iterator iterator = sortedBlocks.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BookBlock anchorBlock = (BookBlock) iterator.next();
                    if (anchorBlock.id.equals(textAnchor.blockId)) {
                        int anchorOrder = anchorBlock.orderInBook;
                        int blockOrder = bookBlock.orderInBook;
                        String blockText = bookBlock.text;
                        // Example: with the anchor in the block of order 3 starting at code point
                        // 5, the blocks of orders 1 and 2 are added whole, followed by the first 5
                        // code points of block 3; blocks after the anchor add nothing.
                        if (blockOrder < anchorOrder) {
                            parts.add(blockText);
                        } else if (bookBlock.id.equals(textAnchor.blockId)) {
                            int anchorStart = textAnchor.startCodePoint;
                            // An anchor at code point 0 contributes no text from its own block.
                            if (anchorStart > 0) {
                                parts.add(substringByCodePoints(0, anchorStart, blockText));
                            }
                        }
                        break;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
        }
        // Joins the parts with newlines; a limit of -1 means nothing is truncated during the join.
        String joined = CollectionsKt.joinToString(parts, "\n", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter(joined, "<this>");
        // Keep at most the last 400 code points of the preceding text.
        int length = codePointLength(joined);
        // Example: 1000 code points gives from = 600 and keeps 600..1000, while 250 clamps from to
        // 0 and keeps the whole string.
        int from = length - 400;
        if (from < 0) {
            from = 0;
        }
        return substringByCodePoints(from, length, joined);
    }

    /**
     * Returns the lowercase primary subtag, or null for null, blank or "und" input.
     */
    public static final String normalizeLanguageTag(String tag) {
        String lowerCase;
        if (tag == null) {
            lowerCase = null;
        } else {
            String trim = StringsKt.trim(tag).toString();
            // Example: " en_US " is trimmed, becomes "en-us" and then returns "en".
            lowerCase = StringsKt.replace(trim, '_', '-', false).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        // The check runs on the full tag, before the primary subtag is taken.
        if (lowerCase.length() == 0 || lowerCase.equals("und")) {
            return null;
        }
        // Without a hyphen the whole tag is returned, so "fr" stays "fr".
        return StringsKt.substringBefore(lowerCase, '-', lowerCase);
    }

    /**
     * The digest depends on the charset, so hashes stay stable only while Charsets.UTF_8 stays the same.
     */
    public static final String hashText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The same string always yields the same bytes, and so the same hash.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return sha256Hex(bytes);
    }

    public static final String sha256Hex(byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(bytes, "bytes");
            // getInstance throws a checked exception if SHA-256 is unavailable; the catch passes
            // any throwable on through sneakyThrow, so the method declares no throws clause.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", new LambdaDispatcher(3));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arguments come in the order start, end, text, and the range is half-open. It requires 0 <=
     * start <= end <= code point count and throws IllegalArgumentException otherwise.
     */
    public static final String substringByCodePoints(int start, int end, String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        int codePointCount = text.codePointCount(0, text.length());
        if (start >= 0 && start <= end) {
            if (end <= codePointCount) {
                // Converts code-point offsets to char indices. Example: "a😀b" with (1, 2) maps to
                // chars 1 to 3 and returns "😀".
                String substring = text.substring(text.offsetByCodePoints(0, start), text.offsetByCodePoints(0, end));
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return substring;
            }
            // Reached only when start is valid and end exceeds the code point count.
            throw new IllegalArgumentException(HashUtil.formatRange(end, codePointCount, "end ", " past ").toString());
        }
        throw new IllegalArgumentException(HashUtil.formatRange(start, end, "bad range ", "..").toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
