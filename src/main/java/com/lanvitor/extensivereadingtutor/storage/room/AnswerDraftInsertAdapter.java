package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class AnswerDraftInsertAdapter extends d_2<DraftEntity> {
  @Override
  public String createQuery() {
    // REPLACE means saving a draft again replaces any row it conflicts with instead of failing.
    return "INSERT OR REPLACE INTO `answer_drafts` (`sessionId`,`questionId`,`text`,`updatedAt`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final DraftEntity entity) {
    statement.l(entity.getSessionId(), 1);

    statement.l(entity.getQuestionId(), 2);

    statement.l(entity.getText(), 3);

    statement.a(4, entity.getUpdatedAt());
  }
}
