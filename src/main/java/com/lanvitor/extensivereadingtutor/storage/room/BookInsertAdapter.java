package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class BookInsertAdapter extends d_2<BookEntity> {
  @Override
  public String createQuery() {
    // With ABORT, inserting a book that conflicts with a stored row fails rather than replacing
    // it.
    return "INSERT OR ABORT INTO `books` (`id`,`title`,`author`,`language`,`sourceUri`,`localRef`,`contentHash`,`importedAt`,`metadataJson`,`removedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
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

    // removedAt is the only nullable column. A null value takes its own branch, so a book can be
    // stored with no removal time.
    Long _tmpRemovedAt = entity.getRemovedAt();
    if (_tmpRemovedAt == null) {
      statement.d(10);
    } else {
      statement.a(10, _tmpRemovedAt);
    }
  }
}
