/*
 * Holds one observation about a student as an immutable value: skill, observation kind, outcome,
 * quoted evidence with its interpretation, confidence and a raw JSON payload string; the trailing
 * optional fields default to null or to answer-sourced, demonstrated, unknown-assistance evidence.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.AssistanceLevel
import app.learning.Confidence
import app.learning.EvidenceMode
import app.learning.EvidenceSource
import app.learning.ObservationType
import app.learning.Outcome
import app.learning.SkillType

/**
 * As a data class, drafts with equal fields compare equal, and copy() can change one field, such
 * as selectionId, while keeping the rest.
 */
data class ObservationDraft(
    val questionId: String?,
    val conceptLabel: String?,
    val skillType: SkillType,
    val observationType: ObservationType,
    val outcome: Outcome,
    val studentEvidence: String,
    val sourceQuote: String,
    val interpretation: String,
    val confidence: Confidence,
    val payloadJson: String,
    val conceptRef: String? = null,
    val diagnosticKey: String? = null,
    val evidenceSource: EvidenceSource = EvidenceSource.ANSWER,
    val evidenceMode: EvidenceMode = EvidenceMode.DEMONSTRATED,
    val assistanceAssessment: AssistanceLevel = AssistanceLevel.UNKNOWN,
    val selectionId: String? = null,
    val selectionRevision: Int? = null
)
