/*
 * Acts as a Function0 that produces a kotlinx.serialization serializer on demand. invoke reads the
 * kind fixed at construction and returns one of three things: a list serializer around an element
 * serializer, a marked enum serializer, or a serializer taken from another type's companion.
 * Before most returns it reads the companion of a wire type into an unused local, which makes the
 * JVM initialize that class first; slots 10 and 16 skip that step. Nothing but the slot number
 * ties an instance to its serializer, so callers must pass the matching number.
 */
package app.pedagogy.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import com.lanvitor.extensivereadingtutor.pedagogy.AnchorWire;
import com.lanvitor.extensivereadingtutor.pedagogy.CatalogEntryWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ContinuityNoteWire;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluatePayload;
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluatePayloadCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainInputV1;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainInputV1Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainOutputV1;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainOutputV1Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.FragmentWire;
import com.lanvitor.extensivereadingtutor.pedagogy.FragmentWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.LegacyEvalQuestionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWire;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryPacketWire;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryPacketWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionScopeWire;
import com.lanvitor.extensivereadingtutor.pedagogy.RevealedExplanationWire;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.WireConcept;

import java.lang.annotation.Annotation;

/**
 * Supplies one serializer per slot, chosen by kind. Slots 0 to 28 are listed explicitly. Any other
 * value, including a negative one, gets the EvidenceMode serializer from the default branch. Each
 * of the wrapped cases builds a new ArrayListSerializer on every call.
 */
public final class SerializerFactory implements Function0 {
    /**
     * Fixed at construction, and invoke() switches on it each time, so an instance always yields the
     * same slot.
     */
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a raw Object because Function0 is implemented without a type argument, so the caller
     * has to cast the result to the serializer type it expects.
     */
    @Override
    public final Object invoke() {
        // Slots are grouped by the companion read first. 0 to 2 read EvaluateInputV2, 3 to 8
        // EvaluateOutputV2, 9 EvaluatePayload, 11 and 12 ExplainInputV1, 13 to 15 ExplainOutputV1,
        // 17 FragmentWire, 18 and 19 HintOutputV2, 20 MemoryItemWire, 21 to 23 MemoryPacketWire,
        // and 24 onward ObservationOutputV2.
        switch (this.kind) {
            case 0:
                EvaluateInputV2Companion evaluateInputV2Companion = EvaluateInputV2.Companion;
                // Each list case wraps the element type's generated $serializer.INSTANCE, so the
                // returned serializer encodes and decodes a list of that wire type element by
                // element.
                return new ArrayListSerializer(SelectionWire.$serializer.INSTANCE);
            case 1:
                EvaluateInputV2Companion evaluateInputV2Companion2 = EvaluateInputV2.Companion;
                return new ArrayListSerializer(RevealedExplanationWire.$serializer.INSTANCE);
            case 2:
                EvaluateInputV2Companion evaluateInputV2Companion3 = EvaluateInputV2.Companion;
                return new ArrayListSerializer(CatalogEntryWire.$serializer.INSTANCE);
            case 3:
                EvaluateOutputV2Companion evaluateOutputV2Companion = EvaluateOutputV2.Companion;
                // Slot 3 asks SchemaVersion2's companion for its serializer. Slot 10 instead
                // builds a fresh enum serializer from SchemaVersion2.values().
                return SchemaVersion2.Companion.serializer();
            case 4:
                EvaluateOutputV2Companion evaluateOutputV2Companion2 = EvaluateOutputV2.Companion;
                return new ArrayListSerializer(QuestionReviewOutputV2.$serializer.INSTANCE);
            case 5:
                EvaluateOutputV2Companion evaluateOutputV2Companion3 = EvaluateOutputV2.Companion;
                return new ArrayListSerializer(SelectionReviewOutputV2.$serializer.INSTANCE);
            case 6:
                EvaluateOutputV2Companion evaluateOutputV2Companion4 = EvaluateOutputV2.Companion;
                return new ArrayListSerializer(ObservationOutputV2.$serializer.INSTANCE);
            case 7:
                EvaluateOutputV2Companion evaluateOutputV2Companion5 = EvaluateOutputV2.Companion;
                // Slots 7, 15, 18, 22 and 23 all wrap StringSerializer. They differ only in which
                // companion class they initialize first.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                EvaluateOutputV2Companion evaluateOutputV2Companion6 = EvaluateOutputV2.Companion;
                return new ArrayListSerializer(ContinuityNoteWire.$serializer.INSTANCE);
            case 9:
                EvaluatePayloadCompanion evaluatePayloadCompanion = EvaluatePayload.Companion;
                return new ArrayListSerializer(LegacyEvalQuestionWire.$serializer.INSTANCE);
            case 10:
                // Builds a new marked enum serializer under the given serial name on every call.
                // The names and annotations arrays hold one entry per constant, one entry each
                // here. The null annotation entry means that constant carries no annotations.
                return EnumsKt.createMarkedEnumSerializer("com.lanvitor.extensivereadingtutor.pedagogy.EvaluateSchemaVersion", SchemaVersion2.values(), new String[]{"evaluate-v2"}, new Annotation[][]{null});
            case 11:
                ExplainInputV1Companion explainInputV1Companion = ExplainInputV1.Companion;
                // Serializers for the app.learning types in this and the later slots come from
                // each type's own companion and are not built here.
                return app.learning.Depth.Companion.serializer();
            case 12:
                ExplainInputV1Companion explainInputV1Companion2 = ExplainInputV1.Companion;
                return new ArrayListSerializer(QuestionScopeWire.$serializer.INSTANCE);
            case 13:
                ExplainOutputV1Companion explainOutputV1Companion = ExplainOutputV1.Companion;
                // Slot 13 reads the serializer through ExplainSchemaVersion's companion. Slot 16
                // builds an enum serializer for the same values directly.
                return ExplainSchemaVersion.Companion.serializer();
            case 14:
                ExplainOutputV1Companion explainOutputV1Companion2 = ExplainOutputV1.Companion;
                return app.learning.ReviewStatus.Companion.serializer();
            case 15:
                ExplainOutputV1Companion explainOutputV1Companion3 = ExplainOutputV1.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 16:
                // Same pattern as slot 10, applied to ExplainSchemaVersion's values and its one
                // serial name.
                return EnumsKt.createMarkedEnumSerializer("com.lanvitor.extensivereadingtutor.pedagogy.ExplainSchemaVersion", ExplainSchemaVersion.values(), new String[]{"explain-selection-v1"}, new Annotation[][]{null});
            case 17:
                FragmentWireCompanion fragmentWireCompanion = FragmentWire.Companion;
                return new ArrayListSerializer(AnchorWire.$serializer.INSTANCE);
            case 18:
                HintOutputV2Companion hintOutputV2Companion = HintOutputV2.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                HintOutputV2Companion hintOutputV2Companion2 = HintOutputV2.Companion;
                return app.learning.AssistanceLevel.Companion.serializer();
            case 20:
                MemoryItemWireCompanion memoryItemWireCompanion = MemoryItemWire.Companion;
                // Slots 20 and 24 both return SkillType's serializer. They differ only in which
                // companion is read first: MemoryItemWire's here, ObservationOutputV2's there.
                return app.learning.SkillType.Companion.serializer();
            case 21:
                MemoryPacketWireCompanion memoryPacketWireCompanion = MemoryPacketWire.Companion;
                return new ArrayListSerializer(WireConcept.$serializer.INSTANCE);
            case 22:
                MemoryPacketWireCompanion memoryPacketWireCompanion2 = MemoryPacketWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                MemoryPacketWireCompanion memoryPacketWireCompanion3 = MemoryPacketWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                ObservationOutputV2Companion observationOutputV2Companion = ObservationOutputV2.Companion;
                return app.learning.SkillType.Companion.serializer();
            case 25:
                ObservationOutputV2Companion observationOutputV2Companion2 = ObservationOutputV2.Companion;
                return app.learning.ObservationType.Companion.serializer();
            case 26:
                ObservationOutputV2Companion observationOutputV2Companion3 = ObservationOutputV2.Companion;
                // Slots 25 to 28 and the default return app.learning serializers, each after
                // reading ObservationOutputV2's companion.
                return app.learning.Outcome.Companion.serializer();
            case 27:
                ObservationOutputV2Companion observationOutputV2Companion4 = ObservationOutputV2.Companion;
                return app.learning.Confidence.Companion.serializer();
            case 28:
                ObservationOutputV2Companion observationOutputV2Companion5 = ObservationOutputV2.Companion;
                return app.learning.EvidenceSource.Companion.serializer();
            // Slot 29 and every other number outside 0 to 28 land here, so no slot value raises an
            // error in invoke.
            default:
                ObservationOutputV2Companion observationOutputV2Companion6 = ObservationOutputV2.Companion;
                return app.learning.EvidenceMode.Companion.serializer();
        }
    }
}
