package app.tutor2;

/** ReaderTheme's content: material3's MaterialTheme with the chosen colour scheme around the content. */
public final class ThemedContent implements c2.e_2 {
    public final int kind;
    public final F.a_2 colors;
    public final Q.d_2 content;

    public ThemedContent(int kind, F.a_2 colors, Q.d_2 content) {
        this.kind = kind;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ThemeKit.materialTheme(this.colors, this.content, (I.p_2) composer);
        return O1.z_2.a;
    }
}
