/*
 * Returns the shared CatalogEntryWire.$serializer instance for encoding and decoding
 * CatalogEntryWire values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class CatalogEntryWireCompanion {
    public final KSerializer serializer() {
        return CatalogEntryWire.$serializer.INSTANCE;
    }
}
