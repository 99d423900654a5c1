package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The verdict on one answer (serial name AnswerVerdict), as the evaluate prompt defines them.
 */
public enum ReadingMode {
    CORRECT,
    PARTIAL,
    INCORRECT,
    UNANSWERED,
    NOT_ASSESSABLE;

    public static final ReadingModeSerializer Companion = new ReadingModeSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(5));
}
