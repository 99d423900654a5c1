package app.ranges;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn under the lesson code's name. */
public final class Ranges {
    private Ranges() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
