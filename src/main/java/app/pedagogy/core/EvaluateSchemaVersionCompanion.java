/*
 * Returns SchemaVersion2's serializer from its lazy holder, building it on first access.
 */
package app.pedagogy.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class EvaluateSchemaVersionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SchemaVersion2.lazySerializer).getValue();
    }
}
