package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class SubmissionInsertAdapter extends d_2<SubmissionEntity> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `submissions` (`sessionId`,`difficulty`,`wantsMoreExplanation`,`unclearNotes`,`freeComment`,`hintRequestCount`,`submittedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final SubmissionEntity entity) {
    statement.l(entity.getSessionId(), 1);

    // difficulty, unclearNotes and freeComment may be null, and each has a separate null branch.
    String _tmpDifficulty = entity.getDifficulty();
    if (_tmpDifficulty == null) {
      statement.d(2);
    } else {
      statement.l(_tmpDifficulty, 2);
    }

    // The boolean is stored as 1 for true and 0 for false, since SQLite has no boolean type.
    final int _tmp = entity.getWantsMoreExplanation() ? 1 : 0;
    statement.a(3, _tmp);

    String _tmpUnclearNotes = entity.getUnclearNotes();
    if (_tmpUnclearNotes == null) {
      statement.d(4);
    } else {
      statement.l(_tmpUnclearNotes, 4);
    }

    String _tmpFreeComment = entity.getFreeComment();
    if (_tmpFreeComment == null) {
      statement.d(5);
    } else {
      statement.l(_tmpFreeComment, 5);
    }

    statement.a(6, entity.getHintRequestCount());

    statement.a(7, entity.getSubmittedAt());
  }
}
