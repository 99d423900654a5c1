package app.tutor2;

/**
 * The screens' top bar: BookUiKt.ListItem under the name the screens call (a back arrow when there
 * is a back action, the title, trailing content, a large subtitle), with the same default mask.
 */
public final class TopBars {
    private TopBars() {
    }

    public static void topBar(String title, String subtitle, app.functional.NullaryFunction onBack, Q.d_2 trailing, I.p_2 composer, int changed, int defaults) {
        c2.a_2 back = onBack == null ? null : onBack::invoke;
        BookUiKt.ListItem(title, subtitle, back, trailing, composer, changed, defaults);
    }
}
