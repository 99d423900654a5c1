package com.lanvitor.extensivereadingtutor.storage.room;

import androidx.room.d_2;
import w1.c_2;

public final class AiCallInsertAdapter extends d_2<CallEntity> {
  @Override
  public String createQuery() {
    // There are sixteen columns and sixteen placeholders. With ABORT, a row that breaks a
    // constraint fails instead of overwriting a stored call.
    return "INSERT OR ABORT INTO `ai_calls` (`id`,`sessionId`,`operation`,`providerConfigId`,`providerKind`,`model`,`promptTemplateVersion`,`strategyVersion`,`requestFingerprint`,`status`,`promptTokens`,`completionTokens`,`totalTokens`,`rawJson`,`startedAt`,`finishedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final c_2 statement, final CallEntity entity) {
    statement.l(entity.getId(), 1);

    statement.l(entity.getSessionId(), 2);

    statement.l(entity.getOperation(), 3);

    statement.l(entity.getProviderConfigId(), 4);

    statement.l(entity.getProviderKind(), 5);

    statement.l(entity.getModel(), 6);

    statement.l(entity.getPromptTemplateVersion(), 7);

    statement.l(entity.getStrategyVersion(), 8);

    statement.l(entity.getRequestFingerprint(), 9);

    statement.l(entity.getStatus(), 10);

    // Token counts are boxed Integers with a separate null branch, so an absent count stays
    // distinct from a count of 0. The same holds at indices 12 and 13.
    Integer _tmpPromptTokens = entity.getPromptTokens();
    if (_tmpPromptTokens == null) {
      statement.d(11);
    } else {
      statement.a(11, _tmpPromptTokens);
    }

    Integer _tmpCompletionTokens = entity.getCompletionTokens();
    if (_tmpCompletionTokens == null) {
      statement.d(12);
    } else {
      statement.a(12, _tmpCompletionTokens);
    }

    Integer _tmpTotalTokens = entity.getTotalTokens();
    if (_tmpTotalTokens == null) {
      statement.d(13);
    } else {
      statement.a(13, _tmpTotalTokens);
    }

    String _tmpRawJson = entity.getRawJson();
    if (_tmpRawJson == null) {
      statement.d(14);
    } else {
      statement.l(_tmpRawJson, 14);
    }

    statement.a(15, entity.getStartedAt());

    statement.a(16, entity.getFinishedAt());
  }
}
