/*
 * Builds the chat completions URL, decodes OpenAI-style chat replies, and turns the model's JSON
 * text into evaluation and lesson-preparation drafts. A raw reply goes through parseChatBody to
 * get the message content; parseEvaluation or parsePrepared then cut the JSON out with
 * extractJsonObject and decode it with the Json passed in, such as lessonJson. The top-level
 * structure must decode, or the whole call fails. Below that, entries that do not fit are dropped,
 * rejected one by one, or fail the call, depending on the function. Error text that may carry the
 * API key goes through redact first.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.Confidence
import app.learning.ErrResult
import app.learning.InvalidModelOutput
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.ObservationType
import app.learning.Outcome
import app.learning.QuestionType
import app.learning.ReadingMode
import app.learning.Result
import app.learning.SkillType
import app.learning.Success
import app.reader2.TextUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

val lessonJson: Json = Json { configureLessonJson(this) }

/** lessonJson's configuration (LambdaDispatcher case 21 hands it on). */
fun configureLessonJson(builder: JsonBuilder): Any = with(builder) {
    // Lets replies that carry fields the DTOs lack still decode instead of throwing.
    ignoreUnknownKeys = true
    // Lenient parsing tolerates loosely formatted model output, such as unquoted string values.
    isLenient = true
    // With this off, a nullable field the model leaves out decodes as null.
    explicitNulls = false
}

// Normalizes a base URL to an OpenAI-style chat completions endpoint.
internal fun chatCompletionsUrl(baseUrl: String): String {
    val trimmed = baseUrl.trim().trimEnd('/')
    return when {
        trimmed.endsWith("/chat/completions") -> trimmed
        trimmed.endsWith("/v1") -> "$trimmed/chat/completions"
        else -> "$trimmed/v1/chat/completions"
    }
}

/**
 * Joins the three inputs with '|' before hashing, so a change to the operation, the model or the
 * payload changes the hashed text.
 */
fun fingerprint(operation: String, model: String, userPayload: String): String =
    TextUtils.hashText("$operation|$model|$userPayload")

/**
 * Reads only the first choice's message content; a blank or missing content is a bad-response
 * failure rather than an empty success.
 */
internal fun parseChatBody(body: String, apiKey: String, includeUsage: Boolean): Result<LlmResponse> {
    return try {
        // A body that is valid JSON but not an object throws on this cast and is caught below.
        val root = Json.parseToJsonElement(body) as JsonObject
        val choice = (root["choices"] as? JsonArray)?.firstOrNull() as? JsonObject
        val message = choice
            ?.get("message") as? JsonObject
        val content = (message?.get("content") as? JsonPrimitive)?.content
        if (content.isNullOrBlank()) {
            ErrResult(LlmFailure(LlmFailureKind.BAD_RESPONSE, "Пустой ответ модели."))
        } else {
            // Token usage is read from the raw body a second time, and only when includeUsage is
            // set. finishReason stays null if the field is missing.
            Success(
                LlmResponse(
                    content = content,
                    usage = if (includeUsage) tokenUsageOrNull(body) else null,
                    finishReason = (choice
                        ?.get("finish_reason") as? JsonPrimitive)
                        ?.content,
                )
            )
        }
    } catch (exception: Exception) {
        // Parser messages can quote the body, so the API key and any bearer token are masked
        // first.
        ErrResult(
            LlmFailure(
                LlmFailureKind.BAD_RESPONSE,
                redact(exception.message ?: "bad json", listOf(apiKey)),
            )
        )
    }
}

fun parseEvaluation(
    json: Json,
    content: String,
    expectedQuestionIds: Set<String>,
): Result<EvaluationDraft> {
    val rootText = extractJsonObject(content)
    val dto = try {
        json.decodeFromString(EvaluationDto.serializer(), rootText)
    } catch (exception: Exception) {
        // Only an undecodable top-level object fails here; single bad reviews fail just below.
        return ErrResult(InvalidModelOutput("Разбор не разобран: ${exception.message}"))
    }
    val reviews = mutableListOf<ReviewDraft>()
    for (element in dto.questionReviews) {
        val item = try {
            json.decodeFromJsonElement(ReviewDto.serializer(), element)
        } catch (exception: Exception) {
            return ErrResult(InvalidModelOutput("Плохой разбор вопроса: ${exception.message}"))
        }
        // An unknown verdict fails the whole evaluation, even for a review whose id would be
        // dropped anyway.
        val verdict = enumOrNull<ReadingMode>(item.verdict)
            ?: return ErrResult(InvalidModelOutput("Неизвестный вердикт ${item.verdict}"))
        // Reviews for unexpected or repeated question ids are dropped.
        if (item.questionId in expectedQuestionIds && reviews.none { it.questionId == item.questionId }) {
            reviews += ReviewDraft(
                questionId = item.questionId,
                verdict = verdict,
                explanation = item.explanation.trim(),
                errorNotes = item.errorNotes.trim(),
                evidenceSufficient = item.evidenceSufficient,
                examples = item.examples.take(3),
            )
        }
    }
    // Only expected ids get past the filter, so set equality means every expected question has
    // exactly one review. With an empty expected set and no matching reviews, this passes.
    if (reviews.map { it.questionId }.toSet() != expectedQuestionIds) {
        return ErrResult(InvalidModelOutput("Разбор покрывает не все вопросы."))
    }

    // Bad observations, unlike bad reviews, never fail the evaluation. Each one is kept with its
    // raw JSON and a reason in the rejected list.
    val observations = mutableListOf<ObservationDraft>()
    val rejected = mutableListOf<RejectedObservationDraft>()
    for (element in dto.observations) {
        val raw = element.toString()
        val item = try {
            json.decodeFromJsonElement(ObservationDto.serializer(), element)
        } catch (exception: Exception) {
            rejected += RejectedObservationDraft(raw, exception.message ?: "observation schema")
            continue
        }
        val skill = enumOrNull<SkillType>(item.skillType)
        val type = enumOrNull<ObservationType>(item.observationType)
        val outcome = enumOrNull<Outcome>(item.outcome)
        val confidence = enumOrNull<Confidence>(item.confidence)
        if (skill == null || type == null || outcome == null || confidence == null) {
            rejected += RejectedObservationDraft(raw, "unknown observation enum")
            continue
        }
        val questionId = item.questionId
        // A null questionId is accepted as an observation not tied to any question.
        if (questionId != null && questionId !in expectedQuestionIds) {
            rejected += RejectedObservationDraft(raw, "unknown questionId")
            continue
        }
        observations += ObservationDraft(
            questionId = questionId,
            conceptLabel = item.conceptLabel,
            skillType = skill,
            observationType = type,
            outcome = outcome,
            studentEvidence = item.studentEvidence,
            sourceQuote = item.sourceQuote,
            interpretation = item.interpretation,
            confidence = confidence,
            payloadJson = raw,
        )
    }
    // Recommendations are capped at five and review examples at three.
    return Success(
        EvaluationDraft(
            reviews = reviews,
            observations = observations,
            rejectedObservations = rejected,
            nextRecommendations = dto.nextRecommendations.take(5),
            rawJson = content,
            null,
            "",
            "",
        )
    )
}

fun parsePrepared(json: Json, content: String): Result<PreparedDraft> {
    val rootText = extractJsonObject(content)
    val dto = try {
        json.decodeFromString(PreparedDto.serializer(), rootText)
    } catch (exception: Exception) {
        return ErrResult(InvalidModelOutput("Введение не разобрано: ${exception.message}"))
    }
    // isBlank also catches an introduction that is only whitespace.
    if (dto.introduction.isBlank()) return ErrResult(InvalidModelOutput("Пустое введение."))
    val questions = mutableListOf<QuestionDraft>()
    // Unusable questions are skipped silently: undecodable ones, unknown types or skills, and
    // blank prompts or quotes.
    for (element in dto.questions) {
        val item = try {
            json.decodeFromJsonElement(QuestionDto.serializer(), element)
        } catch (_: Exception) {
            continue
        }
        val type = enumOrNull<QuestionType>(item.type) ?: continue
        val target = enumOrNull<SkillType>(item.targetSkill) ?: continue
        if (item.prompt.isBlank() || item.sourceQuote.isBlank()) continue
        questions += QuestionDraft(
            type = type,
            prompt = item.prompt.trim(),
            targetSkill = target,
            targetExpression = item.targetExpression?.trim()?.takeIf(String::isNotEmpty),
            sourceQuote = item.sourceQuote,
        )
        // At most six questions are kept, in the order the model gave them.
        if (questions.size == 6) break
    }
    if (questions.isEmpty()) return ErrResult(InvalidModelOutput("Нет вопросов с точной цитатой."))
    // The introduction is trimmed and cut to 4000 characters, and hints are trimmed with empty
    // ones dropped, at most four kept.
    return Success(
        PreparedDraft(
            introduction = dto.introduction.trim().take(4000),
            hints = dto.hints.map(String::trim).filter(String::isNotEmpty).take(4),
            questions = questions,
            rawJson = content,
            null,
            "",
            "",
        )
    )
}

/**
 * Returns null for null or blank input; other strings are returned unchanged, without trimming.
 */
fun questionIdOrNull(value: String?): String? = value?.takeUnless { it.isBlank() }

// Prefers a fenced ```json block; otherwise takes the outermost braces.
fun extractJsonObject(text: String): String {
    val trimmed = text.trim()
    // The greedy match with DOT_MATCHES_ALL spans from the first brace after the fence to the last
    // brace before a closing fence, so nested objects stay whole. For example,
    // "Here:\n```json\n{\"a\":1}\n```" yields {"a":1}.
    val fenced = Regex("```(?:json)?\\s*(\\{.*\\})\\s*```", RegexOption.DOT_MATCHES_ALL)
        .find(trimmed)
        ?.groupValues
        ?.get(1)
    if (fenced != null) return fenced
    val first = trimmed.indexOf('{')
    val last = trimmed.lastIndexOf('}')
    // With no usable braces, the trimmed text is returned as it is and the caller's decode then
    // fails.
    return if (first >= 0 && last > first) trimmed.substring(first, last + 1) else trimmed
}

// Masks known secrets and bearer tokens, then caps the length.
fun redact(text: String, secrets: List<String>): String {
    var value = text
    for (secret in secrets) {
        // Secrets under four characters are skipped, so an empty or tiny key cannot rewrite
        // ordinary text.
        if (secret.length >= 4) value = value.replace(secret, "[redacted]")
    }
    value = value.replace(Regex("Bearer\\s+\\S+"), "Bearer [redacted]")
    // Truncation comes after masking, so a secret cut in half at the limit cannot slip past the
    // replacement.
    return value.take(400)
}

/**
 * Each map entry becomes one HttpHeader, in the map's iteration order.
 */
internal fun Map<String, String>.toHeaders(): List<HttpHeader> =
    map { (name, value) -> HttpHeader(name, value) }

/**
 * Compares the trimmed text with the constant names, ignoring case, so " foo " matches a constant
 * FOO. Null means no constant matched.
 */
private inline fun <reified T : Enum<T>> enumOrNull(value: String): T? =
    enumValues<T>().firstOrNull { it.name.equals(value.trim(), ignoreCase = true) }
