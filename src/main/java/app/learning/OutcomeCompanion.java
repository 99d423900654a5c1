package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** The companion of {@link Outcome}: its lazily created serializer. */
public final class OutcomeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Outcome.cachedSerializer).getValue();
    }
}
