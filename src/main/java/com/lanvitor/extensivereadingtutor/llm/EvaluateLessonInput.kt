/*
 * Bundles one lesson evaluation request: provider and model identifiers, strategy, learner
 * preferences, the reading fragment with its questions, the student's submission and a memory
 * packet.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.LearnerPreferences
import app.learning.LessonQuestion
import app.learning.StudentSubmission
import app.pedagogy.core.MemoryPacket
import app.pedagogy.core.PedagogicalStrategy

/**
 * Optional prompt and schema fields default to null, and maxOutputTokens defaults to 2000.
 */
data class EvaluateLessonInput(
    val providerConfigId: String,
    val providerKind: String,
    val model: String,
    val strategy: PedagogicalStrategy,
    val preferences: LearnerPreferences,
    val fragmentText: String,
    val questions: List<LessonQuestion>,
    val submission: StudentSubmission,
    val memory: MemoryPacket,
    val systemPrompt: String? = null,
    val userPayload: String? = null,
    val maxOutputTokens: Int = 2000,
    val jsonSchema: String? = null,
    val schemaName: String? = null
)
