package app.pedagogy.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * schemaVersion of the selection explanation reply. Its one constant is written as
 * "explain-selection-v1" (serial name com.lanvitor.extensivereadingtutor.pedagogy.ExplainSchemaVersion).
 */
public enum ExplainSchemaVersion {
    EXPLAIN_SELECTION_V1;

    public static final ExplainSchemaVersionCompanion Companion = new ExplainSchemaVersionCompanion();
    /**
     * Built by SerializerFactory case 16 on first use.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(16));
}
