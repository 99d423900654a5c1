/*
 * Validates the timeout and extra body text, saves the LLM connection settings, then clears the
 * API key field and the old probe result in UI state.
 */
package app.tutor2

import com.lanvitor.extensivereadingtutor.llm.LlmPayloads
import kotlinx.coroutines.flow.update

suspend fun TutorViewModel.saveLlmSettings() {
    val state = stateFlow.value
    val timeout = LlmPayloads.parseTimeoutSeconds(state.timeoutSeconds)
    val validation = LlmPayloads.validateExtraBody(state.extraBodyJson)
    // Both checks have already run, but a bad timeout is reported ahead of an extra-body problem,
    // and either one stops the save.
    if (timeout == null) {
        stateFlow.update { it.copy(error = "Таймаут — целое число секунд от 1 до 1800.") }
        return
    }
    if (validation != null) {
        stateFlow.update { it.copy(error = validation) }
        return
    }
    // A blank API key is passed as null.
    repository.saveLlmSettings(state.baseUrl, state.modelName, state.apiKey.takeUnless { val text = it; text.isNullOrBlank() }, state.extraBodyJson, timeout)
    stateFlow.update {
        it.copy(
            apiKey = "",
            timeoutSeconds = timeout.toString(),
            extraBodyJson = state.extraBodyJson.trim(),
            connectionDirty = false,
            // The old connection status described the previous values.
            probe = null,
            message = "Настройки сохранены."
        )
    }
}
