package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class ObservationProposalInsertAdapter extends d_2<ProposalEntity> {
  @Override
  public String createQuery() {
    // There are eight placeholders for eight columns. Adding a column means adding a placeholder
    // and a bind at the matching index.
    return "INSERT OR ABORT INTO `observation_proposals` (`id`,`sessionId`,`contentHash`,`status`,`rejectionReason`,`observationId`,`payloadJson`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final ProposalEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getSessionId(), 2);

    statement.l(entity.getContentHash(), 3);

    statement.l(entity.getStatus(), 4);

    // rejectionReason and observationId may be null, and each is checked before binding.
    String _tmpRejectionReason = entity.getRejectionReason();
    if (_tmpRejectionReason == null) {
      statement.d(5);
    } else {
      statement.l(_tmpRejectionReason, 5);
    }

    String _tmpObservationId = entity.getObservationId();
    if (_tmpObservationId == null) {
      statement.d(6);
    } else {
      statement.l(_tmpObservationId, 6);
    }

    statement.l(entity.getPayloadJson(), 7);

    statement.a(8, entity.getCreatedAt());
  }
}
