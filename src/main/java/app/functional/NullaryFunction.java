package app.functional;

/**
 * kotlin's Function0 under the name the decompiled screens use. Some of them name its method
 * call (as R8 left it): invoke hands on to call for those.
 */
@SuppressWarnings("rawtypes")
public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
    default Object call() {
        throw new UnsupportedOperationException("invoke or call must be implemented");
    }

    @Override
    default Object invoke() {
        return call();
    }
}
