package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

/**
 * Binds a QuestionEntity to the lesson_questions insert. A row that breaks a constraint aborts the
 * statement rather than overwriting a stored question.
 */
public final class LessonQuestionInsertAdapter extends d_2<QuestionEntity> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `lesson_questions` (`id`,`sessionId`,`type`,`prompt`,`targetSkill`,`targetExpression`,`sourceAnchorsJson`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final QuestionEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getSessionId(), 2);

    statement.l(entity.getType(), 3);

    statement.l(entity.getPrompt(), 4);

    statement.l(entity.getTargetSkill(), 5);

    // targetExpression is the only optional column here, so null takes its own branch.
    String _tmpTargetExpression = entity.getTargetExpression();
    if (_tmpTargetExpression == null) {
      statement.d(6);
    } else {
      statement.l(_tmpTargetExpression, 6);
    }

    statement.l(entity.getSourceAnchorsJson(), 7);

    statement.a(8, entity.getOrderIndex());
  }
}
