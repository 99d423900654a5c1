package com.lanvitor.extensivereadingtutor.storage.room;

import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The JSON settings of the storage codec (TutorStorageMappers.json): unknown keys in stored
 * documents are skipped.
 */
public final class RoomJsonSettings {
    private RoomJsonSettings() {
    }

    public static Unit configureJson(JsonBuilder builder) {
        return TutorStorageMappers.jsonConfig(builder);
    }
}
