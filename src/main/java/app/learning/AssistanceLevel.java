package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * How much help came before an answer. mergeLevels returns the first constant of its rank in
 * declaration order, so ANSWER_GIVEN stands before NONE_RECORDED.
 */
public enum AssistanceLevel {
    INDEPENDENT,
    SCAFFOLD,
    MEANING_GIVEN,
    ANSWER_GIVEN,
    NONE_RECORDED,
    UNKNOWN;

    public static final LearnerPreferencesSerializers Companion = new LearnerPreferencesSerializers();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(6));
}
