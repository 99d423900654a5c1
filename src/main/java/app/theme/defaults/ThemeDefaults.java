/*
 * Creates one MultiHolder with argument 3 at class load and shares it through defaultSpacing.
 */
package app.theme.defaults;

import reader.epub.MultiHolder;

public abstract class ThemeDefaults {
    public static final MultiHolder defaultSpacing;

    static {
        defaultSpacing = new MultiHolder(3);
    }
}
