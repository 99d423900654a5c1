package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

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

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.AnswerVerdict", values()));
}
