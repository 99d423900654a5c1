/*
 * Returns the shared PrepareMemoryWire.$serializer instance for encoding and decoding
 * PrepareMemoryWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class PrepareMemoryWireCompanion {
    public final KSerializer serializer() {
        return PrepareMemoryWire.$serializer.INSTANCE;
    }
}
