/*
 * Fixed set of the learning statuses treated as review statuses: NEEDS_REVIEW and LEARNING.
 */
package app.pedagogy.core;

import app.learning.LearningStatus;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class ReviewStatuses {
        public static final Set reviewStatuses = SetsKt.setOf(new LearningStatus[]{LearningStatus.NEEDS_REVIEW, LearningStatus.LEARNING});

}
