/*
 * Returns the single shared RevealedExplanationWire serializer instance for kotlinx.serialization
 * callers.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class RevealedExplanationWireCompanion {
    public final KSerializer serializer() {
        return RevealedExplanationWire.$serializer.INSTANCE;
    }
}
