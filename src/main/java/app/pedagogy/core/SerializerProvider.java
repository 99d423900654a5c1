/*
 * Works as a Kotlin zero-argument function that builds a kotlinx serializer only when invoked. The
 * integer id fixed at construction picks the case. Enum fields get their enum companion's
 * serializer, list fields get an ArrayListSerializer around an element serializer, and id 12
 * builds a marked enum serializer for SchemaVersion directly. Ids 0 through 28 each have a case,
 * and any other value, including negative ones, reaches the default case.
 */
package app.pedagogy.core;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.learning.AssistanceLevel;
import app.learning.Depth;
import app.learning.PreferredDifficulty;
import app.learning.QuestionPurpose;
import app.learning.QuestionType;
import app.learning.ReadingMode;
import app.learning.RequestType;
import app.learning.ReviewStatus;
import app.learning.SkillType;

import kotlin.jvm.functions.Function0;

import com.lanvitor.extensivereadingtutor.pedagogy.AnchorWire;
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionScopeWire;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionScopeWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.ReportedDifficultyWire;
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire;
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2Companion;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWireCompanion;
import com.lanvitor.extensivereadingtutor.pedagogy.TendencyWire;

import java.lang.annotation.Annotation;

/* Supplies the serializer for one field of the wire classes, chosen by id. */
public final class SerializerProvider implements Function0 {
    /**
     * Selects which field serializer invoke() returns. The constructor does not check it.
     */
    public final int id;

    /**
     * The id is positional and must match a case in invoke(). Renumbering or reordering the cases
     * changes which field gets which serializer.
     */
    public SerializerProvider(int id) {
        // The id is only stored. A value with no case is noticed nowhere, and invoke() then
        // returns a string-list serializer instead of failing.
        this.id = id;
    }

    /**
     * invoke() returns Object, so callers cast the result to the serializer type they expect. It
     * can be called any number of times with the same id.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, new SerializerProvider(4).invoke() returns an ArrayListSerializer over
        // MemoryItemWire's serializer. Id 5 gives the same kind of serializer, but as a separate
        // instance on each call.
        switch (this.id) {
            // Cases that return an enum serializer hand back the result of that enum's companion
            // serializer() call. Cases that use ArrayListSerializer build a new wrapper on every
            // call.
            case 0: {
                // The Companion read in each case names the wire class that owns the field. Here
                // it is ObservationOutputV2, and the same AssistanceLevel serializer comes back
                // again at id 28 for ShownHintWire.
                ObservationOutputV2Companion companion = ObservationOutputV2.Companion;
                return AssistanceLevel.Companion.serializer();
            }
            case 1: {
                // Ids 1 and 2 both belong to PreferencesWire and differ only in the enum:
                // PreferredDifficulty here, Depth next.
                PreferencesWireCompanion companion = PreferencesWire.Companion;
                return PreferredDifficulty.Companion.serializer();
            }
            case 2: {
                PreferencesWireCompanion companion = PreferencesWire.Companion;
                return Depth.Companion.serializer();
            }
            case 3: {
                PrepareInputV2Companion companion = PrepareInputV2.Companion;
                // The element serializer is each wire type's generated $serializer singleton, and
                // only the outer list wrapper is newly built.
                return new ArrayListSerializer(SelectionWire.$serializer.INSTANCE);
            }
            case 4: {
                // Ids 4 through 8 all belong to PrepareMemoryWire: two MemoryItemWire lists, then
                // tendencies, strings and reported difficulties.
                PrepareMemoryWireCompanion companion = PrepareMemoryWire.Companion;
                return new ArrayListSerializer(MemoryItemWire.$serializer.INSTANCE);
            }
            case 5: {
                PrepareMemoryWireCompanion companion = PrepareMemoryWire.Companion;
                return new ArrayListSerializer(MemoryItemWire.$serializer.INSTANCE);
            }
            case 6: {
                PrepareMemoryWireCompanion companion = PrepareMemoryWire.Companion;
                return new ArrayListSerializer(TendencyWire.$serializer.INSTANCE);
            }
            case 7: {
                PrepareMemoryWireCompanion companion = PrepareMemoryWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 8: {
                PrepareMemoryWireCompanion companion = PrepareMemoryWire.Companion;
                return new ArrayListSerializer(ReportedDifficultyWire.$serializer.INSTANCE);
            }
            case 9: {
                PrepareOutputV2Companion companion = PrepareOutputV2.Companion;
                // This returns whatever SchemaVersion's companion supplies, whereas id 12 builds a
                // new marked enum serializer for the same enum on every call.
                return SchemaVersion.Companion.serializer();
            }
            case 10: {
                PrepareOutputV2Companion companion = PrepareOutputV2.Companion;
                return new ArrayListSerializer(HintOutputV2.$serializer.INSTANCE);
            }
            case 11: {
                PrepareOutputV2Companion companion = PrepareOutputV2.Companion;
                return new ArrayListSerializer(QuestionOutputV2.$serializer.INSTANCE);
            }
            // The names array and the annotations array are indexed like
            // SchemaVersion.values(). A new constant needs a matching entry in both arrays.
            // "prepare-v2" is the same string as STRATEGY_V2.prepareTemplateVersion.
            case 12:
                // The serial name passed is the qualified name PrepareSchemaVersion in the wire
                // package, not this class's own name, so the descriptor reports that name. The
                // single null row means the one entry carries no annotations.
                return EnumsKt.createMarkedEnumSerializer("com.lanvitor.extensivereadingtutor.pedagogy.PrepareSchemaVersion", SchemaVersion.values(), new String[]{"prepare-v2"}, new Annotation[][]{null});
            case 13: {
                QuestionOutputV2Companion companion = QuestionOutputV2.Companion;
                // Ids 13 to 16 belong to QuestionOutputV2: question type, skill type, a list of
                // strings, and question purpose.
                return QuestionType.Companion.serializer();
            }
            case 14: {
                QuestionOutputV2Companion companion = QuestionOutputV2.Companion;
                return SkillType.Companion.serializer();
            }
            case 15: {
                QuestionOutputV2Companion companion = QuestionOutputV2.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 16: {
                QuestionOutputV2Companion companion = QuestionOutputV2.Companion;
                return QuestionPurpose.Companion.serializer();
            }
            case 17: {
                QuestionReviewOutputV2Companion companion = QuestionReviewOutputV2.Companion;
                // QuestionReviewOutputV2 takes ReadingMode here and a list of strings at id 18.
                return ReadingMode.Companion.serializer();
            }
            case 18: {
                QuestionReviewOutputV2Companion companion = QuestionReviewOutputV2.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 19: {
                QuestionScopeWireCompanion companion = QuestionScopeWire.Companion;
                // Ids 15, 18 through 23, 25 and the default return the same list-of-strings shape.
                // Only the owning class read in each case tells them apart.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 20: {
                RubricWireCompanion companion = RubricWire.Companion;
                // RubricWire has four consecutive ids, 20 through 23, and each one is a list of
                // strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 21: {
                RubricWireCompanion companion = RubricWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 22: {
                RubricWireCompanion companion = RubricWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 23: {
                RubricWireCompanion companion = RubricWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 24: {
                SelectionReviewOutputV2Companion companion = SelectionReviewOutputV2.Companion;
                // SelectionReviewOutputV2 takes ReviewStatus here and a list of strings at id 25.
                return ReviewStatus.Companion.serializer();
            }
            case 25: {
                SelectionReviewOutputV2Companion companion = SelectionReviewOutputV2.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 26: {
                SelectionWireCompanion companion = SelectionWire.Companion;
                // SelectionWire has an anchor list at id 26 and a RequestType enum at id 27.
                // PrepareInputV2 at id 3 holds a list of SelectionWire.
                return new ArrayListSerializer(AnchorWire.$serializer.INSTANCE);
            }
            case 27: {
                SelectionWireCompanion companion = SelectionWire.Companion;
                return RequestType.Companion.serializer();
            }
            case 28: {
                ShownHintWireCompanion companion = ShownHintWire.Companion;
                // This is the same AssistanceLevel enum serializer as id 0, here for
                // ShownHintWire.
                return AssistanceLevel.Companion.serializer();
            }
            default: {
                // This handles id 29 and every unmatched value, returning a list-of-strings
                // serializer for ShownHintWire rather than throwing.
                ShownHintWireCompanion companion = ShownHintWire.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
        }
    }
}
