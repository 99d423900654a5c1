package app.node;

/** ComposeUiNode's constructor and setters under the names the screens use. */
public final class NodeOps {
    private NodeOps() {
    }

    public static final NodeFactory factory = new NodeFactory(p0.i_2.b);
    public static final NodeSetter setPolicy = new NodeSetter(p0.i_2.f);
    public static final NodeSetter setLocals = new NodeSetter(p0.i_2.e);
    public static final NodeSetter setKeyHash = new NodeSetter(p0.i_2.g);
    public static final NodeSetter setModifier = new NodeSetter(p0.i_2.d);
}
