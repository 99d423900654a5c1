/*
 * Writes one ObservationEntity as a new row of observations. createQuery names nineteen columns,
 * and bind copies the entity into the matching placeholders, using SQL NULL only for the optional
 * question and concept ids. Nothing is replaced on conflict, so a clashing stored row is never
 * overwritten.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ObservationInsertAdapter extends EntityInsertAdapter<ObservationEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a constraint clash fail the insert with an error and leaves the existing row
    // untouched.
    return "INSERT OR ABORT INTO `observations` (`id`,`learnerId`,`language`,`sessionId`,`questionId`,`conceptId`,`skillType`,`observationType`,`outcome`,`studentEvidence`,`sourceEvidence`,`sourceAnchorsJson`,`interpretation`,`confidence`,`evaluatorProvider`,`evaluatorModel`,`evaluationVersion`,`createdAt`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final ObservationEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getLearnerId());

    statement.bindText(3, entity.getLanguage());

    statement.bindText(4, entity.getSessionId());

    // An observation need not point at a question or a concept. Either may be null, and a null is
    // stored as SQL NULL.
    String _tmpQuestionId = entity.getQuestionId();
    if (_tmpQuestionId == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, _tmpQuestionId);
    }

    String _tmpConceptId = entity.getConceptId();
    if (_tmpConceptId == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, _tmpConceptId);
    }

    // The text fields from skillType through evaluationVersion are bound with no null check.
    statement.bindText(7, entity.getSkillType());

    statement.bindText(8, entity.getObservationType());

    statement.bindText(9, entity.getOutcome());

    statement.bindText(10, entity.getStudentEvidence());

    statement.bindText(11, entity.getSourceEvidence());

    statement.bindText(12, entity.getSourceAnchorsJson());

    statement.bindText(13, entity.getInterpretation());

    statement.bindText(14, entity.getConfidence());

    statement.bindText(15, entity.getEvaluatorProvider());

    statement.bindText(16, entity.getEvaluatorModel());

    statement.bindText(17, entity.getEvaluationVersion());

    // createdAt and sequence are both stored as longs, and sequence fills the last placeholder,
    // index 19.
    statement.bindLong(18, entity.getCreatedAt());

    statement.bindLong(19, entity.getSequence());
  }
}
