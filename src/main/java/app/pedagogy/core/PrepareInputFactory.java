/*
 * Assembles the PrepareInputV2 wire object and measures the size of the memory payload.
 * buildPrepareInput converts the book fragment and each frozen selection with WireMapper, then
 * packs them with preferences, lesson policy, memory and the system text colour string.
 * serializedSize encodes memory with WireMapper's shared Json configuration and returns the byte
 * count.
 */
package app.pedagogy.core;

import app.learning.BookFragment;
import app.learning.FrozenSelection;

import com.lanvitor.extensivereadingtutor.pedagogy.FragmentWire;
import com.lanvitor.extensivereadingtutor.pedagogy.LessonPolicyWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;

public final class PrepareInputFactory {
        /**
         * Holds a LessonPolicyConfig made by its no-argument constructor, whatever variant is
         * given.
         */
        public final LessonPolicyConfig memory;

        public PrepareInputFactory(int variant) {
            // Every variant starts from the same default policy config.
            switch (variant) {
                case 1:
                    {
                        this.memory = new LessonPolicyConfig();
                        return;
                    }
                default:
                    {
                        this.memory = new LessonPolicyConfig();
                        return;
                    }
            }
        }

        public static final PrepareInputV2 buildPrepareInput(BookFragment fragment, PreferencesWire preferences, LessonPolicyWire lessonPolicy, ArrayList selections, PrepareMemoryWire memory, String systemTextArgb) {
            FragmentWire fragmentWire = WireMapper.toFragmentWire(fragment);
            // Presized to the number of selections; the selection wires keep the input order.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
            Iterator it = selections.iterator();
            while (it.hasNext()) {
                arrayList2.add(WireMapper.toSelectionWire((FrozenSelection) it.next()));
            }
            // systemTextArgb is passed through unchanged as the second argument, between the
            // fragment and the preferences.
            return new PrepareInputV2(fragmentWire, systemTextArgb, preferences, lessonPolicy, arrayList2, memory);
        }

        public static final int serializedSize(PrepareMemoryWire memory) {
            Json codec = WireMapper.wireJson;
            // Counts UTF-8 bytes, not characters, so each CJK character such as 把 adds 3 to the
            // result.
            return codec.encodeToString((KSerializer) PrepareMemoryWire.Companion.serializer(), memory).getBytes(StandardCharsets.UTF_8).length;
        }

}
