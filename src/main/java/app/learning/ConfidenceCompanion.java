package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** The companion of {@link Confidence}: its lazily created serializer. */
public final class ConfidenceCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Confidence.cachedSerializer).getValue();
    }
}
