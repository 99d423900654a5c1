/*
 * Records a learner row holding its id and creation time.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LearnerInsertAdapter extends EntityInsertAdapter<LearnerEntity> {
  @Override
  public String createQuery() {
    // OR IGNORE keeps the first row on a key clash, so repeated inserts of one learner leave the
    // original createdAt in place.
    return "INSERT OR IGNORE INTO `learners` (`id`,`createdAt`) VALUES (?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final LearnerEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindLong(2, entity.getCreatedAt());
  }
}
