package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** 提供 {@link EvidenceMode} 延迟创建的序列化器。 */
public final class QuoteListSerializerHolder {
    public final KSerializer serializer() {
        // Returns the EvidenceMode serializer. The Lazy cast throws ClassCastException on any
        // other type.
        return (KSerializer) ((Lazy) EvidenceMode.cachedSerializer).getValue();
    }
}
