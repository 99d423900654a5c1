/*
 * Returns the single shared SelectionWire serializer instance on each call.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class SelectionWireCompanion {
    public final KSerializer serializer() {
        return SelectionWire.$serializer.INSTANCE;
    }
}
