package app.time;

import java.time.Instant;

/** The lesson code's clock under its other name: the system's current instant. */
public final class Clocks {
    private Clocks() {
    }

    public static Instant now() {
        return Instant.now();
    }
}
