package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * How detailed hints and explanations should be (serial name HintDepth). DETAILED allows a
 * fourth question.
 */
public enum Depth {
    BRIEF,
    STANDARD,
    DETAILED;

    public static final RequestKindSerializer Companion = new RequestKindSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(11));
}
