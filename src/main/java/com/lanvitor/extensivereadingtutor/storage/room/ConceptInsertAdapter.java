package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class ConceptInsertAdapter extends d_2<ConceptEntity> {
  @Override
  public String createQuery() {
    // With IGNORE, a concept that conflicts with a stored row is skipped without error, and the
    // stored row is kept unchanged.
    return "INSERT OR IGNORE INTO `concepts` (`id`,`language`,`label`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final ConceptEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getLanguage(), 2);

    statement.l(entity.getLabel(), 3);
  }
}
