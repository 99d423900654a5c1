/*
 * Saves a learner's preferences from a PreferenceEntity as one row of preferences, with the eight
 * fields bound in the order of the column list.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PreferenceInsertAdapter extends EntityInsertAdapter<PreferenceEntity> {
  @Override
  public String createQuery() {
    // OR REPLACE deletes any row that clashes on a unique key and then inserts this one. A save
    // therefore overwrites earlier settings instead of failing.
    return "INSERT OR REPLACE INTO `preferences` (`learnerId`,`studyLanguage`,`explanationLanguage`,`selfAssessedLevel`,`preferredDifficulty`,`hintDepth`,`targetFragmentCodePoints`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final PreferenceEntity entity) {
    statement.bindText(1, entity.getLearnerId());

    statement.bindText(2, entity.getStudyLanguage());

    statement.bindText(3, entity.getExplanationLanguage());

    statement.bindText(4, entity.getSelfAssessedLevel());

    statement.bindText(5, entity.getPreferredDifficulty());

    statement.bindText(6, entity.getHintDepth());

    // targetFragmentCodePoints and updatedAt are bound as numbers. Every other field is text bound
    // with no null check.
    statement.bindLong(7, entity.getTargetFragmentCodePoints());

    statement.bindLong(8, entity.getUpdatedAt());
  }
}
