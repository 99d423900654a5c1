package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * How hard the learner found a lesson (serial name SubjectiveDifficulty); it shrinks or grows the
 * next fragment.
 */
public enum Difficulty {
    TOO_EASY,
    JUST_RIGHT,
    TOO_HARD;

    public static final DifficultySerializer Companion = new DifficultySerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(19));
}
