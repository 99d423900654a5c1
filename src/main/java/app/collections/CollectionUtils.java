package app.collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the lesson code's name: a collection's size, or the default for other iterables. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** LessonSessionOp's name for [collectionSizeOrDefault]. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
