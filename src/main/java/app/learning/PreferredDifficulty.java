package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The learner's preferred difficulty (serial name DifficultyPreference). The ordinal scales the
 * fragment length: 0.85, 1.0, 1.15.
 */
public enum PreferredDifficulty {
    EASIER,
    BALANCED,
    HARDER;

    public static final LearningOptionSerializerHolder Companion = new LearningOptionSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(8));
}
