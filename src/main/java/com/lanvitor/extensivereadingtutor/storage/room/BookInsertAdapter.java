/*
 * Stores a BookEntity as a new row of books. createQuery gives the ten-column insert, and bind
 * copies the entity's fields into its placeholders in that order.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class BookInsertAdapter extends EntityInsertAdapter<BookEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes an insert whose key clashes with a stored book fail with an error, instead of
    // replacing that book.
    return "INSERT OR ABORT INTO `books` (`id`,`title`,`author`,`language`,`sourceUri`,`localRef`,`contentHash`,`importedAt`,`metadataJson`,`removedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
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

    // removedAt is the only nullable column bound here. A null is stored as SQL NULL, and a set
    // value is stored as its long.
    Long _tmpRemovedAt = entity.getRemovedAt();
    if (_tmpRemovedAt == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmpRemovedAt);
    }
  }
}
