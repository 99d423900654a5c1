/*
 * Static lookup data for reading and grammar concepts: an ordered list of grammar patterns, each
 * with an id, a display form and the surface forms that match it, plus a set of reading-issue ids.
 * find walks the pattern list and returns the first entry whose id matches, or null. conceptKey
 * builds a colon-separated key from a language, a label chosen by the concept kind, and
 * NFC-normalised text.
 */
package app.pedagogy.core;

import app.learning.ConceptKind;
import app.reader2.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class GrammarCatalog {
        /**
         * The 过 and 着 entries list a second character form, so either spelling maps to one id.
         */
        public static final List grammarPatterns = CollectionsKt.listOf(new GrammarEntry[]{new GrammarEntry("zh.grammar.ba_disposal", "把", CollectionsKt.listOf("把")), new GrammarEntry("zh.grammar.bei_passive", "被", CollectionsKt.listOf("被")), new GrammarEntry("zh.grammar.bi_comparison", "比", CollectionsKt.listOf("比")), new GrammarEntry("zh.grammar.de_complement", "得", CollectionsKt.listOf("得")), new GrammarEntry("zh.grammar.le_perfective", "了", CollectionsKt.listOf("了")), new GrammarEntry("zh.grammar.guo_experiential", "过", CollectionsKt.listOf(new String[]{"过", "過"})), new GrammarEntry("zh.grammar.zhe_durative", "着", CollectionsKt.listOf(new String[]{"着", "著"})), new GrammarEntry("zh.grammar.shi_de", "是…的", CollectionsKt.listOf("是…的"))});
        public static final Set readingIssueIds = SetsKt.setOf(new String[]{"reading.unsupported_inference", "reading.missed_explicit_detail", "reading.local_expression", "reading.textual_accuracy", "reading.main_idea"});

        public static GrammarEntry find(String id) {
            Iterator iterator = grammarPatterns.iterator();
            while (iterator.hasNext()) {
                GrammarEntry entry = (GrammarEntry) iterator.next();
                // A null or unknown id never matches, so the whole list is scanned and null is
                // returned.
                if (entry.id.equals(id)) {
                    return entry;
                }
            }
            return null;
        }

        public static String conceptKey(String language, ConceptKind conceptKind, String text) {
            String str3 = "lexical";
            // The label depends on the kind's ordinal: 0 gives lexical (the starting value), 1
            // gives idiom, 2 gives grammar-candidate and 3 gives diagnostic. Any other ordinal
            // throws, and reordering the ConceptKind constants would change keys that already
            // exist.
            int ordinal = conceptKind.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        str3 = "diagnostic";
                    } else {
                        str3 = "grammar-candidate";
                    }
                } else {
                    str3 = "idiom";
                }
            }
            // For example, language zh, ordinal 2 and text 把 give zh:grammar-candidate:把. NFC
            // normalisation gives differently composed forms of the same text the same key.
            return language + ":" + str3 + ":" + TextUtils.normalizeNfc(text);
        }

}
