/*
 * Inserts one QuestionEntity into lesson_questions, binding its eight fields in the query's column
 * order.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LessonQuestionInsertAdapter extends EntityInsertAdapter<QuestionEntity> {
  @Override
  public String createQuery() {
    // OR ABORT turns a key clash into an error, rather than replacing the stored question.
    return "INSERT OR ABORT INTO `lesson_questions` (`id`,`sessionId`,`type`,`prompt`,`targetSkill`,`targetExpression`,`sourceAnchorsJson`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final QuestionEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getSessionId());

    statement.bindText(3, entity.getType());

    statement.bindText(4, entity.getPrompt());

    statement.bindText(5, entity.getTargetSkill());

    // targetExpression is the only optional field. A null becomes SQL NULL.
    String _tmpTargetExpression = entity.getTargetExpression();
    if (_tmpTargetExpression == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, _tmpTargetExpression);
    }

    statement.bindText(7, entity.getSourceAnchorsJson());

    // orderIndex is bound as a long, the last of the eight placeholders.
    statement.bindLong(8, entity.getOrderIndex());
  }
}
