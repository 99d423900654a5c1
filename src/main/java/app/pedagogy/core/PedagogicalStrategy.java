package app.pedagogy.core;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Pairs a strategy version with its prepare and evaluate template versions and the rule list.
 * Equality and hashing cover all four fields.
 */
public final class PedagogicalStrategy {

    /**
     * The rule list is ordered, and List equality compares element by element. Reordering these
     * rules therefore makes an unequal strategy.
     */
    public static final PedagogicalStrategy STRATEGY_V1 = new PedagogicalStrategy("strategy-v1", "prepare-v1", CollectionsKt.listOf(new String[]{"Keep the original book text exactly. Never rewrite, shorten, or silently correct it.", "Do not give a full translation before the student answers.", "Ask for an independent interpretation first.", "Adapt the amount of help to the learner preferences, but do not explain every hard word in advance.", "After the answer, explain mistakes and nuance.", "Point out inferences the text does not support.", "Sometimes check a concept that still needs review.", "Do not turn every lesson into a vocabulary quiz."}), "evaluate-v1");

    /**
     * Its prepare version "prepare-v2" is the serial name used for PrepareSchemaVersion in
     * SerializerProvider. Changing one means changing the other.
     */
    public static final PedagogicalStrategy STRATEGY_V2 = new PedagogicalStrategy("strategy-v2", "prepare-v2", CollectionsKt.listOf("strategy-v2 uses PromptPack and OUTPUT_SCHEMA. The application owns state."), "evaluate-v2");

    public final String version;

    public final String prepareTemplateVersion;

    public final String evaluateTemplateVersion;

    public final List rules;

    /**
     * The argument order differs from the field order: rules comes before evaluateTemplateVersion.
     * Both constants above rely on this order.
     */
    public PedagogicalStrategy(String version, String prepareTemplateVersion, List rules, String evaluateTemplateVersion) {
        this.version = version;
        this.prepareTemplateVersion = prepareTemplateVersion;
        this.evaluateTemplateVersion = evaluateTemplateVersion;
        this.rules = rules;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PedagogicalStrategy)) {
            return false;
        }
        PedagogicalStrategy pedagogicalStrategy = (PedagogicalStrategy) obj;
        if (!Intrinsics.areEqual(this.version, pedagogicalStrategy.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepareTemplateVersion, pedagogicalStrategy.prepareTemplateVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evaluateTemplateVersion, pedagogicalStrategy.evaluateTemplateVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.rules, pedagogicalStrategy.rules);
    }

    @Override
    public final int hashCode() {
        // Covers the same four fields as equals. Keep the two in step when adding a field.
        return this.rules.hashCode() + HashUtil.hashStep(HashUtil.hashStep(this.version.hashCode() * 31, 31, this.prepareTemplateVersion), 31, this.evaluateTemplateVersion);
    }

    @Override
    public final String toString() {
        return "PedagogicalStrategy(version=" + this.version + ", prepareTemplateVersion=" + this.prepareTemplateVersion + ", evaluateTemplateVersion=" + this.evaluateTemplateVersion + ", rules=" + this.rules + ")";
    }
}
