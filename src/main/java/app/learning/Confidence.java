package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The strength of one interpretation, not a probability of mastery.
 */
public enum Confidence {
    LOW,
    MEDIUM,
    HIGH;

    public static final ConfidenceCompanion Companion = new ConfidenceCompanion();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.Confidence", values()));
}
