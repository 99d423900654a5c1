/*
 * Inserts an observation proposal row from a ProposalEntity. It binds the id, session, content
 * hash, status, optional rejection reason, optional observation id, payload and creation time in
 * column order.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ObservationProposalInsertAdapter extends EntityInsertAdapter<ProposalEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a key clash raise a constraint error, rather than overwrite a stored
    // proposal.
    return "INSERT OR ABORT INTO `observation_proposals` (`id`,`sessionId`,`contentHash`,`status`,`rejectionReason`,`observationId`,`payloadJson`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final ProposalEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getSessionId());

    statement.bindText(3, entity.getContentHash());

    statement.bindText(4, entity.getStatus());

    // rejectionReason and observationId are nullable, and each null is bound as SQL NULL.
    String _tmpRejectionReason = entity.getRejectionReason();
    if (_tmpRejectionReason == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, _tmpRejectionReason);
    }

    String _tmpObservationId = entity.getObservationId();
    if (_tmpObservationId == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, _tmpObservationId);
    }

    statement.bindText(7, entity.getPayloadJson());

    statement.bindLong(8, entity.getCreatedAt());
  }
}
