package app.learning;

/**
 * The learner model's status of one skill; LessonLabels.learningStatusLabel reads the ordinal.
 */
public enum LearningStatus {
    LEARNING,
    NEEDS_REVIEW,
    LIKELY_KNOWN,
    STABLE;
}
