package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The learner's preferred difficulty (serial name DifficultyPreference). The ordinal scales the
 * fragment length: 0.85, 1.0, 1.15.
 */
public enum PreferredDifficulty {
    EASIER,
    BALANCED,
    HARDER;

    public static final LearningOptionSerializerHolder Companion = new LearningOptionSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.DifficultyPreference", values()));
}
