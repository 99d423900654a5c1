package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class ObservationInsertAdapter extends d_2<ObservationEntity> {
  @Override
  public String createQuery() {
    // There are nineteen columns and nineteen placeholders. Each bind index below is the column's
    // position in this list; sessionId is 4th, so it binds at 4.
    return "INSERT OR ABORT INTO `observations` (`id`,`learnerId`,`language`,`sessionId`,`questionId`,`conceptId`,`skillType`,`observationType`,`outcome`,`studentEvidence`,`sourceEvidence`,`sourceAnchorsJson`,`interpretation`,`confidence`,`evaluatorProvider`,`evaluatorModel`,`evaluationVersion`,`createdAt`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final ObservationEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getLearnerId(), 2);

    statement.l(entity.getLanguage(), 3);

    statement.l(entity.getSessionId(), 4);

    // questionId and conceptId are optional and are the only fields here checked for null.
    String _tmpQuestionId = entity.getQuestionId();
    if (_tmpQuestionId == null) {
      statement.d(5);
    } else {
      statement.l(_tmpQuestionId, 5);
    }

    String _tmpConceptId = entity.getConceptId();
    if (_tmpConceptId == null) {
      statement.d(6);
    } else {
      statement.l(_tmpConceptId, 6);
    }

    statement.l(entity.getSkillType(), 7);

    statement.l(entity.getObservationType(), 8);

    statement.l(entity.getOutcome(), 9);

    statement.l(entity.getStudentEvidence(), 10);

    statement.l(entity.getSourceEvidence(), 11);

    statement.l(entity.getSourceAnchorsJson(), 12);

    statement.l(entity.getInterpretation(), 13);

    statement.l(entity.getConfidence(), 14);

    statement.l(entity.getEvaluatorProvider(), 15);

    statement.l(entity.getEvaluatorModel(), 16);

    statement.l(entity.getEvaluationVersion(), 17);

    statement.a(18, entity.getCreatedAt());

    statement.a(19, entity.getSequence());
  }
}
