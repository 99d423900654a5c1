/*
 * Writes one DraftEntity as a row of answer_drafts, binding session, question, text and update
 * time in the query's column order.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AnswerDraftInsertAdapter extends EntityInsertAdapter<DraftEntity> {
  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that clashes on a unique key before storing this one, so repeated
    // saves overwrite instead of failing.
    return "INSERT OR REPLACE INTO `answer_drafts` (`sessionId`,`questionId`,`text`,`updatedAt`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final DraftEntity entity) {
    statement.bindText(1, entity.getSessionId());

    statement.bindText(2, entity.getQuestionId());

    statement.bindText(3, entity.getText());

    statement.bindLong(4, entity.getUpdatedAt());
  }
}
