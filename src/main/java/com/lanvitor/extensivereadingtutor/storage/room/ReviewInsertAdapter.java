/*
 * Inserts a session review row holding proposal ids and recommendations as JSON, together with the
 * AI call id and the creation time.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ReviewInsertAdapter extends EntityInsertAdapter<ReviewEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a clash on a unique key fail. aiCallId is bound as text with no null check.
    return "INSERT OR ABORT INTO `reviews` (`sessionId`,`proposalIdsJson`,`recommendationsJson`,`aiCallId`,`createdAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final ReviewEntity entity) {
    statement.bindText(1, entity.getSessionId());

    statement.bindText(2, entity.getProposalIdsJson());

    statement.bindText(3, entity.getRecommendationsJson());

    statement.bindText(4, entity.getAiCallId());

    statement.bindLong(5, entity.getCreatedAt());
  }
}
