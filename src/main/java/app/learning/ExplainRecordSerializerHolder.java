package app.learning;

import kotlinx.serialization.KSerializer;

/** 提供 {@link SkillType} 延迟创建的序列化器。 */
public final class ExplainRecordSerializerHolder {
    public final KSerializer serializer() {
        // Returns the SkillType serializer. The O1.f cast throws ClassCastException on any other
        // type.
        return (KSerializer) ((O1.f) SkillType.cachedSerializer).getValue();
    }
}
