/*
 * Returns the single AssistanceWire.$serializer instance that kotlinx.serialization uses for
 * AssistanceWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class AssistanceWireCompanion {
    public final KSerializer serializer() {
        return AssistanceWire.$serializer.INSTANCE;
    }
}
