/*
 * Captures a list, an enabled flag, a scope and a changed flag word. On invoke it passes them with
 * the first argument to ReaderSupport.itemList and returns Unit.INSTANCE.
 */
package app.tutor2;

import app.functional.BinaryFunction;
import java.util.List;
import app.reader.ui.ReaderSupport;
import runtime.ComposeUtil;

public final class TutorScreenContent implements BinaryFunction {
    public final List items;
    public final boolean enabled;
    public final TutorScope scope;
    public final int changed;

    public TutorScreenContent(List items, boolean enabled, TutorScope scope, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of changed before updateChangedFlags, so 4 becomes 5. The Integer
        // argument above is unboxed but never used.
        int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
        ReaderSupport.itemList(this.items, this.enabled, this.scope, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
