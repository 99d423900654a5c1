/*
 * Gives an observation one of three directions. The serializer is built lazily by
 * SerializerProvider(13) on first use.
 */
package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The direction of one observation.
 */
public enum Outcome {
    POSITIVE,
    WEAK,
    NEGATIVE;

    public static final OutcomeCompanion Companion = new OutcomeCompanion();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(13));
}
