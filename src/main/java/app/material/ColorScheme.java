package app.material;

/** material3's ColorScheme as the screens name its type (F.a_2 is one). */
public interface ColorScheme {
    androidx.compose.material3.ColorScheme getReal();
}
