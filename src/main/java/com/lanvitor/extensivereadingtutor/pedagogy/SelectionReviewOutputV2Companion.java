/*
 * Returns the single shared SelectionReviewOutputV2 serializer instance for kotlinx.serialization
 * callers.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class SelectionReviewOutputV2Companion {
    public final KSerializer serializer() {
        return SelectionReviewOutputV2.$serializer.INSTANCE;
    }
}
