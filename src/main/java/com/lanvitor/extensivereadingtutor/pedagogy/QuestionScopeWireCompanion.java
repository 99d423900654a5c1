/*
 * Returns the shared QuestionScopeWire.$serializer instance for encoding and decoding
 * QuestionScopeWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class QuestionScopeWireCompanion {
    public final KSerializer serializer() {
        return QuestionScopeWire.$serializer.INSTANCE;
    }
}
