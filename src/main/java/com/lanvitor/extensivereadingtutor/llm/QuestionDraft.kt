/*
 * Describes one generated question: its type, prompt, target skill and source quote, plus an
 * optional purpose, rubric and concept reference.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.QuestionPurpose
import app.learning.QuestionRubric
import app.learning.QuestionType
import app.learning.SkillType

/**
 * Only the first five fields are required; purpose defaults to COMPREHENSION and the other
 * optional fields to null or empty.
 */
data class QuestionDraft(
    val type: QuestionType,
    val prompt: String,
    val targetSkill: SkillType,
    val targetExpression: String?,
    val sourceQuote: String,
    val localId: String? = null,
    val purpose: QuestionPurpose = QuestionPurpose.COMPREHENSION,
    val sourceQuotes: List<String> = emptyList(),
    val rubric: QuestionRubric? = null,
    val conceptRef: String? = null,
)
