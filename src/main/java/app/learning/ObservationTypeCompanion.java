package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** The companion of {@link ObservationType}: its lazily created serializer. */
public final class ObservationTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ObservationType.cachedSerializer).getValue();
    }
}
