package tutor;

/**
 * Where a chapter of the shelf card stands against the reading position: read past, being read,
 * or still ahead.
 */
public enum ChapterMark {
    DONE,
    CURRENT,
    AHEAD
}
