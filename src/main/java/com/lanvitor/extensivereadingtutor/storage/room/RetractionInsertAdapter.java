package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class RetractionInsertAdapter extends d_2<RetractionEntity> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `retractions` (`observationId`,`id`,`reason`,`createdAt`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final RetractionEntity entity) {
    // The query lists observationId before id, so observationId binds at 1 and id at 2.
    statement.l(entity.getObservationId(), 1);

    statement.l(entity.getId(), 2);

    statement.l(entity.getReason(), 3);

    statement.a(4, entity.getCreatedAt());
  }
}
