package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The kind of a lesson question, as the prepare prompt lists them.
 */
public enum QuestionType {
    MAIN_IDEA,
    DETAIL_LOOKUP,
    CONTEXT_VOCABULARY,
    IDIOM,
    GRAMMAR,
    INFERENCE_CHECK,
    ACTIVE_PRODUCTION;

    public static final RubricSerializer Companion = new RubricSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(15));
}
