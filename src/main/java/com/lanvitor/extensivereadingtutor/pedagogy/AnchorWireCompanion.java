/*
 * Returns the shared AnchorWire.$serializer instance used to encode and decode AnchorWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class AnchorWireCompanion {
    public final KSerializer serializer() {
        return AnchorWire.$serializer.INSTANCE;
    }
}
