package p0;

import kotlin.jvm.functions.Function0;

/** The layout node factory under the decompiler's name. */
public final class h_2 implements Function0<Object> {
    public final Function0<?> real;

    h_2(Function0<?> real) {
        this.real = real;
    }

    @Override
    public Object invoke() {
        return real.invoke();
    }
}
