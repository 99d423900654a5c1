/*
 * Checks that each domain enum's serializer, reached through its companion, carries the domain
 * serial name, writes every constant as its bare name in a JSON array, and reads that array back
 * unchanged. It also checks that an unlisted name is refused. The companions map pairs each
 * expected serial-name suffix with a serializer and the enum's constants, and both tests read from
 * it.
 */
package app.learning

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The domain enums' serializers, reached through their companions as the wire and storage records reach them. */
class DomainEnumsTest {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The keys are serial-name suffixes, which need not match the Kotlin class names:
     * AnswerVerdict pairs with ReadingMode. The cast to KSerializer<Any> lets one ListSerializer
     * serve every enum in the loop.
     */
    @Suppress("UNCHECKED_CAST")
    private val companions: Map<String, Pair<KSerializer<Any>, Array<out Enum<*>>>> = mapOf(
        "SkillType" to (SkillType.Companion.serializer() to SkillType.values()),
        "QuestionType" to (QuestionType.Companion.serializer() to QuestionType.values()),
        "QuestionPurpose" to (QuestionPurpose.Companion.serializer() to QuestionPurpose.values()),
        "AnswerVerdict" to (ReadingMode.Companion.serializer() to ReadingMode.values()),
        "SelectionReviewStatus" to (ReviewStatus.Companion.serializer() to ReviewStatus.values()),
        "AssistanceLevel" to (AssistanceLevel.Companion.serializer() to AssistanceLevel.values()),
        "HintDepth" to (Depth.Companion.serializer() to Depth.values()),
        "SubjectiveDifficulty" to (Difficulty.Companion.serializer() to Difficulty.values()),
        "DifficultyPreference" to (PreferredDifficulty.Companion.serializer() to PreferredDifficulty.values()),
        "EvidenceSource" to (EvidenceSource.Companion.serializer() to EvidenceSource.values()),
        "EvidenceMode" to (EvidenceMode.Companion.serializer() to EvidenceMode.values()),
        "Confidence" to (Confidence.Companion.serializer() to Confidence.values()),
        "ObservationType" to (ObservationType.Companion.serializer() to ObservationType.values()),
        "Outcome" to (Outcome.Companion.serializer() to Outcome.values()),
        "SelectionRequestType" to (RequestType.Companion.serializer() to RequestType.values()),
    ).mapValues { (_, v) -> (v.first as KSerializer<Any>) to v.second }

    @Test
    fun everyValueRoundTripsByNameUnderItsDomainSerialName() {
        for ((name, entry) in companions) {
            val (serializer, values) = entry
            assertEquals("com.lanvitor.extensivereadingtutor.domain.$name", serializer.descriptor.serialName)
            val text = json.encodeToString(ListSerializer(serializer), values.toList())
            // The test compares parsed JSON rather than text, so the encoder's spacing does not
            // matter. Each constant must come out as a plain JSON string of its name.
            assertEquals(JsonArray(values.map { JsonPrimitive(it.name) }), json.parseToJsonElement(text))
            assertEquals(values.toList(), json.decodeFromString(ListSerializer(serializer), text))
        }
    }

    @Test
    fun unknownValueIsRefused() {
        val (serializer, _) = companions.getValue("QuestionType")
        // ignoreUnknownKeys concerns object properties, not enum names, so an unlisted name still
        // throws while decoding.
        assertThrows(SerializationException::class.java) { json.decodeFromString(serializer, "\"ESSAY\"") }
    }
}
