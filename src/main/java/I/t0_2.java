package I;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The recompose scope that endRestartGroup returns: the decompiled code stores the block that
 * recomposes the group in its field d. The real scope is given a block that runs d with the
 * composer wrapped, so the restart classes (c2.e_2 or kotlin Function2) get the composer they cast.
 */
public final class t0_2 {
    public Object d;

    t0_2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            b_2.invoke(d, p_2.of(composer), changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
