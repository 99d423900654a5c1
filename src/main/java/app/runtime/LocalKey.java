package app.runtime;

/** A composition local as the screens name its type (the theme's colours are one). */
public interface LocalKey extends I.p_2.LocalRead {
}
