package app.learning;

import kotlinx.serialization.KSerializer;
import lazy.LazyValue;

/**
 * Both casts throw at runtime if the cached field holds another type.
 */
public final class DifficultySerializer {
    // Returns the lazily created serializer cached on Difficulty.
    public final KSerializer serializer() {
        return (KSerializer) ((LazyValue) Difficulty.cachedSerializer).getValue();
    }
}
