/*
 * Lists nine kinds of observation, from correct understanding to success that needed hints. The
 * serializer is built lazily by SerializerProvider(12) on first read.
 */
package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What an observation records, as the evaluate prompt lists them.
 */
public enum ObservationType {
    CORRECT_UNDERSTANDING,
    PARTIAL_UNDERSTANDING,
    SEMANTIC_MISINTERPRETATION,
    GRAMMAR_DIFFICULTY,
    UNKNOWN_VOCABULARY,
    SUCCESSFUL_CONTEXT_INFERENCE,
    UNSUPPORTED_TEXT_INFERENCE,
    SUCCESSFUL_ACTIVE_USAGE,
    HINT_DEPENDENT_SUCCESS;

    public static final ObservationTypeCompanion Companion = new ObservationTypeCompanion();

    /**
     * Under PUBLICATION mode, racing threads may each run the factory, but all of them see the
     * first value stored.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(12));
}
