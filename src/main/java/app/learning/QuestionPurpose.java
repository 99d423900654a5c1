package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Why a question is asked: about the current fragment, or revisiting an earlier difficulty.
 */
public enum QuestionPurpose {
    COMPREHENSION,
    REVISIT;

    public static final ReviewSerializer Companion = new ReviewSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.QuestionPurpose", values()));
}
