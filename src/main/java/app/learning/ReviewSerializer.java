/*
 * Returns the KSerializer held in QuestionPurpose.cachedSerializer, a kotlin Lazy, which creates
 * it on first access.
 */
package app.learning;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ReviewSerializer {
    public KSerializer serializer() {
        return (KSerializer)((Lazy) QuestionPurpose.cachedSerializer).getValue();
    }
}
