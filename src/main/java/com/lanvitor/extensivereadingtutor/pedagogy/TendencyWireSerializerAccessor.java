/*
 * Hands out the single shared TendencyWire serializer instance through a plain method call.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class TendencyWireSerializerAccessor {
    public final KSerializer serializer() {
        return TendencyWire.$serializer.INSTANCE;
    }
}
