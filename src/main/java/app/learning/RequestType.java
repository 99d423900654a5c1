package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * What the learner asks about a selection (serial name SelectionRequestType), in the order of
 * LessonLabels.questionCategories.
 */
public enum RequestType {
    GENERAL,
    MEANING,
    GRAMMAR,
    REFERENCE,
    CUSTOM;

    public static final RequestTypeCompanion Companion = new RequestTypeCompanion();

    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(16));
}
