/*
 * Turns one CallEntity into a row of the ai_calls table. createQuery supplies an insert with
 * sixteen placeholders, and bind fills them from the entity's getters in the same column order.
 * Room runs bind on a statement prepared from that query, so the two methods must stay in step
 * whenever a column is added or moved.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AiCallInsertAdapter extends EntityInsertAdapter<CallEntity> {
  @Override
  public String createQuery() {
    // OR ABORT makes a clash on a unique or primary key abort the statement with an error, rather
    // than overwrite a stored call row.
    return "INSERT OR ABORT INTO `ai_calls` (`id`,`sessionId`,`operation`,`providerConfigId`,`providerKind`,`model`,`promptTemplateVersion`,`strategyVersion`,`requestFingerprint`,`status`,`promptTokens`,`completionTokens`,`totalTokens`,`rawJson`,`startedAt`,`finishedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final CallEntity entity) {
    // Placeholder indexes start at 1 and follow the column list above, so shifting one index puts
    // every later value in the wrong column.
    statement.bindText(1, entity.getId());

    statement.bindText(2, entity.getSessionId());

    statement.bindText(3, entity.getOperation());

    statement.bindText(4, entity.getProviderConfigId());

    statement.bindText(5, entity.getProviderKind());

    statement.bindText(6, entity.getModel());

    statement.bindText(7, entity.getPromptTemplateVersion());

    statement.bindText(8, entity.getStrategyVersion());

    statement.bindText(9, entity.getRequestFingerprint());

    statement.bindText(10, entity.getStatus());

    // The three token counts are nullable Integers. A null becomes SQL NULL rather than 0, and a
    // present value is widened to a long for bindLong.
    Integer _tmpPromptTokens = entity.getPromptTokens();
    if (_tmpPromptTokens == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmpPromptTokens);
    }

    Integer _tmpCompletionTokens = entity.getCompletionTokens();
    if (_tmpCompletionTokens == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, _tmpCompletionTokens);
    }

    Integer _tmpTotalTokens = entity.getTotalTokens();
    if (_tmpTotalTokens == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, _tmpTotalTokens);
    }

    String _tmpRawJson = entity.getRawJson();
    if (_tmpRawJson == null) {
      statement.bindNull(14);
    } else {
      statement.bindText(14, _tmpRawJson);
    }

    // Both timestamps are bound as plain longs with no null check.
    statement.bindLong(15, entity.getStartedAt());

    statement.bindLong(16, entity.getFinishedAt());
  }
}
