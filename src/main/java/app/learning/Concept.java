/*
 * Names a concept by id, language, label and kind, together with a sense scope. Every field is
 * final. The four-argument constructor always sets the scope to CONTEXTUAL_ONLY, and the
 * three-argument one fills in kind LEXICAL, so every Concept built here has that scope.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;

public final class Concept {
    public final String id;
    public final ConceptKind kind;
    public final String label;
    public final String language;
    public final SenseScope senseScope;

    /**
     * kind and senseScope are compared with ==, by reference. The other three fields go through
     * Checks.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Concept) {
                Concept concept = (Concept) obj;
                if (Checks.areEqual(this.id, concept.id) && Checks.areEqual(this.language, concept.language) && Checks.areEqual(this.label, concept.label) && this.kind == concept.kind && this.senseScope == concept.senseScope) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds id, language and label, then kind, then senseScope, scaling by 31 at each step. Unlike
     * the other fields, the sum after senseScope is multiplied by 31 once more.
     */
    @Override
    public final int hashCode() {
        int hash = HashUtil.hashString(HashUtil.hashString(this.id.hashCode() * 31, 31, this.language), 31, this.label);
        return (this.senseScope.hashCode() + ((this.kind.hashCode() + hash) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // There is no senseGloss field, so the text always ends with senseGloss=null. id is
        // printed through ConceptId.describe.
        return "Concept(id=" + ConceptId.describe(this.id) + ", language=" + this.language + ", label=" + this.label + ", kind=" + this.kind + ", senseScope=" + this.senseScope + ", senseGloss=null)";
    }

    /* The sense scope is always CONTEXTUAL_ONLY. */
    public Concept(String id, String language, String label, ConceptKind kind) {
        SenseScope scope = SenseScope.CONTEXTUAL_ONLY;
        Checks.checkNotNullParameter(language, "language");
        Checks.checkNotNullParameter(label, "label");
        this.id = id;
        this.language = language;
        this.label = label;
        this.kind = kind;
        this.senseScope = scope;
    }

    /**
     * Delegates with kind LEXICAL. The scope is still fixed by the other constructor.
     */
    public Concept(String id, String language, String label) {
        this(id, language, label, ConceptKind.LEXICAL);
    }
}
