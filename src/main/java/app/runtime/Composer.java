package app.runtime;

/**
 * The Compose Composer under the readable names the screens call (the same wrapper as I.p_2,
 * which the other decompiled composables cast to): each call hands on to the real composer, and
 * the fields inserting and compoundKeyHash are refreshed after every call.
 */
public final class Composer extends I.p_2 {
    public boolean inserting;
    public int compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void onRefresh() {
        inserting = O;
        compoundKeyHash = P;
    }

    public boolean isSkipping() {
        return y();
    }

    public void skipToGroupEnd() {
        O();
    }

    public Object consume(Object local) {
        return k(local);
    }

    public void startReplaceGroup(int key) {
        T(key);
    }

    public void endGroup(boolean node) {
        p(node);
    }

    public boolean changed(Object value) {
        return g(value);
    }

    public boolean changedValue(Object value) {
        return g(value);
    }

    public boolean changedBool(boolean value) {
        return h(value);
    }

    public Object rememberedValue() {
        return I();
    }

    public void updateRememberedValue(Object value) {
        d0(value);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        CompositionLocalMap map = new CompositionLocalMap(real.getCurrentCompositionLocalMap());
        refresh();
        return map;
    }

    public void startNode() {
        W();
    }

    public void createNode(Object factory) {
        l(factory);
    }

    public void useNode() {
        g0();
    }
}
