package com.lanvitor.extensivereadingtutor.llm;

import kotlin.coroutines.Continuation;

/**
 * Tutor-facing LLM service contract, one named method per tutor flow:
 *
 * - [prepareLesson] - prepare a lesson;
 * - [evaluateAnswers] - evaluate the learner's answers;
 * - [explainSelection] - explain the text the learner selected.
 */
public interface LlmService {

    /** Asks the model to prepare the lesson described by [input]. */
    Object prepareLesson(PrepareLessonInput input, Continuation continuation);

    /** Asks the model to evaluate the learner's answers in [input]. */
    Object evaluateAnswers(EvaluateLessonInput input, Continuation continuation);

    /** Asks the model to explain the selection described by [input]. */
    Object explainSelection(ExplainSelectionInput input, Continuation continuation);

}
