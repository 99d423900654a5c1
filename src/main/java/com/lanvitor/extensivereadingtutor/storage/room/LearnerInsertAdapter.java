package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class LearnerInsertAdapter extends d_2<LearnerEntity> {
  @Override
  public String createQuery() {
    // With IGNORE, inserting a learner that conflicts with a stored row leaves that row unchanged
    // and raises no error.
    return "INSERT OR IGNORE INTO `learners` (`id`,`createdAt`) VALUES (?,?)";
  }

  @Override
  public void bind(final c_2 statement, final LearnerEntity entity) {
    statement.l(entity.getId(), 1);

    statement.a(2, entity.getCreatedAt());
  }
}
