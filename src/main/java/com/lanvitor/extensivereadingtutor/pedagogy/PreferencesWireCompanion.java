/*
 * Returns the shared PreferencesWire.$serializer instance for encoding and decoding
 * PreferencesWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class PreferencesWireCompanion {
    public final KSerializer serializer() {
        return PreferencesWire.$serializer.INSTANCE;
    }
}
