package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Whether an observation was shown by the learner or reported by them.
 */
public enum EvidenceMode {
    DEMONSTRATED,
    SELF_REPORTED;

    public static final QuoteListSerializerHolder Companion = new QuoteListSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(9));
}
