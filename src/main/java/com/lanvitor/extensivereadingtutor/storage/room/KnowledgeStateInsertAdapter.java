/*
 * Persists a KnowledgeEntity as a row of knowledge_states. createQuery lists fourteen columns, and
 * bind fills each placeholder from the matching getter, binding SQL NULL for the optional ones.
 * Because the statement replaces on conflict, the same adapter serves both for a first write and
 * for rewriting an existing state.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class KnowledgeStateInsertAdapter extends EntityInsertAdapter<KnowledgeEntity> {
  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that clashes on a unique key before inserting. Writing a state
    // with an existing key therefore overwrites all of its counts and fields.
    return "INSERT OR REPLACE INTO `knowledge_states` (`id`,`learnerId`,`language`,`conceptId`,`diagnosticKey`,`skillType`,`status`,`successCount`,`weakCount`,`errorCount`,`lastOutcome`,`lastObservedAt`,`evidenceStrength`,`observationIdsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final KnowledgeEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getLearnerId());

    statement.bindText(3, entity.getLanguage());

    // conceptId and diagnosticKey are each optional. A null is stored as SQL NULL rather than as
    // text.
    String _tmpConceptId = entity.getConceptId();
    if (_tmpConceptId == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, _tmpConceptId);
    }

    String _tmpDiagnosticKey = entity.getDiagnosticKey();
    if (_tmpDiagnosticKey == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, _tmpDiagnosticKey);
    }

    statement.bindText(6, entity.getSkillType());

    statement.bindText(7, entity.getStatus());

    // The success, weak and error counts are bound as plain numbers with no null check.
    statement.bindLong(8, entity.getSuccessCount());

    statement.bindLong(9, entity.getWeakCount());

    statement.bindLong(10, entity.getErrorCount());

    // lastOutcome and lastObservedAt may be null and are then stored as SQL NULL. A present
    // timestamp is unboxed to its long.
    String _tmpLastOutcome = entity.getLastOutcome();
    if (_tmpLastOutcome == null) {
      statement.bindNull(11);
    } else {
      statement.bindText(11, _tmpLastOutcome);
    }

    Long _tmpLastObservedAt = entity.getLastObservedAt();
    if (_tmpLastObservedAt == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, _tmpLastObservedAt);
    }

    statement.bindText(13, entity.getEvidenceStrength());

    statement.bindText(14, entity.getObservationIdsJson());
  }
}
