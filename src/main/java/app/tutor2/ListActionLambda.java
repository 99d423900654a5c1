package app.tutor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functional.BinaryFunction;
import app.reader.util.ReaderHelpers;
import java.util.List;
import kotlin.Unit;

/**
 * Both kinds render GroupedWordList with the captured list, so kind does not change the output.
 * The same list object is rendered on every invocation.
 */
public final class ListActionLambda implements BinaryFunction {
    // selects which of the merged lambdas runs
    public final int kind;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        List list = this.items;
        switch (this.kind) {
            case 0:
                ReaderHelpers.GroupedWordList(list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReaderHelpers.GroupedWordList(list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ListActionLambda(List list, int changed, int i2) {
        this.kind = i2;
        this.items = list;
    }
}
