package app.session;

import B2.JsonSerializerWrapper;
import B2.StringSerializer;

import O1.Unit;

import com.lanvitor.extensivereadingtutor.storage.FrozenAssistDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenExplDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenSelDoc;
import com.lanvitor.extensivereadingtutor.storage.QuestionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.SelectionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.SpanDoc;

import app.functional.NullaryFunction;

import I.ComposeUtil;

// One class for several factory lambdas; $id selects which value is produced.
public final class DocSerializerSource implements NullaryFunction {
    public final int $id;

    public DocSerializerSource(int p0) {
        $id = p0;
    }

    /**
     * The result is positional by id. Merging, removing or reordering cases changes what existing
     * ids produce.
     */
    @Override
    public Object call() {
        switch ($id) {
            case 0: {
                // Ids 0, 1, 5, 6, 8, 9, 12, 14, 15, 17-20 and 22 all yield the same string
                // serializer wrapper.
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 1: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 2:
                // Each call builds a new wrapper, though the wrapped serializer is a shared
                // INSTANCE.
                return new JsonSerializerWrapper(FrozenSelDoc.$serializer.INSTANCE);

            case 3:
                return new JsonSerializerWrapper(FrozenExplDoc.$serializer.INSTANCE);

            case 4:
                return new JsonSerializerWrapper(FrozenAssistDoc.$serializer.INSTANCE);

            case 5: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 6: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 7:
                // Ids 7, 10, 11 and 21 all wrap the SpanDoc serializer.
                return new JsonSerializerWrapper(SpanDoc.$serializer.INSTANCE);

            case 8: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 9: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 10:
                return new JsonSerializerWrapper(SpanDoc.$serializer.INSTANCE);

            case 11:
                return new JsonSerializerWrapper(SpanDoc.$serializer.INSTANCE);

            case 12: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 13:
                return new JsonSerializerWrapper(QuestionReviewDoc.$serializer.INSTANCE);

            case 14: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 15: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 16:
                return new JsonSerializerWrapper(SelectionReviewDoc.$serializer.INSTANCE);

            case 17: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 18: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 19: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 20: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 21:
                return new JsonSerializerWrapper(SpanDoc.$serializer.INSTANCE);

            case 22: {
                StringSerializer serializer = StringSerializer.INSTANCE;
                return new JsonSerializerWrapper(serializer);
            }
            case 23:
                // Ids 23 to 28 produce state holders or Unit instead of serializers, so callers
                // must cast by id.
                return ComposeUtil.stateOf(false);

            case 24:
                return ComposeUtil.stateOf("reading");

            case 25:
                // Returns the shared Unit singleton, not a new object.
                return Unit.INSTANCE;

            case 26:
                return ComposeUtil.stateOf(false);

            case 27:
                return ComposeUtil.stateOf("words");

            case 28:
                return ComposeUtil.stateOf("all");

            default:
                // Negative ids and any id above 28 fall through to a state holding the empty
                // string.
                return ComposeUtil.stateOf("");
        }
    }
}
