/*
 * Names four sources of learner text. The serializer is built lazily by SerializerProvider(10),
 * and if threads race the first value built is kept.
 */
package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Where the learner text behind an observation comes from.
 */
public enum EvidenceSource {
    ANSWER,
    UNCLEAR_NOTES,
    FREE_COMMENT,
    SELECTION_COMMENT;

    public static final SessionSerializerHolder Companion = new SessionSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(10));
}
