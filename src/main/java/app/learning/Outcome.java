package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The direction of one observation.
 */
public enum Outcome {
    POSITIVE,
    WEAK,
    NEGATIVE;

    public static final OutcomeCompanion Companion = new OutcomeCompanion();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.Outcome", values()));
}
