package app.tutor;

import app.learning.Difficulty;

/**
 * SessionParseBlock's switch over the reported difficulty: 1 for TOO_HARD (shorter fragments
 * next), 2 for TOO_EASY (longer ones), 0 for JUST_RIGHT.
 */
final class WhenMappings {
    static final int[] $EnumSwitchMapping$0 = new int[Difficulty.values().length];

    static {
        $EnumSwitchMapping$0[Difficulty.TOO_HARD.ordinal()] = 1;
        $EnumSwitchMapping$0[Difficulty.TOO_EASY.ordinal()] = 2;
    }

    private WhenMappings() {
    }
}
