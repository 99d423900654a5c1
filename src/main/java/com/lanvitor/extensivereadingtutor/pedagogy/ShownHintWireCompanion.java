/*
 * Returns the single shared ShownHintWire serializer instance on each call.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ShownHintWireCompanion {
    public final KSerializer serializer() {
        return ShownHintWire.$serializer.INSTANCE;
    }
}
