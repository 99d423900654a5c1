/*
 * Value type pairing an id and a label with a list of aliases. The language is not stored: it is
 * written as a literal into toString and mixed into hashCode as a constant. As a result, entries
 * that differ only in language cannot exist.
 */
package app.pedagogy.core;

import util.HashUtil;

import java.util.List;

public final class GrammarEntry {
    public final String id;
    public final String label;
    public final List aliases;

    public GrammarEntry(String id, String label, List aliases) {
        this.id = id;
        this.label = label;
        this.aliases = aliases;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GrammarEntry) {
                GrammarEntry that = (GrammarEntry) other;
                String otherId = that.id;
                // Equality checks id, label and aliases in turn. The aliases list decides by its
                // own equals, so element order matters. A null field on this side throws
                // NullPointerException.
                if (this.id.equals(otherId) && this.label.equals(that.label) && this.aliases.equals(that.aliases)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 3886 is "zh".hashCode(), the fixed language
        int withLabel = HashUtil.combine((this.id.hashCode() * 31 + 3886) * 31, 31, this.label);
        return this.aliases.hashCode() + withLabel;
    }

    @Override
    public final String toString() {
        return "GrammarEntry(id=" + this.id + ", language=" + "zh" + ", label=" + this.label + ", aliases=" + this.aliases + ")";
    }
}
