package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class SubmissionAnswerInsertAdapter extends d_2<AnswerEntity> {
  @Override
  public String createQuery() {
    // Placeholders are bound by position, so indices 1 to 3 must follow the column order in this
    // query.
    return "INSERT OR ABORT INTO `submission_answers` (`sessionId`,`questionId`,`text`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final AnswerEntity entity) {
    statement.l(entity.getSessionId(), 1);

    statement.l(entity.getQuestionId(), 2);

    statement.l(entity.getText(), 3);
  }
}
