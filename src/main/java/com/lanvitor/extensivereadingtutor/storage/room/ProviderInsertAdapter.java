/*
 * Stores a provider row (id, display name, kind, base URL and capabilities JSON), bound in that
 * order.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ProviderInsertAdapter extends EntityInsertAdapter<ProviderEntity> {
  @Override
  public String createQuery() {
    // OR REPLACE makes a write with a clashing key replace the stored provider, instead of raising
    // an error.
    return "INSERT OR REPLACE INTO `providers` (`id`,`displayName`,`kind`,`baseUrl`,`capabilitiesJson`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final ProviderEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getDisplayName());

    statement.bindText(3, entity.getKind());

    statement.bindText(4, entity.getBaseUrl());

    statement.bindText(5, entity.getCapabilitiesJson());
  }
}
