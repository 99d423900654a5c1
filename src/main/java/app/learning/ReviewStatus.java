package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The outcome of a selection review or explanation (serial name SelectionReviewStatus).
 */
public enum ReviewStatus {
    EXPLAINED,
    NEEDS_CONTEXT;

    public static final ReviewStatusSerializerHolder Companion = new ReviewStatusSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(17));
}
