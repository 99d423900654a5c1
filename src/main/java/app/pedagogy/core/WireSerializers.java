/*
 * Returns the serializer held lazily in SchemaVersion.serializerLazy, which is created on first
 * access and reused after that.
 */
package app.pedagogy.core;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class WireSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SchemaVersion.serializerLazy).getValue();
    }
}
