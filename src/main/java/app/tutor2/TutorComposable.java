/*
 * Holds a LessonPanel, a TutorScope and a changed flag word, and renders lesson content through
 * ReaderSupport when invoked. Variants 0 and 1 both call lessonContent, and any other variant
 * calls lessonSection. The first argument is passed on as it is. The second is only unboxed as an
 * Integer, so a non-Integer throws ClassCastException.
 */
package app.tutor2;

import app.functional.BinaryFunction;
import app.reader.ui.ReaderSupport;
import runtime.ComposeUtil;

public final class TutorComposable implements BinaryFunction {
    public final int variant;
    public final LessonPanel lesson;
    public final TutorScope scope;
    public final int changed;

    public TutorComposable(LessonPanel lesson, TutorScope scope, int changed, int variant) {
        this.variant = variant;
        this.lesson = lesson;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // changed | 1 sets the lowest bit before ComposeUtil.updateChangedFlags, so
                // changed 6 becomes 7 and changed 7 stays 7. Every branch uses the same
                // expression.
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                ReaderSupport.lessonContent(this.lesson, this.scope, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                ReaderSupport.lessonContent(this.lesson, this.scope, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                ReaderSupport.lessonSection(this.lesson, this.scope, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
