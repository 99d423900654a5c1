/*
 * A one-argument callback that takes a new text value and writes it into one LLM setting through
 * TutorViewModel.updateLlmSettings. The other four settings are copied from a captured
 * TutorUiState. caseIndex picks which setting the value replaces, so one class serves all five
 * settings.
 */
package app.tutor2;

import d2.j_2;

import kotlin.Unit;

import app.functional.c_2;


public final class FieldUpdateAction implements c_2 {
    /**
     * Selects the replaced argument: 0 is the timeout, 1 the extra body JSON, 2 the base URL, 3
     * the API key, and any other value the model name.
     */
    public final int caseIndex;
    public final TutorViewModel target;
    /**
     * The four unchanged settings are read from this captured object when the callback runs, not
     * fetched from the view model.
     */
    public final TutorUiState source;

    public FieldUpdateAction(TutorViewModel target, TutorUiState source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        TutorViewModel tutorViewModel;
        // The cast expects a String; any other argument type fails with ClassCastException before
        // the switch is reached.
        String value = (String) obj;
        switch (caseIndex) {
            case 0:
                j_2.e(value, "it");
                TutorUiState tutorUiState11 = source;
                tutorViewModel = target;
                tutorViewModel.updateLlmSettings(tutorUiState11.baseUrl, tutorUiState11.modelName, tutorUiState11.apiKey, tutorUiState11.extraBodyJson, value);
                break;
            case 1:
                j_2.e(value, "it");
                TutorUiState tutorUiState12 = source;
                tutorViewModel = target;
                tutorViewModel.updateLlmSettings(tutorUiState12.baseUrl, tutorUiState12.modelName, tutorUiState12.apiKey, value, tutorUiState12.timeoutSeconds);
                break;
            case 2:
                j_2.e(value, "it");
                TutorUiState tutorUiState13 = source;
                tutorViewModel = target;
                tutorViewModel.updateLlmSettings(value, tutorUiState13.modelName, tutorUiState13.apiKey, tutorUiState13.extraBodyJson, tutorUiState13.timeoutSeconds);
                break;
            case 3:
                j_2.e(value, "it");
                TutorUiState tutorUiState14 = source;
                tutorViewModel = target;
                tutorViewModel.updateLlmSettings(tutorUiState14.baseUrl, tutorUiState14.modelName, value, tutorUiState14.extraBodyJson, tutorUiState14.timeoutSeconds);
                break;
            default:
                j_2.e(value, "it");
                TutorUiState tutorUiState15 = source;
                tutorViewModel = target;
                tutorViewModel.updateLlmSettings(tutorUiState15.baseUrl, value, tutorUiState15.apiKey, tutorUiState15.extraBodyJson, tutorUiState15.timeoutSeconds);
                break;
        }
        // Returns Unit.INSTANCE because the callback has no result of its own.
        return Unit.INSTANCE;
    }
}
