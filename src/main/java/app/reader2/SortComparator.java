/*
 * Comparator whose kind picks the record type and field to compare, using Kotlin's compareValues,
 * which ranks null before any non-null value. Most kinds sort ascending; kinds 7 and 9 swap their
 * arguments and sort descending.
 */
package app.reader2;

import app.learning.LearnerKnowledgeState;
import app.learning.LearnerObservation;
import app.learning.BookBlock;
import app.ranking.RankedItem;
import app.ranking.ScoredItem;
import kotlin.comparisons.ComparisonsKt;
import learning.evidence.EvidenceUnit;
import learning.evidence.TendencyReport;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    /**
     * The compare casts both arguments to the type its kind expects, so the list must hold only
     * that type.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Several kinds share a key: 0 to 2 sort blocks by orderInBook, 3 and 6 evidence by
        // timestamp, 5 and 8 states by stateId, and 10 and 11 map entries by their Integer key.
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((BookBlock) first).orderInBook, ((BookBlock) second).orderInBook);
            case 1:
                return ComparisonsKt.compareValues(((BookBlock) first).orderInBook, ((BookBlock) second).orderInBook);
            case 2:
                return ComparisonsKt.compareValues(((BookBlock) first).orderInBook, ((BookBlock) second).orderInBook);
            case 3:
                return ComparisonsKt.compareValues(((EvidenceUnit) first).timestamp,
                        ((EvidenceUnit) second).timestamp);
            case 4:
                return ComparisonsKt.compareValues(((TendencyReport) first).key, ((TendencyReport) second).key);
            case 5:
                return ComparisonsKt.compareValues(((LearnerKnowledgeState) first).stateId,
                        ((LearnerKnowledgeState) second).stateId);
            case 6:
                return ComparisonsKt.compareValues(((EvidenceUnit) first).timestamp,
                        ((EvidenceUnit) second).timestamp);
            case 7:
                // Arguments are swapped, so reports with the larger established value come first.
                return ComparisonsKt.compareValues(((TendencyReport) second).established,
                        ((TendencyReport) first).established);
            case 8:
                return ComparisonsKt.compareValues(((LearnerKnowledgeState) first).stateId,
                        ((LearnerKnowledgeState) second).stateId);
            case 9:
                // Arguments are swapped, so the newest observation comes first.
                return ComparisonsKt.compareValues(((LearnerObservation) second).createdAt,
                        ((LearnerObservation) first).createdAt);
            case 10:
                // Entry keys are cast to Integer, so a map with keys of any other type fails here
                // with ClassCastException.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(),
                        (Integer) ((Map.Entry) second).getKey());
            case 11:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(),
                        (Integer) ((Map.Entry) second).getKey());
            case 12:
                return ComparisonsKt.compareValues(((RankedItem) first).score, ((RankedItem) second).score);
            default:
                return ComparisonsKt.compareValues(((ScoredItem) first).score, ((ScoredItem) second).score);
        }
    }
}
