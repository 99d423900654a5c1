/*
 * Rewrites every column of an existing books row from a BookEntity, locating the row by the
 * entity's id. The first ten placeholders use the same binding order as BookInsertAdapter.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.sqlite.SQLiteStatement;

public final class BookUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<BookEntity> {
  @Override
  public String createQuery() {
    // The id is both set and matched, so only a row whose id already equals the entity's id is
    // changed. If no row matches, nothing changes.
    return "UPDATE OR ABORT `books` SET `id` = ?,`title` = ?,`author` = ?,`language` = ?,`sourceUri` = ?,`localRef` = ?,`contentHash` = ?,`importedAt` = ?,`metadataJson` = ?,`removedAt` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final BookEntity entity) {
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getTitle());

    statement.bindText(3, entity.getAuthor());

    statement.bindText(4, entity.getLanguage());

    statement.bindText(5, entity.getSourceUri());

    statement.bindText(6, entity.getLocalRef());

    statement.bindText(7, entity.getContentHash());

    statement.bindLong(8, entity.getImportedAt());

    statement.bindText(9, entity.getMetadataJson());

    Long _tmpRemovedAt = entity.getRemovedAt();
    if (_tmpRemovedAt == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmpRemovedAt);
    }

    // The eleventh placeholder is the WHERE id. It must be bound last, with the same id as
    // placeholder 1.
    statement.bindText(11, entity.getId());
  }
}
