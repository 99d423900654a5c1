package app.learning;

import kotlin.jvm.internal.Intrinsics;

/**
 * Success arm of Result, holding the value.
 */
public final class Success<T> implements Result<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Success && Intrinsics.areEqual(this.value, ((Success) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(value=" + this.value + ")";
    }
}
