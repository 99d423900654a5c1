/*
 * Returns ExplainSchemaVersion's serializer by reading its lazy holder, which creates the value on
 * first access.
 */
package app.pedagogy.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ExplainSchemaVersionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ExplainSchemaVersion.lazySerializer).getValue();
    }
}
