package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class CounterInsertAdapter extends d_2<CounterEntity> {
  @Override
  public String createQuery() {
    // With ABORT, inserting a counter that conflicts with an existing row fails rather than
    // resetting its value.
    return "INSERT OR ABORT INTO `counters` (`name`,`value`) VALUES (?,?)";
  }

  @Override
  public void bind(final c_2 statement, final CounterEntity entity) {
    statement.l(entity.getName(), 1);

    statement.a(2, entity.getValue());
  }
}
