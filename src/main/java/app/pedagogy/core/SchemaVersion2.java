package app.pedagogy.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * schemaVersion of the evaluate reply. Its one constant is written as "evaluate-v2" (serial name
 * com.lanvitor.extensivereadingtutor.pedagogy.EvaluateSchemaVersion).
 */
public enum SchemaVersion2 {
    EVALUATE_V2;

    public static final EvaluateSchemaVersionCompanion Companion = new EvaluateSchemaVersionCompanion();
    /**
     * Built by SerializerFactory case 10 on first use.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(10));
}
