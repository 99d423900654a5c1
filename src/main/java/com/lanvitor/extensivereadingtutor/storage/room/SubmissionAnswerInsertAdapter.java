/*
 * Stores one submitted answer text for a session and question.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SubmissionAnswerInsertAdapter extends EntityInsertAdapter<AnswerEntity> {
  @Override
  public String createQuery() {
    // answer_drafts replaces on conflict, but this insert aborts with an error when the row
    // clashes on a key.
    return "INSERT OR ABORT INTO `submission_answers` (`sessionId`,`questionId`,`text`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final AnswerEntity entity) {
    statement.bindText(1, entity.getSessionId());

    statement.bindText(2, entity.getQuestionId());

    statement.bindText(3, entity.getText());
  }
}
