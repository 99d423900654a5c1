/*
 * Names seven skills. Because labels are looked up by ordinal, reordering or inserting a constant
 * changes which label each skill gets.
 */
package app.learning;

import app.serializers.SerializerProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The skill a question or observation is about. LessonLabels.skillLabel reads the ordinal.
 */
public enum SkillType {
    VOCABULARY_RECOGNITION,
    IDIOM_COMPREHENSION,
    GRAMMAR_COMPREHENSION,
    READING_COMPREHENSION,
    CONTEXTUAL_INFERENCE,
    TEXTUAL_ACCURACY,
    ACTIVE_PRODUCTION;

    public static final ExplainRecordSerializerHolder Companion = new ExplainRecordSerializerHolder();

    /**
     * SerializerProvider(18) builds this on the first read, and only one value is ever published.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(18));
}
