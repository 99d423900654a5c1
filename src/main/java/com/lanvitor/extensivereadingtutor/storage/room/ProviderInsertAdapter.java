package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class ProviderInsertAdapter extends d_2<ProviderEntity> {
  @Override
  public String createQuery() {
    // With REPLACE, saving a provider that conflicts with a stored row swaps in this whole row,
    // every column included.
    return "INSERT OR REPLACE INTO `providers` (`id`,`displayName`,`kind`,`baseUrl`,`capabilitiesJson`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final ProviderEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getDisplayName(), 2);

    statement.l(entity.getKind(), 3);

    statement.l(entity.getBaseUrl(), 4);

    statement.l(entity.getCapabilitiesJson(), 5);
  }
}
