package app.pedagogy.core;

import app.learning.LearningStatus;

import java.util.Set;

public final class ReviewStatuses {
        /**
         * Holds only NEEDS_REVIEW and LEARNING. Every other status fails a membership check.
         */
        public static final Set reviewStatuses = N2.c_2.R(new LearningStatus[]{LearningStatus.NEEDS_REVIEW, LearningStatus.LEARNING});

}
