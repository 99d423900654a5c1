package app.collections;

import java.util.Collections;
import java.util.List;

/** Kotlin's empty list under the lesson code's name. */
public final class EmptyList {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
