/*
 * Returns the shared FragmentWire.$serializer instance for encoding and decoding FragmentWire
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class FragmentWireCompanion {
    public final KSerializer serializer() {
        return FragmentWire.$serializer.INSTANCE;
    }
}
