/*
 * Returns the KSerializer held in QuestionType.cachedSerializer, a kotlin Lazy, which creates it
 * on first access.
 */
package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RubricSerializer {
    public KSerializer serializer() {
        return (KSerializer)((Lazy) QuestionType.cachedSerializer).getValue();
    }
}
