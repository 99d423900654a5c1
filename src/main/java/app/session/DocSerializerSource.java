/*
 * Produces, on each invoke, one value chosen by $id. Ids 0 to 22 yield a new kotlinx.serialization
 * list serializer whose element serializer is either the string serializer or the generated
 * serializer of one storage document class. Ids 23 to 28 yield a Compose snapshot state holding a
 * fixed initial value, or Unit for 25. Nothing is cached, so each call builds a fresh object, and
 * the only state is the id fixed at construction.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import com.lanvitor.extensivereadingtutor.storage.FrozenAssistDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenExplDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenSelDoc;
import com.lanvitor.extensivereadingtutor.storage.QuestionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.SelectionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.SpanDoc;

import androidx.compose.runtime.SnapshotStateKt;

// One class for several factory lambdas; $id selects which value is produced.
public final class DocSerializerSource implements Function0 {
    /**
     * Set once in the constructor and never changed, so one instance returns the same kind of
     * value on every invoke. The id is not range-checked, and ids outside 0 to 28 fall to the
     * default branch.
     */
    public final int $id;

    public DocSerializerSource(int p0) {
        $id = p0;
    }

    @Override
    public Object invoke() {
        // Ids 0, 1, 5, 6, 8, 9, 12, 14, 15, 17, 18, 19, 20 and 22 all build the same
        // list-of-strings serializer. Those cases differ only by id, not by result.
        switch ($id) {
            case 0: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 1: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 2:
                // The element serializer is the generated $serializer singleton of the document
                // class, so this list serializer encodes and decodes List<FrozenSelDoc>. Cases 3,
                // 4, 13 and 16 follow the same pattern with their own classes.
                return new ArrayListSerializer(FrozenSelDoc.$serializer.INSTANCE);

            case 3:
                return new ArrayListSerializer(FrozenExplDoc.$serializer.INSTANCE);

            case 4:
                return new ArrayListSerializer(FrozenAssistDoc.$serializer.INSTANCE);

            case 5: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 6: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 7:
                // Ids 7, 10, 11 and 21 all give a serializer for lists of SpanDoc, the document
                // form that SpanMapper converts to and from SourceSpan.
                return new ArrayListSerializer(SpanDoc.$serializer.INSTANCE);

            case 8: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 9: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 10:
                return new ArrayListSerializer(SpanDoc.$serializer.INSTANCE);

            case 11:
                return new ArrayListSerializer(SpanDoc.$serializer.INSTANCE);

            case 12: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 13:
                return new ArrayListSerializer(QuestionReviewDoc.$serializer.INSTANCE);

            case 14: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 15: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 16:
                return new ArrayListSerializer(SelectionReviewDoc.$serializer.INSTANCE);

            case 17: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 18: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 19: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 20: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 21:
                return new ArrayListSerializer(SpanDoc.$serializer.INSTANCE);

            case 22: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new ArrayListSerializer(serializer);
            }
            case 23:
                // With structuralEqualityPolicy, writing a value that equals the current one by
                // equals counts as no change, so writing false again triggers no recomposition.
                // Ids 23 and 26 both start at false.
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

            case 24:
                // Starts at the string "reading"; ids 27 and 28 likewise start at "words" and
                // "all".
                return SnapshotStateKt.mutableStateOf("reading", SnapshotStateKt.structuralEqualityPolicy());

            case 25:
                // Returns the shared Unit singleton rather than a new object, unlike every other
                // branch.
                return Unit.INSTANCE;

            case 26:
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

            case 27:
                return SnapshotStateKt.mutableStateOf("words", SnapshotStateKt.structuralEqualityPolicy());

            case 28:
                return SnapshotStateKt.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());

            default:
                // Reached for any id below 0 or above 28, and yields a string state like cases 24,
                // 27 and 28.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
