/*
 * Groups the provider, model, strategy, prompts and selection identity for one explanation
 * request.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.pedagogy.core.PedagogicalStrategy

/**
 * selectionId and selectionRevision have the same names and types as the fields in ExplainDraft.
 */
data class ExplainSelectionInput(
    val providerConfigId: String,
    val providerKind: String,
    val model: String,
    val strategy: PedagogicalStrategy,
    val userPayload: String,
    val systemPrompt: String,
    val selectionId: String,
    val selectionRevision: Int,
)
