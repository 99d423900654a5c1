package com.lanvitor.extensivereadingtutor.llm

/**
 * An observation that was rejected. [payloadJson] is the raw entry as the model
 * sent it, [reason] tells why it was rejected.
 */
data class RejectedObservationDraft(
    val payloadJson: String,
    val reason: String,
)
