/*
 * Wraps an ActivityResultRegistry so screens can pass it around. Two wrappers are equal when they
 * hold the very same registry object.
 */
package app.activity;

import androidx.activity.result.ActivityResultRegistry;

/** An activity's ActivityResultRegistry under the name the screens use. */
public final class ResultRegistry {
    public final ActivityResultRegistry real;

    public ResultRegistry(ActivityResultRegistry real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultRegistry && ((ResultRegistry) other).real == real;
    }

    @Override
    public int hashCode() {
        // Equal wrappers hold one registry, so they hash alike.
        return real.hashCode();
    }
}
