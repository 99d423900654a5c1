package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Why a question is asked: about the current fragment, or revisiting an earlier difficulty.
 */
public enum QuestionPurpose {
    COMPREHENSION,
    REVISIT;

    public static final ReviewSerializer Companion = new ReviewSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(14));
}
