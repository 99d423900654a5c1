package app.runtime.lambda;

/** Compose's ComposableLambda as the screens name its type (Q.d_2 is one). */
public interface ComposableLambda {
    androidx.compose.runtime.internal.ComposableLambda getReal();
}
