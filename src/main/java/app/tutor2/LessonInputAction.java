/*
 * Handles an incoming string according to kind: it either parses the string into a setting and
 * saves it through a SaveWithTimestamp task, or looks it up as an expression. The string must be
 * non-null, and each branch checks this first.
 */
package app.tutor2;

import app.learning.Depth;
import app.learning.PreferredDifficulty;
import app.functional.UnaryFunction;
import app.settings.SettingChange;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LessonInputAction implements UnaryFunction {
    // selects which of the merged input handlers runs
    public final int kind;
    public final TutorViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        TutorViewModel tutorViewModel = this.viewModel;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                // Enum valueOf matches the constant name exactly, so a string that names no
                // PreferredDifficulty throws IllegalArgumentException before any task starts; the
                // same holds for Depth in the next branch.
                PreferredDifficulty valueOf = PreferredDifficulty.valueOf(str);
                Intrinsics.checkNotNullParameter(valueOf, "difficulty");
                tutorViewModel.launchTask(null, new SaveWithTimestamp(tutorViewModel, new SettingChange(7, valueOf), null));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                Depth valueOf2 = Depth.valueOf(str);
                Intrinsics.checkNotNullParameter(valueOf2, "depth");
                tutorViewModel.launchTask(null, new SaveWithTimestamp(tutorViewModel, new SettingChange(6, valueOf2), null));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(str, "it");
                // The text is parsed as a decimal int, so "12" becomes 12, while non-numeric text
                // throws NumberFormatException and nothing is saved.
                tutorViewModel.launchTask(null, new SaveWithTimestamp(tutorViewModel, new IndexedPreferenceUpdate(Integer.parseInt(str), 0), null));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(str, "it");
                // Kind 3 and every kind above it look the text up with an empty second argument.
                tutorViewModel.lookupExpression(str, "");
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                tutorViewModel.lookupExpression(str, "");
                break;
        }
        return Unit.INSTANCE;
    }

    public LessonInputAction(TutorViewModel tutorViewModel, int i) {
        this.kind = i;
        this.viewModel = tutorViewModel;
    }
}
