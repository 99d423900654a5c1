package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class PedagogyDocumentInsertAdapter extends d_2<PedagogyDocumentEntity> {
  @Override
  public String createQuery() {
    // With REPLACE, a document that conflicts with a stored row replaces that row's payloadJson
    // and all its other columns.
    return "INSERT OR REPLACE INTO `pedagogy_documents` (`kind`,`ownerId`,`payloadJson`) VALUES (?,?,?)";
  }

  @Override
  public void bind(final c_2 statement,
      final PedagogyDocumentEntity entity) {
    statement.l(entity.getKind(), 1);

    statement.l(entity.getOwnerId(), 2);

    statement.l(entity.getPayloadJson(), 3);
  }
}
