/*
 * Stores a pedagogy document as a kind, an owner id and a JSON payload.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PedagogyDocumentInsertAdapter extends EntityInsertAdapter<PedagogyDocumentEntity> {
  @Override
  public String createQuery() {
    // OR REPLACE removes a clashing row first, so writing a document whose key matches a stored
    // one replaces its payload.
    return "INSERT OR REPLACE INTO `pedagogy_documents` (`kind`,`ownerId`,`payloadJson`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement,
      final PedagogyDocumentEntity entity) {
    statement.bindText(1, entity.getKind());

    statement.bindText(2, entity.getOwnerId());

    statement.bindText(3, entity.getPayloadJson());
  }
}
