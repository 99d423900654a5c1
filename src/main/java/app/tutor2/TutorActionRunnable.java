/*
 * Runs one of three actions against the TutorViewModel held as scope, chosen by variant, and
 * always returns Unit.INSTANCE. Variants 0 and 1 both call lookupExpression with first as the
 * expression string and the lesson's original field. Any other variant saves a selection built
 * from a SelectionUi's id and type plus the String returned by second's getValue().
 */
package app.tutor2;

import app.functional.NullaryFunction;

public final class TutorActionRunnable implements NullaryFunction {
    public final int variant;
    public final TutorScope scope;
    public final Object first;
    public final Object second;

    /**
     * scope, first and second must have the types each variant casts them to, or invoke throws
     * ClassCastException.
     */
    public TutorActionRunnable(TutorScope scope, Object first, Object second, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String lessonId = ((LessonPanel) this.second).original;
                ((TutorViewModel) this.scope).lookupExpression((String) this.first, lessonId);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String lessonId = ((LessonPanel) this.second).original;
                ((TutorViewModel) this.scope).lookupExpression((String) this.first, lessonId);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SelectionUi selectionUi = (SelectionUi) this.first;
                String value = (String) ((I.b0_2) this.second).getValue();
                TutorViewModel tutorViewModel = (TutorViewModel) this.scope;
                String type = selectionUi.type;
                tutorViewModel.saveSelection(selectionUi.id, type, value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
