package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class QuestionReviewInsertAdapter extends d_2<QuestionReviewEntity> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `question_reviews` (`sessionId`,`questionId`,`verdict`,`explanation`,`errorNotes`,`evidenceSufficient`,`examplesJson`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final QuestionReviewEntity entity) {
    statement.l(entity.getSessionId(), 1);

    statement.l(entity.getQuestionId(), 2);

    statement.l(entity.getVerdict(), 3);

    statement.l(entity.getExplanation(), 4);

    statement.l(entity.getErrorNotes(), 5);

    // evidenceSufficient is stored as 1 for true and 0 for false. Index 6 must stay between
    // errorNotes and examplesJson, as in the column list.
    final int _tmp = entity.getEvidenceSufficient() ? 1 : 0;
    statement.a(6, _tmp);

    statement.l(entity.getExamplesJson(), 7);
  }
}
