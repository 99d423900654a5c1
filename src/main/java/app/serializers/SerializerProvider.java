package app.serializers;

import builtins.GeneratedSerializerHelper;
import builtins.JsonSerializerWrapper;
import builtins.StringSerializer;

import com.lanvitor.extensivereadingtutor.domain.AnswerVerdict;
import com.lanvitor.extensivereadingtutor.domain.AssistanceLevel;
import com.lanvitor.extensivereadingtutor.domain.Confidence;
import com.lanvitor.extensivereadingtutor.domain.DifficultyPreference;
import com.lanvitor.extensivereadingtutor.domain.EvidenceMode;
import com.lanvitor.extensivereadingtutor.domain.EvidenceSource;
import com.lanvitor.extensivereadingtutor.domain.HintDepth;
import com.lanvitor.extensivereadingtutor.domain.ObservationType;
import com.lanvitor.extensivereadingtutor.domain.Outcome;
import com.lanvitor.extensivereadingtutor.domain.QuestionPurpose;
import com.lanvitor.extensivereadingtutor.domain.QuestionType;
import com.lanvitor.extensivereadingtutor.domain.SelectionRequestType;
import com.lanvitor.extensivereadingtutor.domain.SelectionReviewStatus;
import com.lanvitor.extensivereadingtutor.domain.SkillType;
import com.lanvitor.extensivereadingtutor.domain.SubjectiveDifficulty;

import app.functional.NullaryFunction;

import com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWire;
import com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire;

/**
 * A supplier that picks one serializer by selector. Cases 0 to 4 back, in that order, the five
 * elements registered by LambdaDispatcher selector 0, so their positions must stay aligned with
 * that list.
 */
public final class SerializerProvider implements NullaryFunction {
    public final int selector;

    public SerializerProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            case 0:
                return ProviderResponse.INSTANCE;
            case 1:
                return ChatApiKt.INSTANCE;
            case 2:
                return ExchangeLogKt.INSTANCE;
            case 3:
                return ObjectEntrySerializer.INSTANCE;
            case 4:
                return ObjectSerializer.INSTANCE;
            case 5:
                // Each enum case passes the enum's fully qualified name as a string literal
                // alongside values(). Nothing ties the string to the class at compile time, so
                // moving or renaming an enum needs the string updated by hand.
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.AnswerVerdict", AnswerVerdict.values());
            case 6:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.AssistanceLevel", AssistanceLevel.values());
            case 7:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.Confidence", Confidence.values());
            case 8:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.DifficultyPreference", DifficultyPreference.values());
            case 9:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceMode", EvidenceMode.values());
            case 10:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceSource", EvidenceSource.values());
            case 11:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.HintDepth", HintDepth.values());
            case 12:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.ObservationType", ObservationType.values());
            case 13:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.Outcome", Outcome.values());
            case 14:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.QuestionPurpose", QuestionPurpose.values());
            case 15:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.QuestionType", QuestionType.values());
            case 16:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.SelectionRequestType", SelectionRequestType.values());
            case 17:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.SelectionReviewStatus", SelectionReviewStatus.values());
            case 18:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.SkillType", SkillType.values());
            case 19:
                return GeneratedSerializerHelper.enumSerializer("com.lanvitor.extensivereadingtutor.domain.SubjectiveDifficulty", SubjectiveDifficulty.values());
            case 20:
                {
                    // Cases 20 to 29 supply serializers for fields of the wire classes, grouped by
                    // the companion each block reads: 20 and 21 for AssistanceWire, 22 to 25 for
                    // EvalQuestionWire, and 26 onward for EvaluateInputV2.
                    AssistanceWireCompanion assistanceWireCompanion = AssistanceWire.Companion;
                    return AssistanceLevel.Companion.serializer();
                }
            case 21:
                {
                    AssistanceWireCompanion assistanceWireCompanion = AssistanceWire.Companion;
                    // The string serializer is wrapped rather than returned bare, the same as in
                    // case 25.
                    return new JsonSerializerWrapper(StringSerializer.INSTANCE);
                }
            case 22:
                {
                    EvalQuestionWireCompanion evalQuestionWireCompanion = EvalQuestionWire.Companion;
                    return QuestionType.Companion.serializer();
                }
            case 23:
                {
                    EvalQuestionWireCompanion evalQuestionWireCompanion = EvalQuestionWire.Companion;
                    return SkillType.Companion.serializer();
                }
            case 24:
                {
                    EvalQuestionWireCompanion evalQuestionWireCompanion = EvalQuestionWire.Companion;
                    return QuestionPurpose.Companion.serializer();
                }
            case 25:
                {
                    EvalQuestionWireCompanion evalQuestionWireCompanion = EvalQuestionWire.Companion;
                    return new JsonSerializerWrapper(StringSerializer.INSTANCE);
                }
            case 26:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    // Cases 26 to 28 wrap the generated serializers of the nested wire classes
                    // instead of building new ones.
                    return new JsonSerializerWrapper(EvalQuestionWire.$serializer.INSTANCE);
                }
            case 27:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return new JsonSerializerWrapper(ShownHintWire.$serializer.INSTANCE);
                }
            case 28:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return new JsonSerializerWrapper(AssistanceWire.$serializer.INSTANCE);
                }
            // This branch serves selector 29 and any other unlisted value, so an out-of-range
            // selector silently yields the SubjectiveDifficulty serializer.
            default:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return SubjectiveDifficulty.Companion.serializer();
                }
        }
    }
}
