/*
 * Static helpers that turn learner and AI-call data into stored records: AiCallRecord for the
 * prepare and evaluate calls, FrozenSelection and O1.i_2 for a selection, a fallback title, and a
 * SessionHead built from a LessonSession. The class holds no state beyond sharedInstance, a Json
 * derived from Json.Default with a LambdaDispatcher passed as its builder. Two methods only
 * re-expose others under other names.
 */
package app.tutor;

import app.learning.AiCallRecord;
import app.learning.AiCallStatus;
import app.learning.AiOperation;
import app.learning.BookStatus;
import app.learning.FrozenSelection;
import app.learning.LearnerSelection;
import app.learning.LessonSession;
import app.learning.RequestType;
import app.learning.TokenUsage;
import app.reader.util.ReaderHelpers;
import app.serializers.LambdaDispatcher;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import app.session.SessionHead;
import app.text.Default_jvmKt;
import com.lanvitor.extensivereadingtutor.llm.PreparedDraft;

import java.time.Instant;
import java.util.List;

public abstract class RecordFactory {

	public static final Json sharedInstance = JsonKt.Json(Json.Default, new LambdaDispatcher(8));

	public static final AiCallRecord buildPrepareCall(String id, String sessionId, String providerKindId, String providerKindKind, String providerKindModel, String promptTemplateVersion, String strategyVersion, AiCallStatus status, PreparedDraft prepared, String requestFingerprint, Instant startedAt, Instant finishedAt) {
		AiOperation operation = AiOperation.PREPARE_LESSON;
		TokenUsage promptUsage;
		TokenUsage completionUsage;
		TokenUsage totalUsage;
		// AiCallRecord receives requestFingerprint ahead of status, the reverse of this method's
		// parameter order, and buildEvaluateCall does the same. getUsage() is called once per
		// token count, and a null usage leaves that count null.
		return new AiCallRecord(id, sessionId, operation, providerKindId, providerKindKind, providerKindModel, promptTemplateVersion, strategyVersion, requestFingerprint, status, (promptUsage = prepared.getUsage()) != null ? promptUsage.promptTokens : null, (completionUsage = prepared.getUsage()) != null ? completionUsage.completionTokens : null, (totalUsage = prepared.getUsage()) != null ? totalUsage.totalTokens : null, prepared.getRawJson(), startedAt, finishedAt);
	}

	public static final FrozenSelection toFrozenSelection(LearnerSelection learnerLesson) {
		String id = learnerLesson.id;
		List items = learnerLesson.sourceAnchors;
		String context = learnerLesson.comment;
		String note = learnerLesson.contextBefore;
		int position = learnerLesson.revision;
		String text = learnerLesson.quotedText;
		RequestType requestType = learnerLesson.requestType;
		String comment = learnerLesson.contextAfter;
		// FrozenSelection gets, in order, id, revision, sourceAnchors, quotedText, requestType,
		// comment, contextBefore, contextAfter and helpTiming. The locals named context, note and
		// comment hold comment, contextBefore and contextAfter.
		return new FrozenSelection(id, position, items, text, requestType, context, note, comment, learnerLesson.helpTiming);
	}

	public static final O1.i_2 toTopicSelection(RequestType requestType, String topicText) {
		String trimmedText = null;
		if (topicText != null) {
			String trimmed = l2.o_2.X(topicText).toString();
			// trimmedText stays null when topicText is null or when l2.o_2.X(topicText).toString()
			// is empty.
			if (trimmed != null && trimmed.length() > 0) {
				trimmedText = trimmed;
			}
		}
		// Only CUSTOM without text is changed, to GENERAL: CUSTOM with a null topicText yields
		// (GENERAL, null), while any other type passes through even with no text.
		RequestType resolvedType = requestType == RequestType.CUSTOM && trimmedText == null ? RequestType.GENERAL : requestType;
		return new O1.i_2(resolvedType, trimmedText);
	}

    public static final String resolveTitle(String title, String bookTitle) {
        String normalized = Default_jvmKt.normalize(title);
        // Tries title, then bookTitle, through normalize; if both normalise to null, bookTitle is
        // returned as passed.
        if (normalized == null) {
            normalized = Default_jvmKt.normalize(bookTitle);
            if (normalized == null) {
                return bookTitle;
            }
        }
        return normalized;
    }

	public static final AiCallRecord buildEvaluateCall(String id, String sessionId, String providerKindId, String providerKindKind, String providerKindModel, String promptTemplateVersion, String strategyVersion, AiCallStatus status, TokenUsage tokenUsage, String rawJsonResponse, String requestFingerprint, Instant startedAt, Instant finishedAt) {
        // Unlike buildPrepareCall, usage and raw JSON come in as arguments, so one null check on
        // tokenUsage covers all three counts.
        return new AiCallRecord(id, sessionId, AiOperation.EVALUATE_ANSWERS, providerKindId, providerKindKind, providerKindModel, promptTemplateVersion, strategyVersion, requestFingerprint, status, tokenUsage != null ? tokenUsage.promptTokens : null, tokenUsage != null ? tokenUsage.completionTokens : null, tokenUsage != null ? tokenUsage.totalTokens : null, rawJsonResponse, startedAt, finishedAt);
	}

    // bits of mask select the fields taken from the session instead of the arguments
    public static SessionHead withDefaults(LessonSession lessonSession,
                          BookStatus status,
                          String prepareCallId,
                          String evaluateCallId,
                          Instant updatedAt,
                          Instant completedAt,
                          Instant interpretedObservationsAt,
                          int mask){
        // Mask value 1 is never tested, so status always comes from its argument and id always
        // from the session. Example: mask 42 (0b101010) takes prepareCallId, updatedAt and
        // observationsAppliedAt from lessonSession and keeps the passed evaluateCallId and
        // completedAt.
        if (((mask) & 0b0010) != 0)
            prepareCallId = lessonSession.prepareCallId;
        if (((mask) & 0b0100) != 0)
            evaluateCallId = lessonSession.evaluateCallId;
        if (((mask) & 0b1000) != 0)
            updatedAt = lessonSession.updatedAt;
        if (((mask) & 0b00010000) != 0)
            completedAt = lessonSession.completedAt;
        if (((mask) & 0b00100000) != 0)
            interpretedObservationsAt = lessonSession.observationsAppliedAt;
        return new SessionHead(
                lessonSession.id,
                status,
                prepareCallId,
                evaluateCallId,
                updatedAt,
                completedAt,
                interpretedObservationsAt
        );
    }

    /** toFrozenSelection under SessionAction's name: a selection as frozen with the attempt. */
    public static final FrozenSelection toDomainLesson(LearnerSelection selection) {
        return toFrozenSelection(selection);
    }

    /** withDefaults under SessionAction's name: the session head with a new status, the fields that mask's bits name taken from the session. */
    public static SessionHead copySession(LessonSession session, BookStatus status, String prepareCallId, String evaluateCallId, Instant updatedAt, Instant completedAt, Instant observationsAppliedAt, int mask) {
        return withDefaults(session, status, prepareCallId, evaluateCallId, updatedAt, completedAt, observationsAppliedAt, mask);
    }
}
