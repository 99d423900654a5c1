/*
 * Returns the shared ReportedDifficultyWire.$serializer instance, which kotlinx.serialization uses
 * to encode and decode ReportedDifficultyWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ReportedDifficultyWireCompanion {
    public final KSerializer serializer() {
        return ReportedDifficultyWire.$serializer.INSTANCE;
    }
}
