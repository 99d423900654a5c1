package app.ranking;

/**
 * An item ordered by its score (SortComparator kinds 13 and above).
 */
public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
