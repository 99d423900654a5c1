package A0;

/**
 * R8's outline of the node setup step that writes a composite key hash: remember the hash and
 * apply it to the node through the given setter.
 */
public final class K_2 {
    private K_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void u(int hash, I.p_2 composer, int value, Object setter) {
        composer.real.updateRememberedValue(Integer.valueOf(hash));
        composer.real.apply(Integer.valueOf(value), (kotlin.jvm.functions.Function2) setter);
        composer.refresh();
    }
}
