/*
 * Returns the shared ContinuityNoteWire.$serializer instance for encoding and decoding
 * ContinuityNoteWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ContinuityNoteWireCompanion {
    public final KSerializer serializer() {
        return ContinuityNoteWire.$serializer.INSTANCE;
    }
}
