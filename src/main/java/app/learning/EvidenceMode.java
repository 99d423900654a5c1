package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Whether an observation was shown by the learner or reported by them.
 */
public enum EvidenceMode {
    DEMONSTRATED,
    SELF_REPORTED;

    public static final QuoteListSerializerHolder Companion = new QuoteListSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceMode", values()));
}
