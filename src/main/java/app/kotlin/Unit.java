package app.kotlin;

/** kotlin.Unit under the name the decompiled screens use. */
public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
