/*
 * Applies a string key and value in one of three ways chosen by variant, and invoke returns
 * whatever that path produces. Variant 0 adds the pair to a LessonPanel's entries map and returns
 * a copy of the panel. Variant 1 passes the pair with a DbConnection to RoomReadingDao.applyEntry,
 * and any other variant passes it to RoomReadingDao.queryEntry.
 */
package app.tutor2;

import checks.Checks;

import com.lanvitor.extensivereadingtutor.storage.room.RoomReadingDao;
import db.DbConnection;
import app.functional.UnaryFunction;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyValueUpdate implements UnaryFunction {
    public final int variant;
    public final String key;
    public final String value;

    public KeyValueUpdate(String key, int variant, String value) {
        this.variant = variant;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                LessonPanel lessonPanel = (LessonPanel) obj;
                Checks.checkParameter(lessonPanel, "it");
                Map entries = lessonPanel.entries;
                Checks.checkParameter(entries, "<this>");
                boolean empty = entries.isEmpty();
                String key = this.key;
                String value = this.value;
                Map map;
                // An empty map becomes an immutable singleton map. Otherwise the entries are
                // copied into a LinkedHashMap, so the panel's own map is left unmodified and
                // insertion order is kept; an existing key is overwritten in place, so {a=1} plus
                // (a, 2) gives {a=2}.
                if (empty) {
                    map = Collections.singletonMap(key, value);
                    Checks.checkExpression(map, "singletonMap(...)");
                } else {
                    AbstractMap linkedHashMap = new LinkedHashMap(entries);
                    linkedHashMap.put(key, value);
                    map = linkedHashMap;
                }
                return LessonPanel.copy(lessonPanel, null, map, null, false, null, 524031);
            }
            case 1: {
                String value = this.value;
                DbConnection connection = (DbConnection) obj;
                return RoomReadingDao.applyEntry(this.key, value, connection);
            }
            default: {
                String value = this.value;
                DbConnection connection = (DbConnection) obj;
                return RoomReadingDao.queryEntry(this.key, value, connection);
            }
        }
    }
}
