// LlmServer: a stand-in for the LLM provider, for local runs and tests of the reading tutor.
// It serves an OpenAI-compatible chat-completions endpoint on 127.0.0.1 (POST to any path ending
// in /chat/completions) and computes every reply from the request it got: quotes are copied from
// the fragment it was sent, verdicts come from the answers it was sent. Nothing is canned.
//
// Run (JDK 17+, no libraries):  java stubs/llm-server/LlmServer.java <port>     (default 8089)
// Then set the app's LLM base URL to http://127.0.0.1:<port>/v1 and any non-blank API key.
//
// Operations, told apart by the system prompt (or by one user message "system\n\nuser"):
//   "OUTPUT_SCHEMA\n" + schema with $id prepare-v2 | evaluate-v2 | explain-selection-v1,
//   "You prepare one reading lesson." (prepare V1), "You review the student's answers." (evaluate V1);
//   anything else is a connection probe.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public final class LlmServer {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final Set<String> DECLINES = Set.of("не знаю", "незнаю", "нет ответа", "i don't know",
            "i dont know", "don't know", "dont know", "no idea", "idk", "不知道", "我不知道", "?", "-", "—");
    private static final Map<String, String> V1_SKILLS = Map.of("CONTEXT_VOCABULARY", "VOCABULARY_RECOGNITION",
            "IDIOM", "IDIOM_COMPREHENSION", "GRAMMAR", "GRAMMAR_COMPREHENSION", "INFERENCE_CHECK", "CONTEXTUAL_INFERENCE");
    private static final String ENDERS = "。！？.!?…";
    private static final String CLOSERS = "”’\"'」』)）";
    private static final String HAN_STOP = "的了是在我你他她它们这那不一有和也就都而着过吗呢吧啊个上来去说";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LlmServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("LLM stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/v1/chat/completions");
    }

    // ---------------------------------------------------------------- HTTP

    /** A request the stand-in refuses with 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** A status, a JSON body and the operation it answered (for the log line). */
    record Reply(int status, Map<String, Object> body, String operation) {}

    private static void handle(HttpExchange exchange) {
        Reply reply;
        try {
            reply = reply(exchange);
        } catch (BadRequest e) {
            reply = new Reply(400, error(e.getMessage(), "invalid_request_error", "bad_request"), "-");
        } catch (Exception e) {
            reply = new Reply(500, error("Stand-in failure: " + e, "server_error", "internal_error"), "-");
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = Json.write(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            System.out.println("Could not answer: " + e);
        } finally {
            exchange.close();
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + reply.operation + " -> " + reply.status);
    }

    private static Reply reply(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any path that ends in /chat/completions is served, whatever precedes it; the OpenAI API
        // answers only its own paths.
        if (!path.endsWith("/chat/completions")) {
            return new Reply(404, error("Unknown path " + path + "; POST to /v1/chat/completions.", "invalid_request_error", "not_found"), "-");
        }
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            return new Reply(405, error("Use POST.", "invalid_request_error", "method_not_allowed"), "-");
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-blank bearer token is accepted; the OpenAI API checks the key itself and answers
        // 401 with invalid_api_key for one it does not know.
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7) || auth.substring(7).isBlank()) {
            return new Reply(401, error("Missing or blank bearer API key in the Authorization header.", "invalid_request_error", "invalid_api_key"), "-");
        }
        Object parsed;
        try {
            parsed = Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new BadRequest("Invalid JSON body: " + e.getMessage());
        }
        Map<String, Object> request = obj(parsed);
        String model = str(request.get("model"));
        List<Object> messages = list(request.get("messages"));
        // The model name is only checked for being non-blank and is echoed back in the reply; the
        // OpenAI API rejects a model it does not serve.
        if (model.isBlank() || messages.isEmpty()) throw new BadRequest("A JSON object with \"model\" and non-empty \"messages\" is required.");
        Chat chat = Chat.of(messages);
        Map<String, Object> format = obj(request.get("response_format"));
        String operation = operation(chat.system, format);
        // The content is computed from the payload and the operation alone, so request fields such
        // as temperature, max_tokens, n or stream change nothing here, while the OpenAI API
        // honours them.
        String content = switch (operation) {
            case "prepare-v2" -> Json.write(prepareV2(payload(chat)));
            case "evaluate-v2" -> Json.write(evaluate(payload(chat), true));
            case "explain-selection-v1" -> Json.write(explain(payload(chat)));
            case "prepare-v1" -> Json.write(prepareV1(payload(chat)));
            case "evaluate-v1" -> Json.write(evaluate(payload(chat), false));
            default -> probe(model, messages.size(), chat, format);
        };
        return new Reply(200, completion(model, chat, content), operation);
    }

    private static Map<String, Object> error(String message, String type, String code) {
        return map("error", map("message", message, "type", type, "param", null, "code", code));
    }

    private static Map<String, Object> completion(String model, Chat chat, String content) {
        // Token counts are estimated from characters rather than taken from a tokenizer as the
        // OpenAI API reports them: (length + 3) / 4, at least 1, so a 10-character prompt counts 3
        // and an empty one 1.
        long promptTokens = tokenEstimate(chat.system) + tokenEstimate(chat.user);
        long completionTokens = tokenEstimate(content);
        // There is always one choice with finish_reason stop, where the OpenAI API returns n
        // choices and reports length when max_tokens cuts the reply.
        return map("id", "chatcmpl-standin-" + SEQUENCE.incrementAndGet(),
                "object", "chat.completion",
                "created", System.currentTimeMillis() / 1000,
                "model", model,
                "choices", List.of(map("index", 0, "message", map("role", "assistant", "content", content), "finish_reason", "stop")),
                "usage", map("prompt_tokens", promptTokens, "completion_tokens", completionTokens, "total_tokens", promptTokens + completionTokens));
    }

    /** About four characters a token, at least one. */
    private static long tokenEstimate(String text) {
        return Math.max(1, (text.length() + 3) / 4);
    }

    // ---------------------------------------------------------------- request reading

    /** The system prompt and the user payload, from [system, user] or one "system\n\nuser" message. */
    record Chat(String system, String user) {
        static Chat of(List<Object> messages) {
            StringBuilder system = new StringBuilder();
            String user = "";
            for (Object item : messages) {
                Map<String, Object> message = obj(item);
                String content = content(message.get("content"));
                // Only the last user message is kept and assistant messages are dropped, whereas
                // the OpenAI API takes the whole conversation; several system messages are joined
                // with blank lines.
                if ("system".equals(message.get("role"))) system.append(system.length() == 0 ? "" : "\n\n").append(content);
                else if ("user".equals(message.get("role"))) user = content;
            }
            if (system.length() > 0) return new Chat(system.toString(), user);
            // One user message: the payload is the first "\n\n{" after which the rest is one JSON value.
            for (int at = user.indexOf("\n\n{"); at >= 0; at = user.indexOf("\n\n{", at + 1)) {
                try {
                    Json.parse(user.substring(at + 2));
                    return new Chat(user.substring(0, at), user.substring(at + 2));
                } catch (IllegalArgumentException ignored) {
                    // not the payload yet
                }
            }
            return new Chat(user, "");
        }

        private static String content(Object value) {
            if (!(value instanceof List<?> parts)) return str(value);
            StringBuilder text = new StringBuilder();
            for (Object part : parts) text.append(str(obj(part).get("text")));
            return text.toString();
        }
    }

    private static String operation(String system, Map<String, Object> responseFormat) {
        int marker = system.lastIndexOf("OUTPUT_SCHEMA\n");
        if (marker >= 0) {
            try {
                String id = str(obj(Json.parsePrefix(system, marker + "OUTPUT_SCHEMA\n".length())).get("$id"));
                if (!id.isEmpty()) return id;
            } catch (IllegalArgumentException ignored) {
                // fall through to the response format
            }
        }
        String schemaId = str(obj(obj(obj(responseFormat.get("json_schema")).get("schema"))).get("$id"));
        if (!schemaId.isEmpty()) return schemaId;
        String start = system.stripLeading();
        if (start.startsWith("You prepare one reading lesson.")) return "prepare-v1";
        if (start.startsWith("You review the student's answers.")) return "evaluate-v1";
        return "probe";
    }

    private static Map<String, Object> payload(Chat chat) {
        try {
            Object value = Json.parse(chat.user.strip());
            if (value instanceof Map) return obj(value);
        } catch (IllegalArgumentException ignored) {
            // reported below
        }
        throw new BadRequest("The user message must be the JSON payload the app builds for this operation.");
    }

    /** Fragment text: fragment.text (V2 inputs), or a string "fragment" / "fragmentText" (V1 payloads). */
    private static String fragmentText(Map<String, Object> in) {
        Object fragment = in.containsKey("fragment") ? in.get("fragment") : in.get("fragmentText");
        return nfc(fragment instanceof Map ? str(obj(fragment).get("text")) : str(fragment));
    }

    // ---------------------------------------------------------------- prepare

    /** One drafted question, shared by the V1 and V2 prepare replies. */
    record Draft(String localId, String type, String skill, String prompt, String term, String quote) {}

    private static List<Draft> draftQuestions(String text, List<String> focus, int max) {
        if (text.isBlank()) throw new BadRequest("The payload has no fragment text to quote.");
        // A learner-focus selection that stands in the text leads: its unique sentence, asked about its words.
        List<String> quotes = new ArrayList<>();
        String focusTerm = null;
        for (String selected : focus) {
            String term = nfc(selected).strip();
            if (term.isEmpty() || term.contains("\n") || !text.contains(term)) continue;
            String quote = sentences(text).stream().filter(s -> s.contains(term) && occurrences(text, s) == 1).findFirst()
                    .orElse(occurrences(text, term) == 1 ? term : null);
            if (quote == null) continue;
            quotes.add(quote);
            focusTerm = length(term) <= 16 ? term : keyTerm(term);
            break;
        }
        for (String quote : uniqueQuotes(text, max + 1)) {
            if (quotes.size() < max && quotes.stream().noneMatch(q -> q.contains(quote) || quote.contains(q))) quotes.add(quote);
        }
        List<Draft> drafts = new ArrayList<>();
        for (int i = 0; i < quotes.size(); i++) {
            String quote = quotes.get(i);
            String shown = clip(quote, 32);
            String localId = "q" + (i + 1);
            boolean fromFocus = i == 0 && focusTerm != null;
            String term = fromFocus ? focusTerm : keyTerm(quote);
            if (fromFocus || (i % 3 == 1 && term != null)) {
                drafts.add(new Draft(localId, "CONTEXT_VOCABULARY", "VOCABULARY_RECOGNITION",
                        "What does «" + term + "» mean in «" + shown + "»? Explain in your own words.", term, quote));
            } else if (i % 3 == 0) {
                drafts.add(new Draft(localId, "MAIN_IDEA", "READING_COMPREHENSION",
                        "What is happening in «" + shown + "»? One or two sentences are enough.", null, quote));
            } else {
                drafts.add(new Draft(localId, "DETAIL_LOOKUP", "READING_COMPREHENSION",
                        "Which detail does the passage give in «" + shown + "»?", term, quote));
            }
        }
        return drafts;
    }

    private static String introduction(String text, List<Draft> drafts, String chapterTitle) {
        long sentences = sentences(text).stream().filter(s -> s.codePoints().anyMatch(Character::isLetter)).count();
        String where = chapterTitle == null || chapterTitle.isBlank() ? "This passage" : "This passage from «" + chapterTitle.strip() + "»";
        return where + " has " + counted(sentences, "sentence") + " and " + counted(length(text), "character")
                + ". Read it through once, then look again at «" + clip(drafts.get(0).quote, 16) + "».";
    }

    private static Map<String, Object> prepareV2(Map<String, Object> in) {
        String text = fragmentText(in);
        Map<String, Object> policy = obj(in.get("lessonPolicy"));
        Map<String, Object> memory = obj(in.get("memory"));
        int maxQuestions = Math.max(1, Math.min(3, intOr(policy.get("maxQuestions"), 3)));
        int maxHints = Math.min(2, intOr(policy.get("maxHints"), 1));
        List<String> focus = new ArrayList<>();
        for (Object selection : list(in.get("learnerFocus"))) focus.add(str(obj(selection).get("quotedText")));
        List<Draft> drafts = draftQuestions(text, focus, maxQuestions);
        // A revisit candidate from memory (a stored concept id) becomes the last of two or more questions.
        String revisit = strOrNull(memory.get("revisitCandidateId"));
        boolean revisitLast = revisit != null && !revisit.isBlank() && drafts.size() >= 2 && intOr(policy.get("maxRevisitQuestions"), 1) > 0;
        List<Object> questions = new ArrayList<>();
        for (int i = 0; i < drafts.size(); i++) {
            Draft d = drafts.get(i);
            boolean isRevisit = revisitLast && i == drafts.size() - 1;
            questions.add(map("localId", d.localId, "type", d.type, "prompt", d.prompt, "targetSkill", d.skill,
                    "targetExpression", d.term, "conceptRef", isRevisit ? revisit : null, "sourceQuotes", List.of(d.quote),
                    "purpose", isRevisit ? "REVISIT" : "COMPREHENSION", "rubric", rubric(d)));
        }
        List<Object> hints = new ArrayList<>();
        if (maxHints > 0) {
            Draft target = drafts.get(drafts.size() - 1);
            String anchor = target.term != null ? target.term : clip(target.quote, 8);
            hints.add(map("localId", "h1", "text", "Find «" + anchor + "» and read the whole sentence around it before answering.",
                    "targetQuestionLocalIds", List.of(target.localId), "assistanceLevel", "SCAFFOLD"));
        }
        return map("schemaVersion", "prepare-v2", "introduction", introduction(text, drafts, null), "hints", hints, "questions", questions);
    }

    private static Map<String, Object> rubric(Draft d) {
        List<Object> points = new ArrayList<>();
        if (d.term != null) points.add("Gives the sense of «" + d.term + "» in this sentence");
        points.add("Stays with what «" + clip(d.quote, 24) + "» states");
        return map("expectedMeaning", "A short account, in the learner's own words, of what «" + d.quote + "» says.",
                "requiredPoints", points,
                "acceptableAlternatives", List.of("An answer in the study language or in the explanation language"),
                "unsupportedInferences", List.of("Claims about events outside this fragment"),
                "evidenceQuotes", List.of(d.quote));
    }

    private static Map<String, Object> prepareV1(Map<String, Object> in) {
        String text = fragmentText(in);
        List<Draft> drafts = draftQuestions(text, List.of(), 3);
        List<Object> questions = new ArrayList<>();
        for (Draft d : drafts) {
            questions.add(map("type", d.type, "prompt", d.prompt, "targetSkill", d.skill, "targetExpression", d.term, "sourceQuote", d.quote));
        }
        String anchor = drafts.get(0).term != null ? drafts.get(0).term : clip(drafts.get(0).quote, 8);
        return map("introduction", introduction(text, drafts, strOrNull(in.get("chapterTitle"))),
                "hints", List.of("Look for «" + anchor + "» first."), "questions", questions);
    }

    // ---------------------------------------------------------------- evaluate

    /** One question judged from the answer it was sent. */
    record Judged(String id, int number, String answer, String verdict, String quote, Set<String> quotes, boolean quotesMissing,
                  Set<String> shared, String skill, String label) {}

    private static Judged judge(Map<String, Object> q, int number, String text, boolean v2) {
        String answer = str(q.get("answer")).strip();
        Map<String, Object> rubric = obj(q.get("rubric"));
        Set<String> quotes = new LinkedHashSet<>();
        List<String> sent = new ArrayList<>(strings(q.get("sourceQuotes")));
        sent.add(str(q.get("sourceQuote")));
        sent.addAll(strings(rubric.get("evidenceQuotes")));
        for (String quote : sent) if (!quote.isBlank()) quotes.add(nfc(quote).strip());
        boolean quotesMissing = !quotes.isEmpty() && quotes.stream().noneMatch(text::contains);
        String quote = quotes.stream().filter(s -> occurrences(text, s) == 1).findFirst().orElse(uniqueQuotes(text, 1).get(0));
        String reference = String.join(" ", str(rubric.get("expectedMeaning")), String.join(" ", strings(rubric.get("requiredPoints"))),
                String.join(" ", strings(rubric.get("acceptableAlternatives"))), String.join(" ", quotes), str(q.get("targetExpression")));
        Set<String> shared = tokens(answer);
        shared.retainAll(tokens(reference));
        String verdict = answer.isEmpty() || DECLINES.contains(answer.toLowerCase(Locale.ROOT).replaceAll("[.!。！]+$", "")) ? "UNANSWERED"
                : v2 && quotesMissing ? "NOT_ASSESSABLE"
                : !shared.isEmpty() ? "CORRECT" : "PARTIAL";
        // V1 questions carry only a type; the skill follows from it as the V1 prompt pairs them.
        String skill = str(q.get("targetSkill")).isEmpty() ? V1_SKILLS.getOrDefault(str(q.get("type")), "READING_COMPREHENSION") : str(q.get("targetSkill"));
        return new Judged(str(q.get("questionId")), number, answer, verdict, quote, quotes, quotesMissing, shared, skill,
                strOrNull(q.get("targetExpression")));
    }

    private static Map<String, Object> review(Judged j, boolean v2) {
        String explanation = switch (j.verdict) {
            case "UNANSWERED" -> "No attempt at an answer was given. The passage says: «" + j.quote + "».";
            case "NOT_ASSESSABLE" -> "The question's quotes do not stand in this fragment, so the answer cannot be judged fairly.";
            case "CORRECT" -> "Your answer picks up " + listed(j.shared) + " from «" + clip(j.quote, 40) + "», which is what the question asks about.";
            default -> "Your answer shares no key words with «" + clip(j.quote, 40) + "»; compare it with that sentence again.";
        };
        String errorNotes = j.verdict.equals("PARTIAL") ? "Compare with «" + clip(j.quote, 24) + "»." : "";
        if (!v2) {
            return map("questionId", j.id, "verdict", j.verdict, "explanation", explanation, "errorNotes", errorNotes,
                    "evidenceSufficient", !j.answer.isEmpty(), "examples", List.of());
        }
        return map("questionId", j.id, "verdict", j.verdict, "evidenceSufficient", !j.answer.isEmpty() && !j.quotesMissing,
                "demonstratedMeaning", clip(j.answer, 200), "explanation", explanation,
                "nuance", j.label == null ? null : "«" + j.label + "» is read here in the sense this sentence gives it.",
                "productionFeedback", null, "errorNotes", errorNotes, "examples", List.of(),
                "rubricIssue", j.quotesMissing ? "Quotes not found in the fragment: " + String.join(" | ", j.quotes) : null);
    }

    /** An observation for an attempted answer; null for unanswered or unassessable ones. */
    private static Map<String, Object> observation(Judged j, Map<String, Object> in, boolean v2) {
        boolean correct = j.verdict.equals("CORRECT");
        if (!correct && !j.verdict.equals("PARTIAL")) return null;
        String assistance = assistanceFor(j.id, in);
        boolean helped = correct && !assistance.equals("INDEPENDENT") && !assistance.equals("UNKNOWN");
        String type = helped ? "HINT_DEPENDENT_SUCCESS" : correct ? "CORRECT_UNDERSTANDING" : "PARTIAL_UNDERSTANDING";
        String outcome = correct && !helped ? "POSITIVE" : "WEAK";
        String confidence = correct ? "MEDIUM" : "LOW";
        String interpretation = "The answer to question " + j.number + (correct ? " matches «" : " only partly matches «") + clip(j.quote, 24) + "».";
        if (!v2) {
            return map("questionId", j.id, "conceptLabel", j.label, "skillType", j.skill, "observationType", type, "outcome", outcome,
                    "studentEvidence", clip(j.answer, 120), "sourceQuote", j.quote, "interpretation", interpretation, "confidence", confidence);
        }
        return map("questionId", j.id, "selectionId", null, "selectionRevision", null, "conceptRef", null, "conceptLabel", j.label,
                "diagnosticKey", null, "skillType", j.skill, "observationType", type, "outcome", outcome, "confidence", confidence,
                "evidenceSource", "ANSWER", "studentEvidence", clip(j.answer, 120), "sourceQuote", j.quote, "evidenceMode", "DEMONSTRATED",
                "assistanceAssessment", assistance, "interpretation", interpretation);
    }

    private static Map<String, Object> evaluate(Map<String, Object> in, boolean v2) {
        String text = fragmentText(in);
        if (text.isBlank()) throw new BadRequest("The payload has no fragment text to quote.");
        List<Judged> judged = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (Object item : list(in.get("questions"))) {
            if (ids.add(str(obj(item).get("questionId")))) judged.add(judge(obj(item), ids.size(), text, v2));
        }
        List<Object> reviews = new ArrayList<>();
        List<Object> observations = new ArrayList<>();
        List<Object> recommendations = new ArrayList<>();
        for (Judged j : judged) {
            reviews.add(review(j, v2));
            Map<String, Object> observation = observation(j, in, v2);
            if (observation != null) observations.add(observation);
            if (!j.verdict.equals("CORRECT") && recommendations.size() < 2) {
                recommendations.add("Reread «" + clip(j.quote, 40) + "» and compare it with your answer to question " + j.number + ".");
            }
        }
        List<String> sentences = uniqueQuotes(text, 3);
        if (recommendations.isEmpty()) {
            recommendations.add("Keep reading: the next part follows on from «" + clip(sentences.get(sentences.size() - 1), 30) + "».");
        }
        if (!v2) return map("questionReviews", reviews, "observations", observations, "nextRecommendations", recommendations);

        List<Object> selectionReviews = new ArrayList<>();
        Set<String> reviewed = new LinkedHashSet<>();
        for (Object item : list(in.get("selections"))) {
            Map<String, Object> selection = obj(item);
            if (!reviewed.add(str(selection.get("id")) + "#" + intOr(selection.get("revision"), 0))) continue;
            String quoted = nfc(str(selection.get("quotedText"))).strip();
            selectionReviews.add(map("selectionId", str(selection.get("id")), "selectionRevision", intOr(selection.get("revision"), 0),
                    "status", "EXPLAINED", "explanation", explanationOf(quoted, selection),
                    "contextualMeaning", contextualMeaning(quoted, str(selection.get("contextBefore")), str(selection.get("contextAfter"))),
                    "nuance", null, "example", null, "sourceQuotes", List.of(!quoted.isEmpty() && text.contains(quoted) ? quoted : sentences.get(0))));
        }
        List<Object> notes = new ArrayList<>();
        if (!Boolean.FALSE.equals(obj(in.get("lessonPolicy")).get("continuityNotesEnabled"))) {
            notes.add(map("text", "This fragment opens with «" + clip(sentences.get(0), 30) + "».", "sourceQuote", sentences.get(0)));
        }
        return map("schemaVersion", "evaluate-v2", "questionReviews", reviews, "selectionReviews", selectionReviews,
                "observations", observations, "nextRecommendations", recommendations, "continuityNotes", notes,
                "feedbackResponse", feedback(judged, in));
    }

    /** A tally of the verdicts, answering the learner's unclear notes and free comment when there are any. */
    private static String feedback(List<Judged> judged, Map<String, Object> in) {
        Map<String, Integer> tally = new LinkedHashMap<>();
        for (Judged j : judged) tally.merge(j.verdict.toLowerCase(Locale.ROOT).replace('_', ' '), 1, Integer::sum);
        StringBuilder text = new StringBuilder("Reviewed " + counted(judged.size(), "answer"));
        text.append(tally.isEmpty() ? "" : ": ").append(tally.entrySet().stream().map(e -> e.getValue() + " " + e.getKey()).collect(Collectors.joining(", ")));
        text.append('.');
        String unclear = str(in.get("unclearNotes")).strip();
        String comment = str(in.get("freeComment")).strip();
        if (!unclear.isEmpty()) text.append(" On what was unclear («").append(clip(unclear, 60)).append("»): the reviews above point to the sentences involved.");
        if (!comment.isEmpty()) text.append(" Thank you for the comment «").append(clip(comment, 60)).append("».");
        return text.toString();
    }

    /** The strongest help recorded for a question: shown hints and assistance events that cover it. */
    private static String assistanceFor(String questionId, Map<String, Object> in) {
        List<String> ranks = List.of("INDEPENDENT", "SCAFFOLD", "MEANING_GIVEN", "ANSWER_GIVEN");
        String best = "INDEPENDENT";
        List<Object> help = new ArrayList<>(list(in.get("shownHints")));
        help.addAll(list(in.get("assistanceEvents")));
        for (Object item : help) {
            Map<String, Object> event = obj(item);
            String level = str(event.containsKey("level") ? event.get("level") : event.get("assistanceLevel"));
            boolean covers = Boolean.TRUE.equals(event.get("scopeAll")) || strings(event.get("scopeQuestionIds")).contains(questionId);
            if (Boolean.TRUE.equals(event.get("scopeUnknown"))) return "UNKNOWN";
            if (!covers) continue;
            if (!ranks.contains(level)) return "UNKNOWN";
            if (ranks.indexOf(level) > ranks.indexOf(best)) best = level;
        }
        return best;
    }

    // ---------------------------------------------------------------- explain

    private static Map<String, Object> explain(Map<String, Object> in) {
        Map<String, Object> selection = findSelection(in);
        String selectionId = selection != null ? str(selection.get("id")) : str(in.get("selectionId"));
        Object revision = selection != null ? selection.get("revision") : in.get("selectionRevision");
        if (selectionId.isEmpty() || !(revision instanceof Number)) throw new BadRequest("The explain payload names no selection id and revision.");
        Map<String, Object> sel = selection != null ? selection : in;
        String quoted = nfc(str(sel.get("quotedText"))).strip();
        String context = nfc(contextOf(in));
        // The fragment itself is not in the explain input; the selection's context stands in for it.
        String source = fragmentText(in).isBlank() ? context : fragmentText(in);
        String quote = quoted.isEmpty() ? null : source.isBlank() || source.contains(quoted) ? quoted : uniqueQuotes(source, 1).get(0);
        return map("schemaVersion", "explain-selection-v1", "selectionId", selectionId, "selectionRevision", ((Number) revision).intValue(),
                "status", quote == null ? "NEEDS_CONTEXT" : "EXPLAINED",
                "explanation", explanationOf(quoted, sel),
                "contextualMeaning", contextualMeaning(quoted, str(sel.get("contextBefore")), str(sel.get("contextAfter"))),
                "nuance", null, "example", null, "sourceQuotes", quote == null ? List.of() : List.of(quote));
    }

    /** The first object (depth first) shaped like the app's SelectionWire: id, revision, quotedText. */
    private static Map<String, Object> findSelection(Object node) {
        if (node instanceof Map<?, ?> m && m.containsKey("id") && m.containsKey("revision") && m.containsKey("quotedText")) return obj(m);
        Iterable<?> children = node instanceof Map<?, ?> m ? m.values() : node instanceof List<?> l ? l : List.of();
        for (Object child : children) {
            Map<String, Object> found = findSelection(child);
            if (found != null) return found;
        }
        return null;
    }

    private static String contextOf(Map<String, Object> in) {
        for (Map.Entry<String, Object> e : in.entrySet()) {
            if (e.getKey().toLowerCase(Locale.ROOT).contains("context") && e.getValue() instanceof String s && !s.isBlank()) return s;
        }
        return "";
    }

    private static String explanationOf(String quoted, Map<String, Object> selection) {
        if (quoted.isEmpty()) return "The selection is empty; select the words you want explained.";
        String request = str(selection.get("requestType"));
        String comment = str(selection.get("comment")).strip();
        Set<String> words = tokens(quoted);
        StringBuilder text = new StringBuilder("«" + quoted + "» (" + counted(length(quoted), "character"));
        text.append(request.isEmpty() ? ")" : ", request " + request + ")");
        text.append(words.isEmpty() ? " is read as one unit here." : " is built from " + listed(words) + "; read them together as one unit here.");
        if (!comment.isEmpty()) text.append(" On your comment «").append(clip(comment, 80)).append("»: it is answered by the sentence this selection stands in.");
        return text.toString();
    }

    private static String contextualMeaning(String quoted, String before, String after) {
        if (quoted.isEmpty()) return null;
        String lead = before.isBlank() ? "" : " after «" + tail(before.strip(), 12) + "»";
        String follow = after.isBlank() ? "" : (lead.isEmpty() ? " before «" : " and before «") + clip(after.strip(), 12) + "»";
        return "«" + quoted + "» is read with the sentence it stands in" + lead + follow + ".";
    }

    // ---------------------------------------------------------------- probe

    private static String probe(String model, int messages, Chat chat, Map<String, Object> responseFormat) {
        String type = str(responseFormat.get("type"));
        if (type.equals("json_object") || type.equals("json_schema")) {
            return Json.write(map("reply", "stand-in reached", "model", model, "messages", messages, "characters", length(chat.system) + length(chat.user)));
        }
        return "Stand-in reached: model " + model + ", " + counted(messages, "message") + ".";
    }

    // ---------------------------------------------------------------- text

    private static String nfc(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    private static String counted(long count, String noun) {
        return count + " " + noun + (count == 1 ? "" : "s");
    }

    private static int length(String text) {
        return text.codePointCount(0, text.length());
    }

    /** Overlapping occurrences of needle in text. */
    private static int occurrences(String text, String needle) {
        int count = 0;
        for (int at = text.indexOf(needle); at >= 0 && !needle.isEmpty(); at = text.indexOf(needle, at + 1)) count++;
        return count;
    }

    /** Trimmed sentences (and lines) of the text, in order; closing quotes stay with their sentence. */
    private static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int[] points = text.codePoints().toArray();
        boolean ending = false;
        for (int k = 0; k < points.length; k++) {
            int cp = points[k];
            boolean lineBreak = cp == '\n' || cp == '\r';
            if (!lineBreak) current.appendCodePoint(cp);
            ending = ENDERS.indexOf(cp) >= 0 || (ending && CLOSERS.indexOf(cp) >= 0);
            boolean more = k + 1 < points.length && (ENDERS.indexOf(points[k + 1]) >= 0 || CLOSERS.indexOf(points[k + 1]) >= 0);
            if (lineBreak || k + 1 == points.length || (ending && !more)) {
                if (!current.toString().isBlank()) out.add(current.toString().strip());
                current.setLength(0);
            }
        }
        return out;
    }

    /**
     * Up to max distinct quotes that stand in the text exactly once: sentences (long ones cut to a
     * unique opening clause), else runs of the text, else the whole trimmed text. Never empty for
     * non-blank text.
     */
    private static List<String> uniqueQuotes(String text, int max) {
        List<String> out = new ArrayList<>();
        for (String sentence : sentences(text)) {
            if (out.size() >= max) break;
            if (sentence.codePoints().noneMatch(Character::isLetter)) continue;
            String quote = length(sentence) <= 80 ? sentence : shortUnique(text, sentence);
            if (quote != null && occurrences(text, quote) == 1 && !out.contains(quote)) out.add(quote);
        }
        String trimmed = text.strip();
        int[] points = trimmed.codePoints().toArray();
        for (int size = Math.min(12, points.length); out.isEmpty() && size <= points.length && size > 0; size += 6) {
            for (int start = 0; start + size <= points.length && out.size() < max; start += size) {
                String run = new String(points, start, size).strip();
                if (!run.isEmpty() && !run.contains("\n") && occurrences(text, run) == 1) out.add(run);
            }
        }
        if (out.isEmpty()) out.add(trimmed);
        return out;
    }

    /** The shortest opening of a long sentence (from 40 code points, growing) that is unique. */
    private static String shortUnique(String text, String sentence) {
        int[] points = sentence.codePoints().toArray();
        for (int size = 40; size < points.length; size += 20) {
            String head = new String(points, 0, size).strip();
            if (occurrences(text, head) == 1) return head;
        }
        return sentence;
    }

    /** A word worth asking about: two Han characters outside the stop list, else the longest word. */
    private static String keyTerm(String quote) {
        int[] points = quote.codePoints().toArray();
        for (int i = 0; i + 1 < points.length; i++) {
            if (han(points[i]) && han(points[i + 1]) && HAN_STOP.indexOf(points[i]) < 0 && HAN_STOP.indexOf(points[i + 1]) < 0) {
                return new String(points, i, 2);
            }
        }
        String best = null;
        for (String word : quote.split("[^\\p{L}\\p{M}'’-]+")) {
            if (length(word) >= 4 && (best == null || length(word) > length(best))) best = word;
        }
        return best;
    }

    private static boolean han(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }

    /** Han characters (outside the stop list) and lower-cased words of four or more letters. */
    private static Set<String> tokens(String text) {
        Set<String> out = new LinkedHashSet<>();
        StringBuilder word = new StringBuilder();
        nfc(text).toLowerCase(Locale.ROOT).codePoints().forEach(cp -> {
            if (han(cp)) {
                if (HAN_STOP.indexOf(cp) < 0) out.add(new String(Character.toChars(cp)));
            } else if (Character.isLetterOrDigit(cp)) {
                word.appendCodePoint(cp);
                return;
            }
            if (length(word.toString()) >= 4) out.add(word.toString());
            word.setLength(0);
        });
        if (length(word.toString()) >= 4) out.add(word.toString());
        return out;
    }

    private static String listed(Set<String> tokens) {
        return tokens.stream().limit(4).map(token -> "«" + token + "»").collect(Collectors.joining(", "));
    }

    /** At most max code points, with an ellipsis when cut. */
    private static String clip(String text, int max) {
        int[] points = text.strip().codePoints().toArray();
        return points.length <= max ? text.strip() : new String(points, 0, max).strip() + "…";
    }

    private static String tail(String text, int max) {
        int[] points = text.codePoints().toArray();
        return points.length <= max ? text : "…" + new String(points, points.length - max, max).strip();
    }

    // ---------------------------------------------------------------- JSON values

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static List<String> strings(Object value) {
        return list(value).stream().filter(String.class::isInstance).map(String.class::cast).toList();
    }

    private static String str(Object value) {
        return value instanceof String s ? s : "";
    }

    private static String strOrNull(Object value) {
        return value instanceof String s ? s : null;
    }

    private static int intOr(Object value, int fallback) {
        return value instanceof Number n ? n.intValue() : fallback;
    }

    /** An insertion-ordered object from key, value pairs; values may be null. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], pairs[i + 1]);
        return out;
    }

    /** A small JSON reader (objects, arrays, strings, numbers, literals) and writer. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s, int from) {
            this.s = s;
            this.i = from;
        }

        /** The whole text as one JSON value; IllegalArgumentException otherwise. */
        static Object parse(String text) {
            Json reader = new Json(text, 0);
            Object value = reader.value();
            reader.space();
            if (reader.i != text.length()) throw reader.fail("trailing characters");
            return value;
        }

        /** One JSON value starting at from; whatever follows it is ignored. */
        static Object parsePrefix(String text, int from) {
            return new Json(text, from).value();
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException(what + " at offset " + i);
        }

        private void space() {
            while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++;
        }

        private char next() {
            if (i >= s.length()) throw fail("unexpected end");
            return s.charAt(i++);
        }

        /** Skips the closing character of an empty object or array. */
        private boolean empty(char close) {
            space();
            boolean empty = i < s.length() && s.charAt(i) == close;
            if (empty) i++;
            return empty;
        }

        /** After a member: true at the closing character, false after a comma. */
        private boolean closes(char close) {
            space();
            char c = next();
            if (c != close && c != ',') throw fail("expected ',' or '" + close + "'");
            return c == close;
        }

        private Object value() {
            space();
            if (i >= s.length()) throw fail("unexpected end");
            for (String literal : List.of("true", "false", "null")) {
                if (s.startsWith(literal, i)) {
                    i += literal.length();
                    return literal.equals("null") ? null : Boolean.valueOf(literal);
                }
            }
            char c = s.charAt(i);
            if (c == '"') return string();
            if (c == '-' || (c >= '0' && c <= '9')) return number();
            if (c == '[') {
                i++;
                List<Object> out = new ArrayList<>();
                if (empty(']')) return out;
                do out.add(value()); while (!closes(']'));
                return out;
            }
            if (c != '{') throw fail("unexpected '" + c + "'");
            i++;
            Map<String, Object> out = new LinkedHashMap<>();
            if (empty('}')) return out;
            do {
                space();
                if (i >= s.length() || s.charAt(i) != '"') throw fail("expected a key");
                String key = string();
                space();
                if (next() != ':') throw fail("expected ':'");
                out.put(key, value());
            } while (!closes('}'));
            return out;
        }

        private String string() {
            i++;
            StringBuilder out = new StringBuilder();
            for (char c = next(); c != '"'; c = next()) {
                if (c < 0x20) throw fail("control character in string");
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = next();
                int simple = "\"\\/bfnrt".indexOf(e);
                if (simple >= 0) {
                    out.append("\"\\/\b\f\n\r\t".charAt(simple));
                } else if (e == 'u' && i + 4 <= s.length() && s.substring(i, i + 4).matches("[0-9a-fA-F]{4}")) {
                    out.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    throw fail("bad escape");
                }
            }
            return out.toString();
        }

        private Number number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String text = s.substring(start, i);
            if (!text.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) throw fail("bad number '" + text + "'");
            if (!text.matches("-?\\d+")) return Double.parseDouble(text);
            BigInteger big = new BigInteger(text);
            return big.bitLength() < 64 ? (Number) big.longValue() : big;
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                out.append(value);
            } else if (value instanceof Map<?, ?> m) {
                out.append('{');
                String comma = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    out.append(comma);
                    quote(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    comma = ",";
                }
                out.append('}');
            } else if (value instanceof List<?> l) {
                out.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) out.append(',');
                    write(l.get(k), out);
                }
                out.append(']');
            } else {
                quote(String.valueOf(value), out);
            }
        }

        private static void quote(String text, StringBuilder out) {
            out.append('"');
            for (char c : text.toCharArray()) {
                int simple = "\"\\\n\r\t".indexOf(c);
                if (simple >= 0) out.append('\\').append("\"\\nrt".charAt(simple));
                else if (c < 0x20 || c == '\u2028' || c == '\u2029') out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
    }
}
