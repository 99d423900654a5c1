/*
 * Sends three tutoring tasks (lesson preparation, answer review and selection explanation) to a
 * configured language model and turns the replies into drafts. Each public method either takes the
 * caller's payload and system prompt or builds its own. It then calls complete, which resolves the
 * client, shapes the messages to the provider's capabilities and adds settings from the policy.
 * The finished request goes to the retrying generator. A reply cut off by the length limit is
 * rejected. Any other reply is parsed, and the draft is stamped with the raw content, usage, model
 * and a fingerprint of the exact request inputs.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ErrResult
import app.learning.InvalidModelOutput
import app.learning.Result
import app.learning.Success
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluatePayload
import app.pedagogy.core.JsonSchemas
import app.pedagogy.core.MemoryPacketMapper
import com.lanvitor.extensivereadingtutor.pedagogy.LegacyEvalQuestionWire
import com.lanvitor.extensivereadingtutor.pedagogy.PreparePayload
import app.pedagogy.core.WireMapper
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The providers field maps a config id to a client. The policy field is read on every request. The
 * json field is used only by the legacy parse paths, which run when no caller payload is given.
 */
class LlmTutorService(
    private val providers: LlmProvider,
    private val retry: RetryingDraftGenerator,
    private val policy: ActiveLessonProvider,
    private val json: Json,
) : LlmService {
    /**
     * Lets callers omit the Json and, optionally, the policy, falling back to lessonJson and
     * DefaultRequestPolicy.
     */
    constructor(providers: LlmProvider, retry: RetryingDraftGenerator, policy: ActiveLessonProvider = DefaultRequestPolicy) :
        this(providers, retry, policy, lessonJson)

    /**
     * The form Java calls for the defaults: bit 4 of [mask] set means [DefaultRequestPolicy], bit 8
     * the lesson Json.
     */
    constructor(
        providers: LlmProvider,
        retry: RetryingDraftGenerator,
        policy: ActiveLessonProvider?,
        json: Json?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(providers, retry, if (mask and 4 != 0) DefaultRequestPolicy else policy!!, if (mask and 8 != 0) lessonJson else json!!)

    /**
     * Builds one request and hands it to the retrying generator. This method does no retrying
     * itself. maxOutputTokens defaults to 2000 and the schema fields to null when callers leave
     * them out.
     */
    private suspend fun complete(
        providerConfigId: String,
        model: String,
        systemPrompt: String,
        userPayload: String,
        temperature: Double,
        operation: String,
        maxOutputTokens: Int = 2000,
        jsonSchema: String? = null,
        schemaName: String? = null,
    ): Result<LlmResponse> {
        val providerResult = providers.provider(providerConfigId)
        // A failed provider lookup is returned unchanged, so the caller sees the provider's own
        // error and no request is built.
        if (providerResult is ErrResult) return providerResult
        val client = (providerResult as Success<LlmClient>).value
        val capabilities = client.capabilities
        // Providers without a system role get the prompt prepended to the user message.
        val messages = if (capabilities.systemRole) listOf(
            LlmMessage("system", systemPrompt),
            LlmMessage("user", userPayload),
        ) else listOf(LlmMessage("user", "$systemPrompt\n\n$userPayload"))
        // The policy is read once per request, so a change to its timeout or extra body takes
        // effect on the next call without rebuilding the service.
        val settings = policy.current()
        // jsonObjectMode is copied from the client's capabilities, so JSON object mode is
        // requested only where the provider reports support. The schema and its name pass through
        // even when null.
        val request = LlmRequest(
            model = model,
            messages = messages,
            temperature = temperature,
            maxOutputTokens = maxOutputTokens,
            jsonObjectMode = client.capabilities.jsonObjectMode,
            timeoutMillis = settings.timeoutMillis,
            extraBodyJson = settings.extraBodyJson,
            purpose = operation,
            jsonSchema = jsonSchema,
            jsonSchemaName = schemaName,
        )
        return retry.generate(client, request)
    }

    override suspend fun prepareLesson(input: PrepareLessonInput): Result<PreparedDraft> {
        // A caller-supplied payload is sent verbatim, and its presence also selects the V2 parser
        // below. Otherwise the payload is encoded from the preferences. An empty precedingText
        // becomes null, so "" and a missing preceding text encode the same.
        val payload = input.userPayload ?: WireMapper.wireJson.encodeToString(
            PreparePayload.Companion.serializer(),
            PreparePayload(
                input.preferences.studyLanguage, input.preferences.explanationLanguage,
                input.preferences.selfAssessedLevel, input.preferences.hintDepth.name,
                input.preferences.preferredDifficulty.name, input.chapterTitle,
                input.precedingText?.takeIf { it.isNotEmpty() }, input.fragmentText,
                MemoryPacketMapper.toPacketWire(input.memory)
            )
        )
        // The default prompt ends with one "- rule" line per strategy rule. trim drops the newline
        // left by the last appendLine.
        val system = input.systemPrompt ?: buildString {
            appendLine("You prepare one reading lesson. Reply with JSON only.")
            appendLine("Return an introduction, up to three short hints, and two to four questions.")
            appendLine("Each question needs type, prompt, targetSkill, targetExpression (or null), and sourceQuote.")
            appendLine("sourceQuote must be an exact substring of the fragment.")
            appendLine("Question types: MAIN_IDEA, DETAIL_LOOKUP, CONTEXT_VOCABULARY, IDIOM, GRAMMAR, INFERENCE_CHECK, ACTIVE_PRODUCTION.")
            appendLine("Skills: VOCABULARY_RECOGNITION, IDIOM_COMPREHENSION, GRAMMAR_COMPREHENSION, READING_COMPREHENSION, CONTEXTUAL_INFERENCE, TEXTUAL_ACCURACY, ACTIVE_PRODUCTION.")
            input.strategy.rules.forEach { appendLine("- $it") }
        }.trim()
        // The temperature is fixed at 0.4, and the fingerprint below repeats that value, so the
        // two must change together.
        val result = complete(input.providerConfigId, input.model, system, payload, 0.4, "prepare", input.maxOutputTokens, input.jsonSchema, input.schemaName)
        if (result is ErrResult) return result
        val response = (result as Success<LlmResponse>).value
        // finishReason "length" (in any letter case) means the JSON was cut short, so the reply is
        // rejected before parsing and nothing partial reaches the draft.
        if (response.finishReason.equals("length", ignoreCase = true)) {
            return ErrResult(InvalidModelOutput("Ответ модели обрезан и не сохранён."))
        }
        // The choice of parser depends only on whether the caller supplied a payload, not on the
        // system prompt or schema.
        val parsed = if (input.userPayload != null) LlmOutputParser.parsePreparedV2(response.content)
        else parsePrepared(json, response.content)
        if (parsed is ErrResult) return parsed
        val draft = (parsed as Success<PreparedDraft>).value
        // The fingerprint uses the same model, temperature, token cap, final prompt and payload
        // that were sent. Changing any one of them gives a new key.
        return Success(draft.copy(rawJson = response.content, usage = response.usage, providerKind = input.providerKind, model = input.model, requestFingerprint = WireMapper.cacheKey(input.model, 0.4, input.maxOutputTokens, system, payload), systemPrompt = system, userPayload = payload))
    }

    override suspend fun evaluateAnswers(input: EvaluateLessonInput): Result<EvaluationDraft> {
        val payload = input.userPayload ?: WireMapper.wireJson.encodeToString(
            EvaluatePayload.Companion.serializer(),
            EvaluatePayload(
                input.preferences.studyLanguage, input.preferences.explanationLanguage, input.fragmentText, input.submission.hintRequestCount,
                input.submission.difficulty?.name, input.submission.unclearNotes, input.submission.freeComment,
                input.questions.map {
                    // Each question carries the quote of its first source anchor, or null if it
                    // has none. It also carries the text of the first answer whose questionId
                    // matches. Later duplicate answers are ignored, and a question with no answer
                    // is sent with an empty string.
                    LegacyEvalQuestionWire(
                        it.id, it.type.name, it.prompt, it.targetExpression,
                        it.sourceAnchors.firstOrNull()?.quote, input.submission.answers.firstOrNull { answer -> answer.questionId == it.id }?.text.orEmpty()
                    )
                },
                MemoryPacketMapper.toPacketWire(input.memory)
            )
        )
        val system = input.systemPrompt ?: buildString {
            appendLine("You review the student's answers. Reply with JSON only.")
            appendLine("Return questionReviews for every questionId, observations, and nextRecommendations.")
            appendLine("Verdicts: CORRECT, PARTIAL, INCORRECT, UNANSWERED.")
            appendLine("Observation types: CORRECT_UNDERSTANDING, PARTIAL_UNDERSTANDING, SEMANTIC_MISINTERPRETATION, GRAMMAR_DIFFICULTY, UNKNOWN_VOCABULARY, SUCCESSFUL_CONTEXT_INFERENCE, UNSUPPORTED_TEXT_INFERENCE, SUCCESSFUL_ACTIVE_USAGE, HINT_DEPENDENT_SUCCESS.")
            appendLine("Outcomes: POSITIVE, WEAK, NEGATIVE. Confidence: LOW, MEDIUM, HIGH.")
            appendLine("studentEvidence must be copied from the student's answer. sourceQuote must be copied from the fragment.")
            appendLine("Separate the explanation the student reads from the observation records.")
            input.strategy.rules.forEach { appendLine("- $it") }
        }.trim()
        // Review runs at temperature 0.2, lower than preparation, and the fingerprint below
        // repeats 0.2.
        val result = complete(input.providerConfigId, input.model, system, payload, 0.2, "evaluate", input.maxOutputTokens, input.jsonSchema, input.schemaName)
        if (result is ErrResult) return result
        val response = (result as Success<LlmResponse>).value
        if (response.finishReason.equals("length", ignoreCase = true)) {
            return ErrResult(InvalidModelOutput("Ответ модели обрезан и не сохранён."))
        }
        // Both parsers receive the asked question ids as a set, so duplicate ids collapse to one.
        val questionIds = input.questions.map { q -> q.id }.toSet()
        val parsed = if (input.userPayload != null) LlmOutputParser.parseEvaluationV2(response.content, questionIds)
        else parseEvaluation(json, response.content, questionIds)
        if (parsed is ErrResult) return parsed
        val draft = (parsed as Success<EvaluationDraft>).value
        // Stamped the same way as a prepared draft, with a fingerprint keyed on 0.2 and the
        // evaluate token cap.
        return Success(draft.copy(rawJson = response.content, usage = response.usage, providerKind = input.providerKind, model = input.model, requestFingerprint = WireMapper.cacheKey(input.model, 0.2, input.maxOutputTokens, system, payload), systemPrompt = system, userPayload = payload))
    }

    override suspend fun explainSelection(input: ExplainSelectionInput): Result<ExplainDraft> {
        // Explanation always uses the caller's prompt and payload, a fixed schema named
        // explain-selection-v1, a 1200-token cap and temperature 0.2. The fingerprint at the end
        // repeats these values.
        val result = complete(input.providerConfigId, input.model, input.systemPrompt, input.userPayload, 0.2, "explain-selection", 1200, JsonSchemas.explainSchema, "explain-selection-v1")
        if (result is ErrResult) return result
        val response = (result as Success<LlmResponse>).value
        if (response.finishReason.equals("length", ignoreCase = true)) {
            return ErrResult(InvalidModelOutput("Ответ модели обрезан и не сохранён."))
        }
        // The selection id and revision go to the parser, which is always the V2 one here.
        val parsed = LlmOutputParser.parseExplainV2(response.content, input.selectionId, input.selectionRevision)
        if (parsed is ErrResult) return parsed
        val draft = (parsed as Success<ExplainDraft>).value
        // The fingerprint is built from the literal 1200 and 0.2, matching the request sent above.
        return Success(draft.copy(rawJson = response.content, usage = response.usage, providerKind = input.providerKind, model = input.model, requestFingerprint = WireMapper.cacheKey(input.model, 0.2, 1200, input.systemPrompt, input.userPayload)))
    }
}
