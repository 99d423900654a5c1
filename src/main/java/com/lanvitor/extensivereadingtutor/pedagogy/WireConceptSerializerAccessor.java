/*
 * Hands out the single shared WireConcept serializer instance through a plain method call.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class WireConceptSerializerAccessor {
    public final KSerializer serializer() {
        return WireConcept.$serializer.INSTANCE;
    }
}
