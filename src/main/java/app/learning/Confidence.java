package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The strength of one interpretation, not a probability of mastery.
 */
public enum Confidence {
    LOW,
    MEDIUM,
    HIGH;

    public static final ConfidenceCompanion Companion = new ConfidenceCompanion();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
}
