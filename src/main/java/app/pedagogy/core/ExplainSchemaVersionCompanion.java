package app.pedagogy.core;

import app.lazy.LazyValue;

import kotlinx.serialization.KSerializer;

public final class ExplainSchemaVersionCompanion {
    /**
     * Casts what ExplainSchemaVersion.lazySerializer holds. A holder of another type throws
     * ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((LazyValue) ExplainSchemaVersion.lazySerializer).getValue();
    }
}
