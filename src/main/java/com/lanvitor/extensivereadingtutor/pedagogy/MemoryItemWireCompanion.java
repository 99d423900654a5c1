/*
 * Returns the shared MemoryItemWire.$serializer instance for encoding and decoding MemoryItemWire
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class MemoryItemWireCompanion {
    public final KSerializer serializer() {
        return MemoryItemWire.$serializer.INSTANCE;
    }
}
