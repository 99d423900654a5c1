package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** 提供 {@link ReviewStatus} 延迟创建的序列化器。 */
public final class ReviewStatusSerializerHolder {
    public final KSerializer serializer() {
        // Casts through Lazy, so a cachedSerializer of another type throws ClassCastException.
        return (KSerializer) ((Lazy) ReviewStatus.cachedSerializer).getValue();
    }
}
