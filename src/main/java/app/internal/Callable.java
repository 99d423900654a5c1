package app.internal;

/** A function reference (kotlin's KCallable) as the screens name its type. */
public interface Callable {
}
