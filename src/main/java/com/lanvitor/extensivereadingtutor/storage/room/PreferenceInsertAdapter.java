package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class PreferenceInsertAdapter extends d_2<PreferenceEntity> {
  @Override
  public String createQuery() {
    // REPLACE rewrites the whole row, so a save must carry every setting, not just the one
    // changed.
    return "INSERT OR REPLACE INTO `preferences` (`learnerId`,`studyLanguage`,`explanationLanguage`,`selfAssessedLevel`,`preferredDifficulty`,`hintDepth`,`targetFragmentCodePoints`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final PreferenceEntity entity) {
    statement.l(entity.getLearnerId(), 1);

    statement.l(entity.getStudyLanguage(), 2);

    statement.l(entity.getExplanationLanguage(), 3);

    statement.l(entity.getSelfAssessedLevel(), 4);

    statement.l(entity.getPreferredDifficulty(), 5);

    statement.l(entity.getHintDepth(), 6);

    statement.a(7, entity.getTargetFragmentCodePoints());

    statement.a(8, entity.getUpdatedAt());
  }
}
