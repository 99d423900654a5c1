/*
 * Immutable value for one word sheet: an expression and a sentence, an optional gloss and example,
 * and an optional LearningStatus and SkillType. equals and hashCode cover all six fields in
 * constructor order.
 */
package app.tutor2;

import d2.j_2;

import app.learning.LearningStatus;
import app.learning.SkillType;


public final class WordSheetUi {
    public final String expression;
    public final String example;
    public final String gloss;
    public final SkillType skill;
    public final String sentence;
    public final LearningStatus status;

    /**
     * Only expression and sentence go through j_2.e. The other four may be null, and hashCode adds
     * 0 for each one that is.
     */
    public WordSheetUi(String expression, String sentence, String gloss, String example, LearningStatus status, SkillType skill) {
        j_2.e(expression, "expression");
        j_2.e(sentence, "sentence");
        this.expression = expression;
        this.sentence = sentence;
        this.gloss = gloss;
        this.example = example;
        this.status = status;
        this.skill = skill;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordSheetUi)) {
            return false;
        }
        WordSheetUi wordSheetUi = (WordSheetUi) obj;
        if (!j_2.a(expression, wordSheetUi.expression)) {
            return false;
        }
        if (!j_2.a(sentence, wordSheetUi.sentence)) {
            return false;
        }
        if (!j_2.a(gloss, wordSheetUi.gloss)) {
            return false;
        }
        if (!j_2.a(example, wordSheetUi.example)) {
            return false;
        }
        // status and skill are compared with ==, so they match only when both hold the same
        // instance or both are null.
        if (status != wordSheetUi.status) {
            return false;
        }
        return skill == wordSheetUi.skill;
    }

    public int hashCode() {
        int result = expression.hashCode() * 31;
        result = (result + sentence.hashCode()) * 31;
        result = (result + (gloss == null ? 0 : gloss.hashCode())) * 31;
        result = (result + (example == null ? 0 : example.hashCode())) * 31;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31, as in the other value classes
        // here.
        return result + (skill != null ? skill.hashCode() : 0);
    }

    public String toString() {
        return "WordSheetUi(expression=" + expression + ", sentence=" + sentence + ", gloss=" + gloss + ", example=" + example + ", status=" + status + ", skill=" + skill + ")";
    }
}
