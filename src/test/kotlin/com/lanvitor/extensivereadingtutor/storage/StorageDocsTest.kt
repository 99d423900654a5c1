/*
 * Checks KnowledgeDoc's serializer with the default Json. A document with only the required keys
 * decodes with defaults filled in and re-encodes to the same tree, because values still at their
 * default are left out. Non-default values survive a round trip, and a missing required key
 * throws.
 */
package com.lanvitor.extensivereadingtutor.storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The stored "knowledge" document: optional elements fall back to their defaults and are left out while they hold them. */
class StorageDocsTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = KnowledgeDoc.Companion.serializer() as KSerializer<KnowledgeDoc>

    /**
     * Decodes, encodes, and parses back to a tree, so the comparison ignores key order and
     * spacing.
     */
    private fun reencoded(text: String) = Json.parseToJsonElement(Json.encodeToString(serializer, Json.decodeFromString(serializer, text)))

    @Test
    fun knowledgeDocRestoresAndOmitsDefaults() {
        val minimal = """{"id":"k1","learnerId":"local","language":"zh","skillType":"READING_COMPREHENSION","status":"LEARNING",
            "successCount":1,"weakCount":0,"errorCount":2,"evidenceStrength":"WEAK","observationIds":["o1"]}"""
        val doc = Json.decodeFromString(serializer, minimal)
        // Defaults filled in for absent keys: the projector version, SURFACE scope, an empty
        // reason and a null concept.
        assertEquals(listOf("projector-v1", "SURFACE", "", null), listOf(doc.projectorVersion, doc.senseScope, doc.statusReason, doc.conceptId))
        assertEquals(emptyList<String>(), doc.evidenceIds)
        // Equality here shows that no default was written out, since the minimal text has none of
        // those keys.
        assertEquals(Json.parseToJsonElement(minimal), reencoded(minimal))

        // Drops the closing brace and appends non-default values, including a senseScope other
        // than SURFACE. Each must be written back, so the trees match.
        val changed = minimal.trimEnd('}') + ""","stale":true,"lastErrorAt":5,"evidenceIds":["e1"],"senseScope":"CONTEXTUAL_ONLY"}"""
        assertEquals(Json.parseToJsonElement(changed), reencoded(changed))
        // status has no default, so leaving it out fails with MissingFieldException.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, minimal.replace("\"status\":\"LEARNING\",", "")) }
    }
}
