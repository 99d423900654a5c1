/*
 * Gathers the inputs for preparing a lesson through a language model: provider and model, teaching
 * strategy, learner preferences, the text fragment with its optional chapter title and preceding
 * text, and memory.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.LearnerPreferences
import app.pedagogy.core.MemoryPacket
import app.pedagogy.core.PedagogicalStrategy

/**
 * The last five fields are optional: the prompt, payload, schema and schema name default to null,
 * and the output budget defaults to 2000 tokens.
 */
data class PrepareLessonInput(
    val providerConfigId: String,
    val providerKind: String,
    val model: String,
    val strategy: PedagogicalStrategy,
    val preferences: LearnerPreferences,
    val chapterTitle: String?,
    val precedingText: String?,
    val fragmentText: String,
    val memory: MemoryPacket,
    val systemPrompt: String? = null,
    val userPayload: String? = null,
    val maxOutputTokens: Int = 2000,
    val jsonSchema: String? = null,
    val schemaName: String? = null,
)
