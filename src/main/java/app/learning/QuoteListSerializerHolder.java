package app.learning;

import kotlinx.serialization.KSerializer;

/** 提供 {@link EvidenceMode} 延迟创建的序列化器。 */
public final class QuoteListSerializerHolder {
    public final KSerializer serializer() {
        // Returns the EvidenceMode serializer. The O1.f cast throws ClassCastException on any
        // other type.
        return (KSerializer) ((O1.f) EvidenceMode.cachedSerializer).getValue();
    }
}
