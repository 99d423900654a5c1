package app.learning;

import kotlinx.serialization.KSerializer;

/** 提供 {@link LearningOption} 延迟创建的序列化器。 */
public final class LearningOptionSerializerHolder {
    public final KSerializer serializer() {
        // Casts through O1.f, so a cachedSerializer of another type throws ClassCastException.
        return (KSerializer) ((O1.f) LearningOption.cachedSerializer).getValue();
    }
}
