package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class ReviewInsertAdapter extends d_2<ReviewEntity> {
  @Override
  public String createQuery() {
    // With ABORT, a row that breaks a constraint fails the statement and undoes its changes rather
    // than replacing a stored review.
    return "INSERT OR ABORT INTO `reviews` (`sessionId`,`proposalIdsJson`,`recommendationsJson`,`aiCallId`,`createdAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final ReviewEntity entity) {
    statement.l(entity.getSessionId(), 1);

    statement.l(entity.getProposalIdsJson(), 2);

    statement.l(entity.getRecommendationsJson(), 3);

    statement.l(entity.getAiCallId(), 4);

    statement.a(5, entity.getCreatedAt());
  }
}
