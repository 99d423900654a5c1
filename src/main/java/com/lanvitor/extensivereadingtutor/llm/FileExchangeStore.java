package com.lanvitor.extensivereadingtutor.llm;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public final class FileExchangeStore implements ExchangeLog {
    public static final int $stable = 8;
    private final File file;
    private final int limit;
    private final C2.c_2 json;
    /**
     * Guards every read and write of this instance; another store pointed at the same file is not
     * covered by it.
     */
    private final Object lock;

    private static final O1.z_2 json$lambda$0(C2.f $this$Json) {
        $this$Json.c = true;
        return O1.z_2.a;
    }

    public FileExchangeStore(File file, int limit) {
        this.file = file;
        this.limit = limit;
        this.json = N2.k_2.f(builder -> json$lambda$0((C2.f) builder));
        this.lock = new Object();
    }

    /**
     * With bit 2 set in mask the limit argument is ignored and 40 is used.
     */
    public FileExchangeStore(File file, int limit, int mask, d2.f defaultConstructorMarker) {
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
            // Reading and rewriting under one lock keeps two appends on this store from dropping
            // each other's entry.
            write(P1.l_2.n0(f2.a_2.w(exchange), readUnlocked()));
        }
    }

    @Override
    public void clear() {
        Object tmp0_synchronized = this.lock;
        synchronized (tmp0_synchronized) {
            this.file.delete();
            // Also removes a temporary file a failed write may have left behind.
            new File(this.file.getParentFile(), this.file.getName() + ".tmp").delete();
        }
    }

    // Missing, empty or unreadable files yield an empty log.
    private final List<LlmExchange> readUnlocked() {
        if (this.file.exists() && this.file.length() != 0) {
            try {
                C2.c_2 jsonCodec = this.json;
                String text = N2.k_2.d0(this.file);
                return (List) jsonCodec.b(text, new B2.c_2(LlmExchange.Companion.serializer()));
            } catch (Exception e) {
                // A corrupt file reads as empty, so the next append overwrites it with the new
                // entry only.
                return (List) P1.u_2.d;
            }
        }
        return (List) P1.u_2.d;
    }

    // Writes through a temporary file and copies its content when the rename fails.
    private final void write(List<LlmExchange> list) throws FileNotFoundException {
        File parent = this.file.getParentFile();
        // A file with no parent directory is never written; the call just returns.
        if (parent == null) {
            return;
        }
        parent.mkdirs();
        File tmp = new File(parent, this.file.getName() + ".tmp");
        C2.c_2 jsonCodec = this.json;
        List limited = P1.l_2.s0(this.limit, list);
        String text = jsonCodec.c(new B2.c_2(LlmExchange.Companion.serializer()), limited);
        N2.k_2.m0(tmp, text);
        // renameTo can return false, for instance where the target already exists; then content is
        // copied and the temporary removed.
        if (!tmp.renameTo(this.file)) {
            N2.k_2.m0(this.file, N2.k_2.d0(tmp));
            tmp.delete();
        }
    }
}
