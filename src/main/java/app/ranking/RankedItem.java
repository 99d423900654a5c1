package app.ranking;

/**
 * An item ordered by its score (SortComparator kinds 12).
 */
public final class RankedItem {
    public final int score;

    public RankedItem(int score) {
        this.score = score;
    }
}
