package p0;

import kotlin.jvm.functions.Function2;

/** A node property setter (ComposeUiNode's SetModifier and the others) under the decompiler's name. */
public final class g_2 implements Function2<Object, Object, kotlin.Unit> {
    public final Function2<Object, Object, kotlin.Unit> real;

    @SuppressWarnings("unchecked")
    g_2(Object real) {
        this.real = (Function2<Object, Object, kotlin.Unit>) real;
    }

    @Override
    public kotlin.Unit invoke(Object node, Object value) {
        return real.invoke(node, value);
    }
}
