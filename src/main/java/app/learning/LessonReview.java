/*
 * Holds the review produced for one lesson session. It contains per-question results, observation
 * proposal ids, next recommendations, an AI call id, its creation time, per-selection reviews and
 * an optional feedback response. Apart from the list objects it refers to, which are kept exactly
 * as passed in, none of its fields can change after construction. equals and hashCode use all
 * eight fields in declaration order. toString prints sessionId and aiCallId through their describe
 * helpers.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class LessonReview {
    public final String sessionId;
    public final ArrayList results;
    public final ArrayList observationProposalIds;
    public final List nextRecommendations;
    public final String aiCallId;

    public final Instant createdAt;
    public final List selectionReviews;
    public final String feedbackResponse;

    public LessonReview(String sessionId, ArrayList results, ArrayList observationProposalIds, List nextRecommendations, String aiCallId, Instant createdAt, List selectionReviews, String feedbackResponse) {
        // Only sessionId, nextRecommendations, aiCallId and createdAt pass through
        // Checks.checkNotNullParameter. results and observationProposalIds may be null, and
        // hashCode counts either as 0.
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(nextRecommendations, "nextRecommendations");
        Checks.checkNotNullParameter(aiCallId, "aiCallId");
        Checks.checkNotNullParameter(createdAt, "createdAt");
        this.sessionId = sessionId;
        this.results = results;
        this.observationProposalIds = observationProposalIds;
        this.nextRecommendations = nextRecommendations;
        this.aiCallId = aiCallId;
        this.createdAt = createdAt;
        this.selectionReviews = selectionReviews;
        this.feedbackResponse = feedbackResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LessonReview)) return false;
        LessonReview lessonReview = (LessonReview) obj;
        if (!Intrinsics.areEqual(this.sessionId, lessonReview.sessionId) || !Intrinsics.areEqual(this.results, lessonReview.results) || !Intrinsics.areEqual(this.observationProposalIds, lessonReview.observationProposalIds) || !Intrinsics.areEqual(this.nextRecommendations, lessonReview.nextRecommendations) || !Intrinsics.areEqual(this.aiCallId, lessonReview.aiCallId) || !Intrinsics.areEqual(this.createdAt, lessonReview.createdAt) || !Intrinsics.areEqual(this.selectionReviews, lessonReview.selectionReviews) || !Intrinsics.areEqual(this.feedbackResponse, lessonReview.feedbackResponse)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, results and observationProposalIds with multiplier 31, each null list
        // adding 0, before the remaining fields are mixed in.
        int hash = ((this.observationProposalIds == null ? 0 : this.observationProposalIds.hashCode()) + (((this.results == null ? 0 : this.results.hashCode()) + (this.sessionId.hashCode() * 31)) * 31)) * 31;
        List recommendations = this.nextRecommendations;
        int withRecommendations = HashUtil.mixList(recommendations, hash, 31);
        String callId = this.aiCallId;
        // aiCallId goes through HashUtil.mixString, createdAt is added directly, and
        // selectionReviews goes through HashUtil.mixList like nextRecommendations.
        int withReviews = HashUtil.mixList(this.selectionReviews, (this.createdAt.hashCode() + HashUtil.mixString(withRecommendations, 31, callId)) * 31, 31);
        String feedback = this.feedbackResponse;
        // feedbackResponse is the last term, added without a further multiply, and contributes 0
        // when null.
        return withReviews + (feedback == null ? 0 : feedback.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LessonReview(sessionId=");
        sb.append(SessionId.describe(this.sessionId));
        sb.append(", results=");
        sb.append(this.results);
        sb.append(", observationProposalIds=");
        sb.append(this.observationProposalIds);
        sb.append(", nextRecommendations=");
        sb.append(this.nextRecommendations);
        sb.append(", aiCallId=");
        // aiCallId prints through AiCallId.describe. The other fields print as they
        // are.
        sb.append(AiCallId.describe(this.aiCallId));
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", selectionReviews=");
        sb.append(this.selectionReviews);
        sb.append(", feedbackResponse=");
        // feedbackResponse and the closing parenthesis go to HashUtil.closeDescription together
        // with the builder, which returns the finished text.
        return HashUtil.closeDescription(sb, this.feedbackResponse, ")");
    }
}
