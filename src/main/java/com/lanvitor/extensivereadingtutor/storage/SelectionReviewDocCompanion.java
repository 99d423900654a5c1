package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class SelectionReviewDocCompanion {
    /**
     * Returns the single static final serializer instance; every call yields the same object.
     */
    public final KSerializer serializer() {
        return SelectionReviewDoc.$serializer.INSTANCE;
    }
}
