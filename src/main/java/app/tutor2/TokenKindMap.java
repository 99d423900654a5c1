/*
 * Builds, once, a table that maps each TokenKind ordinal to a branch number from 1 to 6, so code
 * can switch on token kinds by ordinal.
 */
package app.tutor2;

import com.lanvitor.extensivereadingtutor.llm.TokenKind;

public abstract class TokenKindMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array has one slot for each constant in the runtime enum. Kinds not assigned below
        // keep 0.
        int[] mapping = new int[TokenKind.values().length];
        try {
            // If a named constant is missing from the runtime enum, NoSuchFieldError is caught and
            // that entry is skipped. The other entries are still filled.
            mapping[TokenKind.Plain.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TokenKind.Key.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TokenKind.StringValue.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TokenKind.Number.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TokenKind.Keyword.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[TokenKind.Punctuation.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
