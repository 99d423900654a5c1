package app.pedagogy.core;

import app.serializers.GeneratedSerializerHelper;
import app.serializers.JsonSerializerWrapper;
import app.serializers.TextSerializer;

import app.learning.AssistanceLevel;
import app.learning.Depth;
import app.learning.Difficulty2;
import app.learning.QuestionPurpose;
import app.learning.QuestionType;
import app.learning.ReadingMode;
import app.learning.RequestType;
import app.learning.ReviewStatus;
import app.learning.SkillType;

import app.functional.NullaryFunction;

import com.lanvitor.extensivereadingtutor.pedagogy.AnchorWire;
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.MemoryItemWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ObservationOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionScopeWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ReportedDifficultyWire;
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionReviewOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionWire;
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire;
import com.lanvitor.extensivereadingtutor.pedagogy.TendencyWire;

import java.lang.annotation.Annotation;

/* Supplies the serializer for one field of the wire classes, chosen by id. */
public final class SerializerProvider implements NullaryFunction {
    /**
     * Selects which field serializer call() returns. The constructor does not check it.
     */
    public final int id;

    /**
     * The id is positional and must match a case in call(). Renumbering or reordering the cases
     * changes which field gets which serializer.
     */
    public SerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Returns a serializer for the given id. Ids 0 to 28 each have a case. Any other value,
     * including negatives, falls to the default text serializer.
     */
    @Override // app.functional.NullaryFunction
    public final Object call() {
        switch (this.id) {
            // Cases that return an enum serializer hand back the result of that enum's companion
            // serializer() call. Cases that use JsonSerializerWrapper build a new wrapper on every
            // call.
            case 0: {
                ObservationOutputV2.Companion companion = ObservationOutputV2.Companion;
                return AssistanceLevel.Companion.serializer();
            }
            case 1: {
                PreferencesWire.Companion companion = PreferencesWire.Companion;
                return Difficulty2.Companion.serializer();
            }
            case 2: {
                PreferencesWire.Companion companion = PreferencesWire.Companion;
                return Depth.Companion.serializer();
            }
            case 3: {
                PrepareInputV2.Companion companion = PrepareInputV2.Companion;
                return new JsonSerializerWrapper(SelectionWire.$serializer.INSTANCE);
            }
            case 4: {
                PrepareMemoryWire.Companion companion = PrepareMemoryWire.Companion;
                return new JsonSerializerWrapper(MemoryItemWire.$serializer.INSTANCE);
            }
            // Cases 4 and 5 return the same MemoryItemWire wrapper, so those two ids can be
            // swapped without changing the result.
            case 5: {
                PrepareMemoryWire.Companion companion = PrepareMemoryWire.Companion;
                return new JsonSerializerWrapper(MemoryItemWire.$serializer.INSTANCE);
            }
            case 6: {
                PrepareMemoryWire.Companion companion = PrepareMemoryWire.Companion;
                return new JsonSerializerWrapper(TendencyWire.$serializer.INSTANCE);
            }
            case 7: {
                PrepareMemoryWire.Companion companion = PrepareMemoryWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 8: {
                PrepareMemoryWire.Companion companion = PrepareMemoryWire.Companion;
                return new JsonSerializerWrapper(ReportedDifficultyWire.$serializer.INSTANCE);
            }
            case 9: {
                PrepareOutputV2.Companion companion = PrepareOutputV2.Companion;
                // Case 9 goes through the companion, while case 12 builds the PrepareSchemaVersion
                // enum serializer directly. Both must keep the same serial names.
                return PrepareSchemaVersion.Companion.serializer();
            }
            case 10: {
                PrepareOutputV2.Companion companion = PrepareOutputV2.Companion;
                return new JsonSerializerWrapper(HintOutputV2.$serializer.INSTANCE);
            }
            case 11: {
                PrepareOutputV2.Companion companion = PrepareOutputV2.Companion;
                return new JsonSerializerWrapper(QuestionOutputV2.$serializer.INSTANCE);
            }
            // The names array and the annotations array are indexed like
            // PrepareSchemaVersion.values(). A new constant needs a matching entry in both arrays.
            // "prepare-v2" is the same string as STRATEGY_V2.prepareTemplateVersion.
            case 12:
                return GeneratedSerializerHelper.createEnumSerializer("com.lanvitor.extensivereadingtutor.pedagogy.PrepareSchemaVersion", PrepareSchemaVersion.values(), new String[]{"prepare-v2"}, new Annotation[][]{null});
            case 13: {
                QuestionOutputV2.Companion companion = QuestionOutputV2.Companion;
                return QuestionType.Companion.serializer();
            }
            case 14: {
                QuestionOutputV2.Companion companion = QuestionOutputV2.Companion;
                return SkillType.Companion.serializer();
            }
            case 15: {
                QuestionOutputV2.Companion companion = QuestionOutputV2.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 16: {
                QuestionOutputV2.Companion companion = QuestionOutputV2.Companion;
                return QuestionPurpose.Companion.serializer();
            }
            case 17: {
                QuestionReviewOutputV2.Companion companion = QuestionReviewOutputV2.Companion;
                return ReadingMode.Companion.serializer();
            }
            case 18: {
                QuestionReviewOutputV2.Companion companion = QuestionReviewOutputV2.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 19: {
                QuestionScopeWire.Companion companion = QuestionScopeWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 20: {
                RubricWire.Companion companion = RubricWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 21: {
                RubricWire.Companion companion = RubricWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 22: {
                RubricWire.Companion companion = RubricWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 23: {
                RubricWire.Companion companion = RubricWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 24: {
                SelectionReviewOutputV2.Companion companion = SelectionReviewOutputV2.Companion;
                return ReviewStatus.Companion.serializer();
            }
            case 25: {
                SelectionReviewOutputV2.Companion companion = SelectionReviewOutputV2.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
            case 26: {
                SelectionWire.Companion companion = SelectionWire.Companion;
                return new JsonSerializerWrapper(AnchorWire.$serializer.INSTANCE);
            }
            case 27: {
                SelectionWire.Companion companion = SelectionWire.Companion;
                return RequestType.Companion.serializer();
            }
            case 28: {
                ShownHintWire.Companion companion = ShownHintWire.Companion;
                return AssistanceLevel.Companion.serializer();
            }
            // This also catches any id past 28, so an unknown id yields a text serializer instead
            // of an error.
            default: {
                ShownHintWire.Companion companion = ShownHintWire.Companion;
                return new JsonSerializerWrapper(TextSerializer.INSTANCE);
            }
        }
    }
}
