package app.learning;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * How detailed hints and explanations should be (serial name HintDepth). DETAILED allows a
 * fourth question.
 */
public enum Depth {
    BRIEF,
    STANDARD,
    DETAILED;

    public static final RequestKindSerializer Companion = new RequestKindSerializer();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.HintDepth", values()));
}
