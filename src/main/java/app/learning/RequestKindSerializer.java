package app.learning;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

/**
 * Both casts throw at runtime if the cached field holds another type.
 */
public final class RequestKindSerializer {
    // Returns the lazily created serializer cached on Depth.
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Depth.cachedSerializer).getValue();
    }
}
