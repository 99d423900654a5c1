package I;

/** Composer.Empty, the value rememberedValue gives for a slot not yet written. */
public final class k_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private k_2() {
    }
}
