package app.common;

import java.time.Instant;

/** The lesson code's clock under another of its names: the system's current instant (app.time.Clocks). */
public final class Clock {
    private Clock() {
    }

    public static Instant now() {
        return app.time.Clocks.now();
    }
}
