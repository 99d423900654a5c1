package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The outcome of a selection review or explanation (serial name SelectionReviewStatus).
 */
public enum ReviewStatus {
    EXPLAINED,
    NEEDS_CONTEXT;

    public static final ReviewStatusSerializerHolder Companion = new ReviewStatusSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SelectionReviewStatus", values()));
}
