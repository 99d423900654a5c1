package com.lanvitor.extensivereadingtutor.llm

import app.learning.Result

/**
 * Tutor-facing LLM service contract, one named method per tutor flow:
 *
 * - [prepareLesson] - prepare a lesson;
 * - [evaluateAnswers] - evaluate the learner's answers;
 * - [explainSelection] - explain the text the learner selected.
 */
interface LlmService {

    /** Asks the model to prepare the lesson described by [input]. */
    suspend fun prepareLesson(input: PrepareLessonInput): Result<PreparedDraft>

    /** Asks the model to evaluate the learner's answers in [input]. */
    suspend fun evaluateAnswers(input: EvaluateLessonInput): Result<EvaluationDraft>

    /** Asks the model to explain the selection described by [input]. */
    suspend fun explainSelection(input: ExplainSelectionInput): Result<ExplainDraft>

}
