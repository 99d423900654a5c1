package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** The companion of {@link RequestType}: its lazily created serializer. */
public final class RequestTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RequestType.cachedSerializer).getValue();
    }
}
