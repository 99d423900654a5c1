/*
 * Returns the shared MemoryPacketWire.$serializer instance for encoding and decoding
 * MemoryPacketWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class MemoryPacketWireCompanion {
    public final KSerializer serializer() {
        return MemoryPacketWire.$serializer.INSTANCE;
    }
}
