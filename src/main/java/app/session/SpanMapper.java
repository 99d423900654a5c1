/*
 * Converts source spans between the SourceSpan record and its serializable SpanDoc form, copying
 * quote, block id and the two code-point offsets field by field. The class also holds one shared
 * Json instance, created when the class is initialized.
 */
package app.session;

import app.serializers.LambdaDispatcher;
import app.learning.ConceptKind;
import app.learning.SourceSpan;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import com.lanvitor.extensivereadingtutor.storage.SpanDoc;

public abstract class SpanMapper {
    /**
     * Built once, during class initialization, with LambdaDispatcher case 16's configuration.
     */
    public static final Json dispatcher = JsonKt.Json(Json.Default, new LambdaDispatcher(16));

    static {
        // Touches ConceptKind so that it is initialized together with this class.
        ConceptKind kind = ConceptKind.LEXICAL;
    }

    public static final SpanDoc toSpanDoc(SourceSpan ref) {
        String quote = ref.quote;
        String s = ref.blockId;
        if (s == null) {
            s = null;
        }

        // Offsets pass through unchanged, so startCodePoint and endCodePoint become SpanDoc start
        // and end. toSpanRecord maps them back, so a span survives the round trip.
        return new SpanDoc(quote, s, ref.startCodePoint, ref.endCodePoint);
    }

    public static final SourceSpan toSpanRecord(SpanDoc doc) {
        String quote = doc.quote;
        String s = doc.blockId;
        if (s == null) {
            s = null;
        }

        return new SourceSpan(quote, s, doc.start, doc.end);
    }
}
