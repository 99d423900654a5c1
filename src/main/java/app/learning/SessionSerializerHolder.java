package app.learning;

import kotlinx.serialization.KSerializer;

/** 提供 {@link EvidenceSource} 延迟创建的序列化器。 */
public final class SessionSerializerHolder {
    public final KSerializer serializer() {
        // Returns the EvidenceSource serializer. The O1.f cast throws ClassCastException on any
        // other type.
        return (KSerializer) ((O1.f) EvidenceSource.cachedSerializer).getValue();
    }
}
