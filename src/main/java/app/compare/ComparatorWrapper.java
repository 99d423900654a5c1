package app.compare;

import java.util.Comparator;

/**
 * An order handed on to another: kind 1 compares by the wrapped comparator alone, so a stable
 * sort keeps the earlier order among the elements it finds equal.
 */
public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public ComparatorWrapper(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return comparator.compare(first, second);
    }
}
