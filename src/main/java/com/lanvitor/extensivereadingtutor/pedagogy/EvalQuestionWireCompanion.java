/*
 * Returns the shared EvalQuestionWire.$serializer instance for encoding and decoding
 * EvalQuestionWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class EvalQuestionWireCompanion {
    public final KSerializer serializer() {
        return EvalQuestionWire.$serializer.INSTANCE;
    }
}
