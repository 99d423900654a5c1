package app.time;

import java.time.Instant;

/** The lesson code's clock: the system's current instant. */
public final class TimeSource {
    private TimeSource() {
    }

    public static Instant now() {
        return Instant.now();
    }
}
