package app.learning;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

/**
 * Both casts throw at runtime if the cached field holds another type.
 */
public final class ReadingModeSerializer {
    // Returns the lazily created serializer cached on ReadingMode.
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ReadingMode.cachedSerializer).getValue();
    }
}
