package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

/**
 * Static accessor type for SpanDoc's serializer.
 */
public final class SpanDocCompanion {
    /**
     * Returns the shared SpanDoc.$serializer singleton.
     */
    public final KSerializer serializer() {
        return SpanDoc.$serializer.INSTANCE;
    }
}
