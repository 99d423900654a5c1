package app.core;

/** kotlin.Unit under the name ReaderBlock uses. */
public final class UnitValue {
    private UnitValue() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
