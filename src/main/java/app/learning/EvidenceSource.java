package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Where the learner text behind an observation comes from.
 */
public enum EvidenceSource {
    ANSWER,
    UNCLEAR_NOTES,
    FREE_COMMENT,
    SELECTION_COMMENT;

    public static final SessionSerializerHolder Companion = new SessionSerializerHolder();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceSource", values()));
}
