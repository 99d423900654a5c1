package com.lanvitor.extensivereadingtutor.storage.room;

import w1.c_2;

public final class BookUpdateAdapter extends androidx.room.c_2<BookEntity> {
  @Override
  public String createQuery() {
    // Ten SET placeholders plus one in WHERE make eleven. id is bound twice: at 1 for SET and at
    // 11 to pick the row.
    return "UPDATE OR ABORT `books` SET `id` = ?,`title` = ?,`author` = ?,`language` = ?,`sourceUri` = ?,`localRef` = ?,`contentHash` = ?,`importedAt` = ?,`metadataJson` = ?,`removedAt` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final c_2 statement, final BookEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getTitle(), 2);

    statement.l(entity.getAuthor(), 3);

    statement.l(entity.getLanguage(), 4);

    statement.l(entity.getSourceUri(), 5);

    statement.l(entity.getLocalRef(), 6);

    statement.l(entity.getContentHash(), 7);

    statement.a(8, entity.getImportedAt());

    statement.l(entity.getMetadataJson(), 9);

    Long _tmpRemovedAt = entity.getRemovedAt();
    if (_tmpRemovedAt == null) {
      statement.d(10);
    } else {
      statement.a(10, _tmpRemovedAt);
    }

    // The row is matched by the entity's own id. SET writes that same value back, so the id itself
    // never changes.
    statement.l(entity.getId(), 11);
  }
}
