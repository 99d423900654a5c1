package app.core;

import java.time.Instant;

/** The clock under the name DatabaseAction gives it: the system's current instant (app.time.Clocks). */
public final class Clock {
    private Clock() {
    }

    public static Instant now() {
        return app.time.Clocks.now();
    }
}
