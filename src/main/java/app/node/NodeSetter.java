package app.node;

/** A node property setter under the name the screens use. */
public final class NodeSetter implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    private final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> real;

    NodeSetter(kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> real) {
        this.real = real;
    }

    @Override
    public kotlin.Unit invoke(Object node, Object value) {
        return real.invoke(node, value);
    }
}
