/*
 * Converts learning-domain objects into wire objects and provides helpers for sizing and keying a
 * model request. The fragment and selection mappers copy fields and turn each anchor or span into
 * an AnchorWire, in order. The remaining helpers work from the system and user text or from plain
 * numbers. wireJson is the one shared Json configuration, and PrepareInputFactory also uses it to
 * measure memory size.
 */
package app.pedagogy.core;

import app.serializers.LambdaDispatcher;
import app.learning.BookFragment;
import app.learning.Depth;
import app.learning.FrozenSelection;
import app.learning.LearnerPreferences;
import app.learning.SourceSpan;
import app.learning.TextAnchor;

import app.reader2.TextUtils;

import com.lanvitor.extensivereadingtutor.pedagogy.AnchorWire;
import com.lanvitor.extensivereadingtutor.pedagogy.FragmentWire;
import com.lanvitor.extensivereadingtutor.pedagogy.LessonPolicyWire;
import com.lanvitor.extensivereadingtutor.pedagogy.SelectionWire;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class WireMapper {
        /**
         * Derived from Json.Default with the builder action LambdaDispatcher(11) applies; every
         * encode through this class reuses this single instance.
         */
        public static final Json wireJson = JsonKt.Json(Json.Default, new LambdaDispatcher(11));

        public static final FragmentWire toFragmentWire(BookFragment fragment) {
            String str = fragment.id;
            String str2 = fragment.originalText;
            List list = fragment.anchors;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TextAnchor anchor = (TextAnchor) it.next();
                // Each anchor is copied field for field: start and end code points, block id and
                // quote.
                arrayList.add(new AnchorWire(anchor.startCodePoint, anchor.endCodePoint, anchor.blockId, anchor.quote));
            }
            return new FragmentWire(str, str2, (List) arrayList);
        }

        public static final LessonPolicyWire toLessonPolicyWire(LessonPolicyConfig policy, LearnerPreferences preferences) {
            Depth hintDepth = preferences.hintDepth;
            // DETAILED hint depth gives 4; every other depth, including null, gives 3.
            return new LessonPolicyWire(hintDepth == Depth.DETAILED ? 4 : 3);
        }

        public static final SelectionWire toSelectionWire(FrozenSelection selection) {
            String str = selection.id;
            Iterable list = selection.sourceAnchors;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SourceSpan span = (SourceSpan) it.next();
                // Unlike fragment anchors, span fields may be null: a null start or end becomes 0,
                // a null block id becomes an empty string, and the quote passes as is.
                arrayList.add(new AnchorWire(
                    span.startCodePoint != null ? span.startCodePoint : 0,
                    span.endCodePoint != null ? span.endCodePoint : 0,
                    span.blockId != null ? span.blockId : "",
                    span.quote));
            }
            ArrayList arrayList2 = (ArrayList) arrayList;
            // helpTiming goes over the wire as its enum constant name, so renaming a constant
            // changes the value sent.
            String name = selection.helpTiming.name();
            return new SelectionWire(str, selection.revision, selection.quotedText, arrayList2, selection.requestType, selection.comment, selection.contextBefore, selection.contextAfter, name);
        }

        // Rough token estimate: four UTF-8 bytes per token, at least one.
        public static final int estimateTokens(String system, String user) {
            StringBuilder sb = new StringBuilder();
            sb.append(system);
            sb.append(user);
            // Integer division truncates: 10 ASCII characters in total give 2 tokens, and 3 give
            // 0, which the next line raises to 1. A null argument is appended as the text null and
            // counts 4 bytes.
            int tokens = sb.toString().getBytes(StandardCharsets.UTF_8).length / 4;
            return tokens < 1 ? 1 : tokens;
        }

        public static boolean fitsContext(int difficulty, int loadedModel, int outputChars) {
            // True when difficulty + outputChars + 512 does not exceed loadedModel; for example,
            // 3000 + 500 + 512 = 4012 fits 4096 but not 4000.
            return difficulty + outputChars + 512 <= loadedModel;
        }

        public static final String cacheKey(String model, double radius, int systemTextArgb, String system, String user) {
            StringBuilder sb = new StringBuilder();
            sb.append(model);
            sb.append('|');
            sb.append(radius);
            sb.append('|');
            sb.append(systemTextArgb);
            sb.append('|');
            sb.append(system);
            sb.append('\n');
            sb.append(user);
            // The hashed string joins model, radius, colour int and system with |, then a newline
            // before user; for example m, 0.5, -1, S, U give m|0.5|-1|S\nU. Any change to any of
            // the five inputs gives a different string to hash.
            return TextUtils.hashText(sb.toString());
        }

}
