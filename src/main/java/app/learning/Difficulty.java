package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * How hard the learner found a lesson (serial name SubjectiveDifficulty); it shrinks or grows the
 * next fragment.
 */
public enum Difficulty {
    TOO_EASY,
    JUST_RIGHT,
    TOO_HARD;

    public static final DifficultySerializer Companion = new DifficultySerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SubjectiveDifficulty", values()));
}
