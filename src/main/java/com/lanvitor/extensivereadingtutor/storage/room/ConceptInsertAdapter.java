/*
 * Adds a concept row (id, language, label) from a ConceptEntity.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ConceptInsertAdapter extends EntityInsertAdapter<ConceptEntity> {
  @Override
  public String createQuery() {
    // OR IGNORE keeps the stored row on a key clash and silently skips this one, so inserting a
    // known concept again leaves the stored row unchanged.
    return "INSERT OR IGNORE INTO `concepts` (`id`,`language`,`label`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final ConceptEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getLanguage());

    statement.bindText(3, entity.getLabel());
  }
}
