/*
 * Turns a MemoryPacket into a MemoryPacketWire by copying each concept field by field into a
 * WireConcept. Tendencies and recent question prompts pass across unchanged. The class also holds
 * one shared Json instance built from the default configuration.
 */
package app.pedagogy.core;

import app.serializers.LambdaDispatcher;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.collections.CollectionsKt;

import com.lanvitor.extensivereadingtutor.pedagogy.MemoryPacketWire;
import com.lanvitor.extensivereadingtutor.pedagogy.WireConcept;

import java.util.ArrayList;

public abstract class MemoryPacketMapper {

    /**
     * Built with LambdaDispatcher case 12's configuration (compact, unknown keys ignored).
     */
    public static final Json conceptSerializer = JsonKt.Json(Json.Default, new LambdaDispatcher(12));

    public static final MemoryPacketWire toPacketWire(MemoryPacket memoryPacket) {
        // Capacity comes from collectionSizeOrDefault: the concept count when the size is known,
        // otherwise 10.
        ArrayList wireConcepts = new ArrayList(CollectionsKt.collectionSizeOrDefault(memoryPacket.concepts, 10));
        // The loop keeps concept order, so index i of the wire list matches index i of
        // memoryPacket.concepts.
        for (MemoryConcept memoryConcept : memoryPacket.concepts) {
            wireConcepts.add(new WireConcept(memoryConcept.conceptId, memoryConcept.label, memoryConcept.skill, memoryConcept.status, memoryConcept.successCount, memoryConcept.errorCount, memoryConcept.evidenceStrength));
        }
        // Tendencies and prompts are passed by reference, not rebuilt.
        return new MemoryPacketWire(wireConcepts, memoryPacket.tendencies, memoryPacket.recentQuestionPrompts);
    }
}
