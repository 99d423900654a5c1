/*
 * Returns the shared LessonPolicyWire.$serializer instance for encoding and decoding
 * LessonPolicyWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class LessonPolicyWireCompanion {
    public final KSerializer serializer() {
        return LessonPolicyWire.$serializer.INSTANCE;
    }
}
