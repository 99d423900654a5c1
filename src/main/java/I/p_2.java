package I;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The Compose Composer as the decompiled composables call it (R8's member names), handing each
 * call on to the real androidx.compose.runtime.Composer. The decompiled code reads the composer's
 * inserting flag and compound key hash as the fields O and P; they are refreshed after every call.
 */
public class p_2 {
    public final androidx.compose.runtime.Composer real;
    public boolean O;
    public int P;

    protected p_2(androidx.compose.runtime.Composer real) {
        this.real = real;
        refresh();
    }

    /** The wrapper for a composer the runtime hands in (a wrapper is returned as it is). */
    public static app.runtime.Composer of(Object composer) {
        if (composer instanceof app.runtime.Composer) {
            return (app.runtime.Composer) composer;
        }
        return new app.runtime.Composer((androidx.compose.runtime.Composer) composer);
    }

    /** The real composer behind a wrapper or a real one. */
    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof p_2 ? ((p_2) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    public void refresh() {
        O = real.getInserting();
        P = real.getCompoundKeyHash();
        onRefresh();
    }

    protected void onRefresh() {
    }

    private <T> T after(T value) {
        refresh();
        return value;
    }

    public p_2 U(int key) {
        real.startRestartGroup(key);
        return after(this);
    }

    public t0_2 r() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        return scope == null ? null : new t0_2(scope);
    }

    public void T(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    /** Ends a node (true) or a replace group (false). */
    public void p(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        refresh();
    }

    public boolean g(Object value) {
        return after(real.changed(value));
    }

    public boolean i(Object value) {
        return after(real.changedInstance(value));
    }

    public boolean e(int value) {
        return after(real.changed(value));
    }

    public boolean f(long value) {
        return after(real.changed(value));
    }

    public boolean h(boolean value) {
        return after(real.changed(value));
    }

    public boolean y() {
        return after(real.getSkipping());
    }

    public void O() {
        real.skipToGroupEnd();
        refresh();
    }

    /** Reads a composition local (a real one or one of the facades' wrappers). */
    public Object k(Object local) {
        return after(Locals.read(local, real));
    }

    public n0_2 m() {
        return after(new n0_2(real.getCurrentCompositionLocalMap()));
    }

    public void W() {
        real.startNode();
        refresh();
    }

    @SuppressWarnings("unchecked")
    public void l(Object factory) {
        real.createNode((Function0<Object>) factory);
        refresh();
    }

    public void g0() {
        real.useNode();
        refresh();
    }

    public Object I() {
        return after(real.rememberedValue());
    }

    public void d0(Object value) {
        real.updateRememberedValue(value);
        refresh();
    }

    /** Holds a composition local read that needs more than the real local's value. */
    public interface LocalRead {
        Object read(androidx.compose.runtime.Composer composer);
    }

    static final class Locals {
        @SuppressWarnings("rawtypes")
        static Object read(Object local, androidx.compose.runtime.Composer composer) {
            if (local instanceof LocalRead) {
                return ((LocalRead) local).read(composer);
            }
            return composer.consume((CompositionLocal) local);
        }
    }
}
