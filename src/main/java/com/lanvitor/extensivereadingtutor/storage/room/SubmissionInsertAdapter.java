/*
 * Inserts a session's submission row from a SubmissionEntity. After the session id it binds the
 * difficulty, the feedback fields, the hint count and the submission time.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class SubmissionInsertAdapter extends EntityInsertAdapter<SubmissionEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a submission that clashes on a key fail, rather than overwrite the stored
    // one.
    return "INSERT OR ABORT INTO `submissions` (`sessionId`,`difficulty`,`wantsMoreExplanation`,`unclearNotes`,`freeComment`,`hintRequestCount`,`submittedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final SubmissionEntity entity) {
    statement.bindText(1, entity.getSessionId());

    // difficulty, unclearNotes and freeComment are optional, and each null is stored as SQL NULL.
    String _tmpDifficulty = entity.getDifficulty();
    if (_tmpDifficulty == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, _tmpDifficulty);
    }

    // SQLite lacks a boolean type, so wantsMoreExplanation is stored as 1 or 0.
    final int _tmp = entity.getWantsMoreExplanation() ? 1 : 0;
    statement.bindLong(3, _tmp);

    String _tmpUnclearNotes = entity.getUnclearNotes();
    if (_tmpUnclearNotes == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, _tmpUnclearNotes);
    }

    String _tmpFreeComment = entity.getFreeComment();
    if (_tmpFreeComment == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, _tmpFreeComment);
    }

    // hintRequestCount and submittedAt are numbers bound with no null check.
    statement.bindLong(6, entity.getHintRequestCount());

    statement.bindLong(7, entity.getSubmittedAt());
  }
}
