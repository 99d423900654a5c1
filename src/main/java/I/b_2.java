package I;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime helpers under the decompiler's names: s is Updater.set (write a node property
 * when inserting or when the value changed), u is updateChangedFlags, a is CompositionLocalProvider.
 */
public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(p_2 composer, Object setter, Object value) {
        Composer real = composer.real;
        Object plain = value instanceof n0_2 ? ((n0_2) value).real : value;
        if (real.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(real.rememberedValue(), plain)) {
            real.updateRememberedValue(plain);
            real.apply(plain, (Function2) setter);
        }
        composer.refresh();
    }

    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Object provided, Object content, p_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider((ProvidedValue) provided, composable(content), composer.real, changed);
        composer.refresh();
    }

    /** A composable block the real runtime can run: the project's lambdas get the composer wrapped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<Composer, Integer, kotlin.Unit> composable(Object content) {
        if (content instanceof Function2 && !(content instanceof c2.e_2)) {
            Function2 plain = (Function2) content;
            return (composer, changed) -> {
                plain.invoke(p_2.of(composer), changed);
                return kotlin.Unit.INSTANCE;
            };
        }
        return (composer, changed) -> {
            invoke(content, p_2.of(composer), changed);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Runs a two-argument block given as a c2.e_2 or a kotlin Function2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object invoke(Object block, Object first, Object second) {
        if (block instanceof c2.e_2) {
            return ((c2.e_2) block).invoke(first, second);
        }
        return ((Function2) block).invoke(first, second);
    }
}
