package app.learning;

import kotlinx.serialization.KSerializer;

public final class LearnerPreferencesSerializers {

    public final KSerializer serializer() {
        // Every call returns the one instance held by AssistanceLevel.serializerLazy.
        return (KSerializer) AssistanceLevel.serializerLazy.getValue();
    }
}
