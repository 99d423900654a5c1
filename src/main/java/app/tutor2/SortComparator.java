/*
 * One comparator covering four orderings, chosen by kind: blocks by orderInBook ascending for
 * kinds 0 and 2, sessions by updatedAt for kind 1, and questions by order ascending for any other
 * kind.
 */
package app.tutor2;

import app.learning.BookBlock;
import app.learning.LessonQuestion;
import app.learning.LessonSession;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    // selects which of the merged orderings is used
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // compareValues places null before any non-null value, and elements that do not match the
        // kind's cast raise ClassCastException.
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((BookBlock) obj).orderInBook, ((BookBlock) obj2).orderInBook);
            case 1:
                // arguments swapped: descending order
                return ComparisonsKt.compareValues(((LessonSession) obj2).updatedAt, ((LessonSession) obj).updatedAt);
            case 2:
                return ComparisonsKt.compareValues(((BookBlock) obj).orderInBook, ((BookBlock) obj2).orderInBook);
            default:
                return ComparisonsKt.compareValues(((LessonQuestion) obj).order, ((LessonQuestion) obj2).order);
        }
    }
}
