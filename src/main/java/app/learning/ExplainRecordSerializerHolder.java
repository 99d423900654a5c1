package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** 提供 {@link SkillType} 延迟创建的序列化器。 */
public final class ExplainRecordSerializerHolder {
    public final KSerializer serializer() {
        // Returns the SkillType serializer. The Lazy cast throws ClassCastException on any other
        // type.
        return (KSerializer) ((Lazy) SkillType.cachedSerializer).getValue();
    }
}
