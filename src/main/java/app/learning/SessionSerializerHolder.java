package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** 提供 {@link EvidenceSource} 延迟创建的序列化器。 */
public final class SessionSerializerHolder {
    public final KSerializer serializer() {
        // Returns the EvidenceSource serializer. The Lazy cast throws ClassCastException on any
        // other type.
        return (KSerializer) ((Lazy) EvidenceSource.cachedSerializer).getValue();
    }
}
