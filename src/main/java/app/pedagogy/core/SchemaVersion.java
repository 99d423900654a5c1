package app.pedagogy.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * schemaVersion of the prepare reply. Its one constant is written as "prepare-v2" (serial name
 * com.lanvitor.extensivereadingtutor.pedagogy.PrepareSchemaVersion).
 */
public enum SchemaVersion {
    PREPARE_V2;

    public static final WireSerializers Companion = new WireSerializers();
    /**
     * Built by SerializerProvider case 12 on first use.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(12));
}
