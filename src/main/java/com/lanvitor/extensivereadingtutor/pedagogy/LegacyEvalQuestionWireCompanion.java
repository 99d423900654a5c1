/*
 * Returns the shared LegacyEvalQuestionWire.$serializer instance, which kotlinx.serialization uses
 * to encode and decode LegacyEvalQuestionWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class LegacyEvalQuestionWireCompanion {
    public final KSerializer serializer() {
        return LegacyEvalQuestionWire.$serializer.INSTANCE;
    }
}
