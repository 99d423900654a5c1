package com.lanvitor.extensivereadingtutor.llm;

import app.learning.AssistanceLevel;
import app.learning.ContinuityNote;
import app.learning.ErrResult;
import app.learning.HintPlan;
import app.learning.InvalidModelOutput;
import app.learning.QuestionRubric;
import app.learning.QuestionType;
import app.learning.Result;
import app.learning.ReviewStatus;
import app.learning.Success;

import com.lanvitor.extensivereadingtutor.pedagogy.ContinuityNoteWire;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainOutputV1;
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/**
 * Turns raw model replies into typed drafts. Each parse method extracts a JSON object from the
 * content, decodes it with the shared strict codec and validates the result. On success it returns
 * Success wrapping a draft that also keeps the original content. Any failure in decoding or
 * validation returns ErrResult wrapping InvalidModelOutput with a message, and the first failing
 * check ends the method. Free-text fields are trimmed before they go into drafts, but blank and
 * length checks are applied to the raw text.
 */
public abstract class LlmOutputParser {
    /**
     * One codec instance is built once and shared by every parser and by the observation
     * re-encoding below.
     */
    private static final Json strictJson = JsonKt.Json(Json.Default, builder -> configureStrictJson(builder));

    /**
     * Returns its argument unchanged.
     */
    public static final AssistanceLevel draftAssistance(AssistanceLevel $this$draftAssistance) {
        return $this$draftAssistance;
    }

    /**
     * Lets callers decode or encode with the same strict rules as the parsers.
     */
    public static final Json getStrictJson() {
        return strictJson;
    }

    /**
     * Unknown keys and non-standard JSON syntax make decoding fail. Explicit nulls mean null
     * properties are written out as null when encoding.
     */
    public static final Unit configureStrictJson(JsonBuilder $this$Json) {
        $this$Json.setIgnoreUnknownKeys(false);
        $this$Json.setLenient(false);
        $this$Json.setExplicitNulls(true);
        return Unit.INSTANCE;
    }

    /**
     * The checks run in a fixed order: blank review explanations, explanations over 4000
     * characters, question coverage, duplicate selection pairs, blank selection explanations, and
     * then the recommendation and note counts. A reply that fails several checks reports only the
     * first one.
     */
    public static final Result parseEvaluationV2(String content, Set<String> expectedQuestionIds) {
        EvaluateOutputV2 output;
        try {
            String string = LlmParsingKt.extractJsonObject(content);
            output = (EvaluateOutputV2) strictJson.decodeFromString(EvaluateOutputV2.Companion.serializer(), string);
        } catch (Exception error) {
            return new ErrResult(new InvalidModelOutput("Разбор v2 не разобран: " + error.getMessage()));
        }
        List<QuestionReviewOutputV2> reviews = output.questionReviews;
        // Blank means empty or whitespace only. The scan stops at the first offending review.
        if (!reviews.isEmpty()) {
            Iterator<QuestionReviewOutputV2> it = reviews.iterator();
            while (it.hasNext()) {
                QuestionReviewOutputV2 review = it.next();
                if (StringsKt.isBlank(review.explanation)) {
                    return new ErrResult(new InvalidModelOutput("У каждого ответа должно быть объяснение."));
                }
            }
        }
        if (!reviews.isEmpty()) {
            Iterator<QuestionReviewOutputV2> lengthIterator = reviews.iterator();
            while (lengthIterator.hasNext()) {
                QuestionReviewOutputV2 review = lengthIterator.next();
                // The length is measured before trimming, so surrounding whitespace counts toward
                // the 4000 limit.
                if (review.explanation.length() > 4000) {
                    return new ErrResult(new InvalidModelOutput("Объяснение слишком длинное и не обрезается."));
                }
            }
        }
        // Ids are collected in review order. The check below fails on duplicates because the list
        // size then exceeds the set size; for example, [q1, q1] gives 2 against 1. It also fails
        // on any missing or extra id, because the set must equal expectedQuestionIds. An empty
        // review list passes only when the expected set is empty.
        List<String> questionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
        Iterator<QuestionReviewOutputV2> idIterator = reviews.iterator();
        while (idIterator.hasNext()) {
            questionIds.add(idIterator.next().questionId);
        }
        // Every expected question must be reviewed exactly once.
        if (questionIds.size() == CollectionsKt.toSet(questionIds).size() && CollectionsKt.toSet(questionIds).equals(expectedQuestionIds)) {
            List<SelectionReviewOutputV2> selections = output.selectionReviews;
            // Selections are keyed by id and revision together. The same id at two revisions is
            // allowed, but a repeated pair is rejected.
            List<Pair> selectionKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
            for (SelectionReviewOutputV2 selection : selections) {
                selectionKeys.add(new Pair(selection.selectionId, selection.selectionRevision));
            }
            if (selectionKeys.size() != CollectionsKt.toSet(selectionKeys).size()) {
                return new ErrResult(new InvalidModelOutput("Повторяющийся разбор выделения."));
            }
            if (!selections.isEmpty()) {
                Iterator<SelectionReviewOutputV2> selectionIterator = selections.iterator();
                while (selectionIterator.hasNext()) {
                    SelectionReviewOutputV2 selection = selectionIterator.next();
                    if (StringsKt.isBlank(selection.explanation)) {
                        return new ErrResult(new InvalidModelOutput("У каждого выделения должно быть объяснение."));
                    }
                }
            }
            // At most two recommendations and at most two continuity notes are allowed. For
            // example, three recommendations lead to the error below even when every earlier check
            // passed.
            if (output.nextRecommendations.size() <= 2 && output.continuityNotes.size() <= 2) {
                List<ReviewDraft> destination$iv$iv3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                // Explanations and error notes are trimmed here; all other review fields are
                // copied as decoded.
                for (QuestionReviewOutputV2 review : reviews) {
                    destination$iv$iv3.add(new ReviewDraft(review.questionId, review.verdict, StringsKt.trim((CharSequence) review.explanation).toString(), StringsKt.trim((CharSequence) review.errorNotes).toString(), review.evidenceSufficient, review.examples, review.demonstratedMeaning, review.nuance, review.productionFeedback, review.rubricIssue));
                }
                List<ObservationOutputV2> $this$map$iv4 = output.observations;
                List<ObservationDraft> destination$iv$iv4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv4, 10));
                for (ObservationOutputV2 observation : $this$map$iv4) {
                    // Each observation is also re-encoded with strictJson, and the resulting JSON
                    // string is stored in its draft alongside the individual fields.
                    Json jsonCodec2 = strictJson;
                    KSerializer kSerializerSerializer = ObservationOutputV2.Companion.serializer();
                    destination$iv$iv4.add(new ObservationDraft(observation.questionId, observation.conceptLabel, observation.skillType, observation.observationType, observation.outcome, observation.studentEvidence, observation.sourceQuote, observation.interpretation, observation.confidence, jsonCodec2.encodeToString(kSerializerSerializer, observation), observation.conceptRef, observation.diagnosticKey, observation.evidenceSource, observation.evidenceMode, observation.assistanceAssessment, observation.selectionId, observation.selectionRevision));
                }
                // This output supplies no learned forms, so the draft receives an empty list.
                List learnedForms = CollectionsKt.emptyList();
                List<SelectionReviewDraft> destination$iv$iv5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
                for (SelectionReviewOutputV2 selection : selections) {
                    destination$iv$iv5.add(new SelectionReviewDraft(selection.selectionId, selection.selectionRevision, selection.status, StringsKt.trim((CharSequence) selection.explanation).toString(), selection.contextualMeaning, selection.nuance, selection.example, selection.sourceQuotes));
                }
                List<ContinuityNoteWire> $this$map$iv6 = output.continuityNotes;
                List<ContinuityNote> destination$iv$iv6 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv6, 10));
                // Only the text and source quote come from the model. The other two note fields
                // are set to fixed values, with Instant.EPOCH as the time.
                for (ContinuityNoteWire note : $this$map$iv6) {
                    Instant instantEpoch = Instant.EPOCH;
                    destination$iv$iv6.add(new ContinuityNote("", note.text, note.sourceQuote, instantEpoch));
                }
                // The draft keeps the whole original content, not just the extracted JSON object.
                return new Success(new EvaluationDraft(destination$iv$iv3, destination$iv$iv4, learnedForms, output.nextRecommendations, content, null, "", "", destination$iv$iv5, output.feedbackResponse, destination$iv$iv6, "", "", ""));
            }
            return new ErrResult(new InvalidModelOutput("Слишком много рекомендаций или заметок."));
        }
        return new ErrResult(new InvalidModelOutput("Разбор обязан покрыть каждый вопрос ровно один раз."));
    }

    /**
     * Decodes a single-selection explanation and accepts it only when it refers to the selection
     * that was asked about. For example, revision 2 returned when revision 3 was requested is
     * rejected before any content check.
     */
    public static final Result parseExplainV2(String content, String selectionId, int selectionRevision) {
        ExplainOutputV1 wire;
        try {
            String string = LlmParsingKt.extractJsonObject(content);
            wire = (ExplainOutputV1) strictJson.decodeFromString(ExplainOutputV1.Companion.serializer(), string);
        } catch (Exception error) {
            return new ErrResult(new InvalidModelOutput("Объяснение выделения не разобрано: " + error.getMessage()));
        }
        if (!d2.j_2.a(wire.selectionId, selectionId) || wire.selectionRevision != selectionRevision) {
            return new ErrResult(new InvalidModelOutput("Ответ относится к другой версии выделения."));
        }
        String explanation = wire.explanation;
        if (StringsKt.isBlank(explanation)) {
            return new ErrResult(new InvalidModelOutput("Пустое объяснение выделения."));
        }
        // Only the EXPLAINED status requires a source quote; other statuses may come with an empty
        // quote list.
        if (wire.status == ReviewStatus.EXPLAINED && wire.sourceQuotes.isEmpty()) {
            return new ErrResult(new InvalidModelOutput("Объяснение без цитаты источника."));
        }
        // The blank check used the raw text; the trimmed version is what goes into the draft.
        String string2 = StringsKt.trim((CharSequence) explanation).toString();
        String str = wire.selectionId;
        int i = wire.selectionRevision;
        ReviewStatus reviewStatus = wire.status;
        return new Success(new ExplainDraft(str, i, reviewStatus, string2, wire.contextualMeaning, wire.nuance, wire.example, wire.sourceQuotes, content, null, "", "", ""));
    }

    /**
     * Decodes the lesson preparation (an introduction, hints and questions) and converts each part
     * into draft form.
     */
    public static final Result parsePreparedV2(String content) {
        PrepareOutputV2 wire;
        try {
            wire = (PrepareOutputV2) strictJson.decodeFromString(PrepareOutputV2.Companion.serializer(), LlmParsingKt.extractJsonObject(content));
        } catch (Exception error) {
            return new ErrResult(new InvalidModelOutput("Введение v2 не разобрано: " + error.getMessage()));
        }
        if (StringsKt.isBlank(wire.introduction)) {
            return new ErrResult(new InvalidModelOutput("Пустое введение."));
        }
        // The length is measured before trimming, so surrounding whitespace counts toward the 4000
        // limit.
        if (wire.introduction.length() > 4000) {
            return new ErrResult(new InvalidModelOutput("Введение слишком длинное."));
        }
        String string = StringsKt.trim((CharSequence) wire.introduction).toString();
        // Hints are mapped twice: here to their trimmed texts only, and further down to HintPlan
        // records that keep the id, target questions and assistance level.
        List<HintOutputV2> $this$map$iv = wire.hints;
        List<String> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (HintOutputV2 hint : $this$map$iv) {
            destination$iv$iv.add(StringsKt.trim((CharSequence) hint.text).toString());
        }
        // Questions are neither counted nor length-checked; each one is converted as it comes.
        List<QuestionOutputV2> $this$map$iv2 = wire.questions;
        List<QuestionDraft> destination$iv$iv2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (QuestionOutputV2 question : $this$map$iv2) {
            QuestionType questionType = question.type;
            String string2 = StringsKt.trim((CharSequence) question.prompt).toString();
            // A blank target expression is treated as absent.
            String str = null;
            String targetExpression = question.targetExpression;
            if (targetExpression != null) {
                String trimmed = StringsKt.trim((CharSequence) targetExpression).toString();
                if (trimmed.length() > 0) {
                    str = trimmed;
                }
            }
            // Only the first source quote becomes the question's single quote, and it is left
            // blank when there is none. The full quote list is still passed to the draft.
            String firstQuote = (String) CollectionsKt.firstOrNull(question.sourceQuotes);
            if (firstQuote == null) {
                firstQuote = "";
            }
            // The rubric is copied field by field without any validation.
            RubricWire rubric = question.rubric;
            QuestionRubric questionRubric = new QuestionRubric(rubric.expectedMeaning, rubric.requiredPoints, rubric.acceptableAlternatives, rubric.unsupportedInferences, rubric.evidenceQuotes);
            destination$iv$iv2.add(new QuestionDraft(questionType, string2, question.targetSkill, str, firstQuote, question.localId, question.purpose, question.sourceQuotes, questionRubric, question.conceptRef));
        }
        List<HintOutputV2> $this$map$iv3 = wire.hints;
        List<HintPlan> destination$iv$iv3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv3, 10));
        for (HintOutputV2 hint : $this$map$iv3) {
            destination$iv$iv3.add(new HintPlan(hint.localId, StringsKt.trim((CharSequence) hint.text).toString(), hint.targetQuestionLocalIds, hint.assistanceLevel));
        }
        return new Success(new PreparedDraft(string, destination$iv$iv, destination$iv$iv2, content, null, "", "", destination$iv$iv3, "", "", ""));
    }
}
