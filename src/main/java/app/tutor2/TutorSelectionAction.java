/*
 * Launches a task through TutorViewModel.launchTask for the held SelectionUi's id, using the
 * lesson currently in the view model's uiState. Variant 0 launches a TextSaver with a null label,
 * and any other variant launches a LookupWordJob with a status string. With no lesson loaded
 * nothing is launched, and invoke still returns Unit.INSTANCE.
 */
package app.tutor2;

import checks.Checks;

import app.functional.NullaryFunction;

public final class TutorSelectionAction implements NullaryFunction {
    public final int variant;
    public final TutorScope scope;
    public final SelectionUi selection;

    public TutorSelectionAction(TutorScope scope, SelectionUi selection, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                SelectionUi selectionUi = this.selection;
                TutorViewModel tutorViewModel = (TutorViewModel) this.scope;
                String selectionId = selectionUi.id;
                Checks.checkParameter(selectionId, "id");
                // The lesson is read when invoke runs, not when the action is built, so the task
                // sees whatever lesson uiState holds at that moment.
                LessonPanel lessonPanel = ((TutorUiState) tutorViewModel.uiState.getValue()).lesson;
                if (lessonPanel != null) {
                    tutorViewModel.launchTask(null, new TextSaver(tutorViewModel, lessonPanel, selectionId, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SelectionUi selectionUi = this.selection;
                TutorViewModel tutorViewModel = (TutorViewModel) this.scope;
                String selectionId = selectionUi.id;
                Checks.checkParameter(selectionId, "id");
                LessonPanel lessonPanel = ((TutorUiState) tutorViewModel.uiState.getValue()).lesson;
                if (lessonPanel != null) {
                    // Same steps as variant 0 except for the job type and the non-null label
                    // passed as launchTask's first argument.
                    tutorViewModel.launchTask("Объясняю выделение", new LookupWordJob(tutorViewModel, lessonPanel, selectionId, null));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
