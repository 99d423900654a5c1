/*
 * Keeps a JSON log of LLM exchanges in one file, newest first and capped at limit entries. Every
 * public operation holds a private lock, so the read-modify-write in append cannot interleave with
 * another call on the same instance. Writes go to a sibling ".tmp" file that is then renamed over
 * the log. clear removes both the log and that temporary file.
 */
package com.lanvitor.extensivereadingtutor.llm;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class FileExchangeStore implements ExchangeStore {
    public static final int $stable = 8;
    private final File file;
    private final int limit;
    private final Json json;
    private final Object lock;

    /**
     * Unknown keys are ignored, so stored records that carry extra fields still decode.
     */
    public static final Unit configureJson(JsonBuilder $this$Json) {
        $this$Json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public FileExchangeStore(File file, int limit) {
        this.file = file;
        this.limit = limit;
        this.json = JsonKt.Json(Json.Default, builder -> configureJson(builder));
        this.lock = new Object();
    }

    public FileExchangeStore(File file, int limit, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of mask is set, the given limit is replaced by 40.
        this(file, (mask & 2) != 0 ? 40 : limit);
    }

    @Override
    public List<LlmExchange> list() {
        Object tmp0_synchronized = this.lock;
        synchronized (tmp0_synchronized) {
            return readUnlocked();
        }
    }

    @Override
    public void append(LlmExchange exchange) throws FileNotFoundException {
        Object tmp0_synchronized = this.lock;
        synchronized (tmp0_synchronized) {
            // The new exchange is placed before the existing ones, and write then keeps only the
            // first limit entries. For example, with limit 40 and 40 stored, the result is the new
            // exchange plus the 39 newest. If the existing file cannot be decoded, it is read as
            // empty, so the file is rewritten holding only the new entry.
            write(CollectionsKt.plus((Collection<LlmExchange>) CollectionsKt.listOf(exchange), (Iterable<LlmExchange>) readUnlocked()));
        }
    }

    @Override
    public void clear() {
        Object tmp0_synchronized = this.lock;
        synchronized (tmp0_synchronized) {
            // Both files are deleted under the lock, so a write in progress cannot recreate the
            // temporary file between the two deletes.
            this.file.delete();
            new File(this.file.getParentFile(), this.file.getName() + ".tmp").delete();
        }
    }

    // Missing, empty or unreadable files yield an empty log.
    private final List<LlmExchange> readUnlocked() {
        if (this.file.exists() && this.file.length() != 0) {
            try {
                Json jsonCodec = this.json;
                String text = FilesKt.readText(this.file, Charsets.UTF_8);
                return (List) jsonCodec.decodeFromString(BuiltinSerializersKt.ListSerializer(LlmExchange.Companion.serializer()), text);
            } catch (Exception e) {
                return (List) CollectionsKt.emptyList();
            }
        }
        return (List) CollectionsKt.emptyList();
    }

    // Writes through a temporary file and copies its content when the rename fails.
    private final void write(List<LlmExchange> list) throws FileNotFoundException {
        File parent = this.file.getParentFile();
        // A path with no parent directory gets no write at all.
        if (parent == null) {
            return;
        }
        parent.mkdirs();
        File tmp = new File(parent, this.file.getName() + ".tmp");
        Json jsonCodec = this.json;
        // Truncation happens at write time; with limit 0, an empty list is stored.
        List<LlmExchange> limited = CollectionsKt.take(list, this.limit);
        String text = jsonCodec.encodeToString(BuiltinSerializersKt.ListSerializer(LlmExchange.Companion.serializer()), limited);
        FilesKt.writeText(tmp, text, Charsets.UTF_8);
        // After a successful rename the temporary file is gone; only the fallback path has to
        // delete it.
        if (!tmp.renameTo(this.file)) {
            FilesKt.writeText(this.file, FilesKt.readText(tmp, Charsets.UTF_8), Charsets.UTF_8);
            tmp.delete();
        }
    }
}
