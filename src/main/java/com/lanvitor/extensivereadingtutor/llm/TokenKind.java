package com.lanvitor.extensivereadingtutor.llm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Coarse semantic kinds the highlighter assigns to spans of highlighted text.
 */
public enum TokenKind {
    Plain,
    Key,
    StringValue,
    Number,
    Keyword,
    Punctuation;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries<TokenKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TokenKind> getEntries() {
        return ENTRIES;
    }
}
