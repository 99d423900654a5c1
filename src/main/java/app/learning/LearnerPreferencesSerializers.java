package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LearnerPreferencesSerializers {

    public final KSerializer serializer() {
        // Every call returns the one instance held by AssistanceLevel.cachedSerializer.
        return (KSerializer) ((Lazy) AssistanceLevel.cachedSerializer).getValue();
    }
}
