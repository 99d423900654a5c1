/*
 * Inserts a per-question review row from a QuestionReviewEntity.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class QuestionReviewInsertAdapter extends EntityInsertAdapter<QuestionReviewEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a review that clashes on a unique key fail with a constraint error.
    return "INSERT OR ABORT INTO `question_reviews` (`sessionId`,`questionId`,`verdict`,`explanation`,`errorNotes`,`evidenceSufficient`,`examplesJson`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final QuestionReviewEntity entity) {
    statement.bindText(1, entity.getSessionId());

    statement.bindText(2, entity.getQuestionId());

    statement.bindText(3, entity.getVerdict());

    statement.bindText(4, entity.getExplanation());

    statement.bindText(5, entity.getErrorNotes());

    // SQLite has no boolean type, so evidenceSufficient is stored as 1 for true and 0 for false.
    final int _tmp = entity.getEvidenceSufficient() ? 1 : 0;
    statement.bindLong(6, _tmp);

    statement.bindText(7, entity.getExamplesJson());
  }
}
