package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class KnowledgeStateInsertAdapter extends d_2<KnowledgeEntity> {
  @Override
  public String createQuery() {
    // REPLACE deletes any row this one conflicts with and inserts the new one, so every column,
    // counters included, is rewritten from the entity.
    return "INSERT OR REPLACE INTO `knowledge_states` (`id`,`learnerId`,`language`,`conceptId`,`diagnosticKey`,`skillType`,`status`,`successCount`,`weakCount`,`errorCount`,`lastOutcome`,`lastObservedAt`,`evidenceStrength`,`observationIdsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final KnowledgeEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getLearnerId(), 2);

    statement.l(entity.getLanguage(), 3);

    // conceptId, diagnosticKey, lastOutcome and lastObservedAt may be null, and each has its own
    // null branch.
    String _tmpConceptId = entity.getConceptId();
    if (_tmpConceptId == null) {
      statement.d(4);
    } else {
      statement.l(_tmpConceptId, 4);
    }

    String _tmpDiagnosticKey = entity.getDiagnosticKey();
    if (_tmpDiagnosticKey == null) {
      statement.d(5);
    } else {
      statement.l(_tmpDiagnosticKey, 5);
    }

    statement.l(entity.getSkillType(), 6);

    statement.l(entity.getStatus(), 7);

    // Counts are bound as given. The statement does not add them to stored values.
    statement.a(8, entity.getSuccessCount());

    statement.a(9, entity.getWeakCount());

    statement.a(10, entity.getErrorCount());

    String _tmpLastOutcome = entity.getLastOutcome();
    if (_tmpLastOutcome == null) {
      statement.d(11);
    } else {
      statement.l(_tmpLastOutcome, 11);
    }

    Long _tmpLastObservedAt = entity.getLastObservedAt();
    if (_tmpLastObservedAt == null) {
      statement.d(12);
    } else {
      statement.a(12, _tmpLastObservedAt);
    }

    statement.l(entity.getEvidenceStrength(), 13);

    statement.l(entity.getObservationIdsJson(), 14);
  }
}
