package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** 提供 {@link PreferredDifficulty} 延迟创建的序列化器。 */
public final class LearningOptionSerializerHolder {
    public final KSerializer serializer() {
        // Casts through Lazy, so a cachedSerializer of another type throws ClassCastException.
        return (KSerializer) ((Lazy) PreferredDifficulty.cachedSerializer).getValue();
    }
}
