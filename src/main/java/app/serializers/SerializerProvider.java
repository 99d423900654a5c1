/*
 * Supplies a kotlinx.serialization descriptor or serializer chosen by a selector fixed at
 * construction, one per invoke call. Selectors 5 to 19 build simple enum serializers from a serial
 * name and an app enum's values array. Selectors 20 to 25 and the default return enum serializers
 * from a Companion or string-list serializers. Selectors 26 to 28 wrap wire types' generated
 * serializers in list serializers. The createSimpleEnumSerializer and ArrayListSerializer cases
 * build a new object on each call, so callers that reuse a serializer must keep it.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import app.learning.AssistanceLevel;
import app.learning.Confidence;
import app.learning.Depth;
import app.learning.Difficulty;
import app.learning.EvidenceMode;
import app.learning.EvidenceSource;
import app.learning.ObservationType;
import app.learning.Outcome;
import app.learning.PreferredDifficulty;
import app.learning.QuestionPurpose;
import app.learning.QuestionType;
import app.learning.ReadingMode;
import app.learning.RequestType;
import app.learning.ReviewStatus;
import app.learning.SkillType;

import com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWire;
import com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire;

/**
 * A supplier that picks one serializer by selector. Cases 0 to 4 give, in that order, the
 * descriptors of the five elements registered by LambdaDispatcher selector 0, so their positions
 * must stay aligned with that list.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Any value outside 0 to 28 falls to the default branch.
     */
    public final int selector;

    public SerializerProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 1:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 2:
                // Taken as element 2 of JsonElementSerializer's descriptor, the slot this code
                // pairs with the JsonLiteral name, so it relies on that descriptor's element
                // order.
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 3:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 4:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 5:
                // The string becomes the enum descriptor's serial name, and the constants of the
                // passed array define the accepted names. Changing either one changes which stored
                // or exchanged JSON decodes.
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.AnswerVerdict", ReadingMode.values());
            case 6:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.AssistanceLevel", AssistanceLevel.values());
            case 7:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.Confidence", Confidence.values());
            case 8:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.DifficultyPreference", PreferredDifficulty.values());
            case 9:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceMode", EvidenceMode.values());
            case 10:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.EvidenceSource", EvidenceSource.values());
            case 11:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.HintDepth", Depth.values());
            case 12:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.ObservationType", ObservationType.values());
            case 13:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.Outcome", Outcome.values());
            case 14:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.QuestionPurpose", QuestionPurpose.values());
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.QuestionType", QuestionType.values());
            case 16:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SelectionRequestType", RequestType.values());
            case 17:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SelectionReviewStatus", ReviewStatus.values());
            case 18:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SkillType", SkillType.values());
            case 19:
                return EnumsKt.createSimpleEnumSerializer("com.lanvitor.extensivereadingtutor.domain.SubjectiveDifficulty", Difficulty.values());
            case 20:
                {
                    AssistanceWireCompanion assistanceWireCompanion = AssistanceWire.Companion;
                    // Returns the enum's own serializer from its Companion; cases 22 to 24 and the
                    // default do the same for other enums.
                    return AssistanceLevel.Companion.serializer();
                }
            case 21:
                {
                    AssistanceWireCompanion assistanceWireCompanion = AssistanceWire.Companion;
                    return new ArrayListSerializer(StringSerializer.INSTANCE);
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
                    return new ArrayListSerializer(StringSerializer.INSTANCE);
                }
            case 26:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    // Lists of wire objects use each wire type's generated $serializer singleton
                    // as the element serializer inside ArrayListSerializer.
                    return new ArrayListSerializer(EvalQuestionWire.$serializer.INSTANCE);
                }
            case 27:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return new ArrayListSerializer(ShownHintWire.$serializer.INSTANCE);
                }
            case 28:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return new ArrayListSerializer(AssistanceWire.$serializer.INSTANCE);
                }
            default:
                {
                    EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                    return Difficulty.Companion.serializer();
                }
        }
    }
}
