/*
 * Inserts a retraction row that ties an observation id to a retraction id, a reason and a time.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class RetractionInsertAdapter extends EntityInsertAdapter<RetractionEntity> {
  @Override
  public String createQuery() {
    // observationId comes first, ahead of id, so placeholder 1 carries the observation and
    // placeholder 2 the retraction id. OR ABORT turns a key clash into an error.
    return "INSERT OR ABORT INTO `retractions` (`observationId`,`id`,`reason`,`createdAt`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final RetractionEntity entity) {
    statement.bindText(1, entity.getObservationId());

    statement.bindText(2, entity.getId());

    statement.bindText(3, entity.getReason());

    statement.bindLong(4, entity.getCreatedAt());
  }
}
