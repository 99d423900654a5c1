/*
 * Inserts a named counter with its value from a CounterEntity.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CounterInsertAdapter extends EntityInsertAdapter<CounterEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a row that clashes on a unique key raise a constraint error, rather than
    // reset the stored value.
    return "INSERT OR ABORT INTO `counters` (`name`,`value`) VALUES (?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final CounterEntity entity) {
    statement.bindText(1, entity.getName());

    statement.bindLong(2, entity.getValue());
  }
}
