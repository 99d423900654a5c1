/*
 * Checks that the generated serializers for prepare-v2, evaluate-v2 and explain-selection-v1
 * replies decode sample JSON and encode it back to an equal JSON tree under strict settings. It
 * also checks that the strict Json rejects an unknown enum value, a missing nullable key and an
 * unknown key. Finally it compares JsonSchemas.evaluateSchema with the wire shape. roundTrip is
 * the shared path: decode with the typed serializer, encode again, and compare parsed trees.
 */
package com.lanvitor.extensivereadingtutor.pedagogy

import app.learning.ReadingMode
import app.learning.ReviewStatus
import app.pedagogy.core.ExplainSchemaVersion
import app.pedagogy.core.JsonSchemas
import app.pedagogy.core.SchemaVersion
import app.pedagogy.core.SchemaVersion2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The model's V2 replies through the generated wire serializers, with the parsers' strict settings. */
class WireOutputsTest {
    // As LlmOutputParser.strictJson: unknown keys and lenient syntax refused, every key required.
    private val strictJson = Json { ignoreUnknownKeys = false; isLenient = false; explicitNulls = true }

    /**
     * Every nullable key is written as an explicit null. Strict decoding needs the key present,
     * and explicitNulls writes it back, so the re-encoded tree equals this one.
     */
    private val prepare = """{"schemaVersion":"prepare-v2","introduction":"一只猫回家。",
        "hints":[{"localId":"h1","text":"看第一句。","targetQuestionLocalIds":["q1"],"assistanceLevel":"SCAFFOLD"}],
        "questions":[{"localId":"q1","type":"MAIN_IDEA","prompt":"谁回家了？","targetSkill":"READING_COMPREHENSION",
        "targetExpression":null,"conceptRef":null,"sourceQuotes":["一只猫回家"],"purpose":"COMPREHENSION",
        "rubric":{"expectedMeaning":"猫","requiredPoints":["猫"],"acceptableAlternatives":[],"unsupportedInferences":[],"evidenceQuotes":["一只猫"]}}]}"""

    /**
     * The third test reuses this sample's top-level key order as the expected order of the
     * schema's required list.
     */
    private val evaluate = """{"schemaVersion":"evaluate-v2",
        "questionReviews":[{"questionId":"q1","verdict":"CORRECT","evidenceSufficient":true,"demonstratedMeaning":"猫",
        "explanation":"对。","nuance":null,"productionFeedback":null,"errorNotes":"","examples":[],"rubricIssue":null}],
        "selectionReviews":[{"selectionId":"s1","selectionRevision":2,"status":"EXPLAINED","explanation":"回家 = go home",
        "contextualMeaning":null,"nuance":null,"example":null,"sourceQuotes":["回家"]}],
        "observations":[{"questionId":"q1","selectionId":null,"selectionRevision":null,"conceptRef":null,"conceptLabel":"回家",
        "diagnosticKey":null,"skillType":"READING_COMPREHENSION","observationType":"CORRECT_UNDERSTANDING","outcome":"POSITIVE",
        "confidence":"HIGH","evidenceSource":"ANSWER","studentEvidence":"猫","sourceQuote":"一只猫回家","evidenceMode":"DEMONSTRATED",
        "assistanceAssessment":"INDEPENDENT","interpretation":"读懂了主语。"}],
        "nextRecommendations":["读下一段"],"continuityNotes":[{"text":"喜欢猫","sourceQuote":"一只猫"}],"feedbackResponse":null}"""

    /**
     * An explain reply with status NEEDS_CONTEXT and an empty sourceQuotes list, which must also
     * survive the round trip.
     */
    private val explain = """{"schemaVersion":"explain-selection-v1","selectionId":"s1","selectionRevision":3,"status":"NEEDS_CONTEXT",
        "explanation":"需要上一段。","contextualMeaning":null,"nuance":null,"example":"他回家了。","sourceQuotes":[]}"""

    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, text: String): T {
        // The cast lets callers pass a companion serializer typed KSerializer<*>. A wrong T only
        // fails where the value is first used.
        val typed = serializer as KSerializer<T>
        val value = strictJson.decodeFromString(typed, text)
        // Comparing JsonElement trees makes whitespace and key order irrelevant, but a dropped
        // null key or an omitted value would still make them differ.
        assertEquals(Json.parseToJsonElement(text), Json.parseToJsonElement(strictJson.encodeToString(typed, value)))
        return value
    }

    @Test
    fun v2RepliesDecodeAndEncodeBack() {
        val prepared: PrepareOutputV2 = roundTrip(PrepareOutputV2.Companion.serializer(), prepare)
        assertEquals(SchemaVersion.PREPARE_V2, prepared.schemaVersion)
        // List elements come back untyped here, so each one is cast to its element class before
        // its fields are read.
        assertEquals("一只猫回家", (prepared.questions[0] as QuestionOutputV2).sourceQuotes[0])

        val evaluated: EvaluateOutputV2 = roundTrip(EvaluateOutputV2.Companion.serializer(), evaluate)
        assertEquals(SchemaVersion2.EVALUATE_V2, evaluated.schemaVersion)
        assertEquals(ReadingMode.CORRECT, (evaluated.questionReviews[0] as QuestionReviewOutputV2).verdict)
        assertEquals("喜欢猫", (evaluated.continuityNotes[0] as ContinuityNoteWire).text)

        val explained: ExplainOutputV1 = roundTrip(ExplainOutputV1.Companion.serializer(), explain)
        assertEquals(ExplainSchemaVersion.EXPLAIN_SELECTION_V1, explained.schemaVersion)
        assertEquals(ReviewStatus.NEEDS_CONTEXT, explained.status)
    }

    @Test
    fun strictDecodingRefusesUnknownEnumsMissingAndUnknownKeys() {
        val serializer = EvaluateOutputV2.Companion.serializer()
        assertThrows(SerializationException::class.java) {
            // Only the quoted "CORRECT" verdict matches. "CORRECT_UNDERSTANDING" does not, because
            // a quote follows CORRECT there, so the only change is an unknown verdict value.
            strictJson.decodeFromString(serializer, evaluate.replace("\"CORRECT\"", "\"MAYBE\""))
        }
        // A nullable key must still be present.
        assertThrows(MissingFieldException::class.java) {
            // Removing the key together with its leading comma keeps the JSON valid. The key is
            // nullable, yet its absence throws MissingFieldException.
            strictJson.decodeFromString(serializer, evaluate.replace(",\"feedbackResponse\":null", ""))
        }
        assertThrows(SerializationException::class.java) {
            // The renamed key is both unknown and leaves "example" missing, and the strict
            // settings reject either.
            strictJson.decodeFromString(ExplainOutputV1.Companion.serializer(), explain.replace("\"example\"", "\"examples\""))
        }
    }

    @Test
    fun evaluateSchemaRequiresEveryKeyAndAllowsNullOnlyWhereTheWireDoes() {
        val schema = Json.parseToJsonElement(JsonSchemas.evaluateSchema).jsonObject
        assertEquals("evaluate-v2", schema["\$id"]!!.jsonPrimitive.content)
        // List equality, so the required list must hold exactly the sample's top-level keys in the
        // same order.
        assertEquals(Json.parseToJsonElement(evaluate).jsonObject.keys.toList(), schema["required"]!!.jsonArray.map { it.jsonPrimitive.content })
        val properties = schema["properties"]!!.jsonObject
        assertEquals("[\"evaluate-v2\"]", properties["schemaVersion"]!!.jsonObject["enum"].toString())
        // A nullable string is expressed as anyOf string or null, and this is the only null
        // allowance checked here.
        assertEquals("{\"anyOf\":[{\"type\":\"string\"},{\"type\":\"null\"}]}", properties["feedbackResponse"].toString())
        // Each continuity note object forbids properties beyond those the schema lists.
        assertEquals("false", (properties["continuityNotes"]!!.jsonObject["items"] as JsonObject)["additionalProperties"].toString())
    }
}
