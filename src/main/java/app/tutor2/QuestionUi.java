/*
 * Immutable value object for one question shown in the UI, with equals, hashCode and toString
 * computed from all four fields.
 */
package app.tutor2;

import app.learning.QuestionType;

public final class QuestionUi {

    public final String id;
    public final QuestionType type;
    public final String prompt;
    public final String expression;

    public QuestionUi(String id, QuestionType type, String prompt, String expression) {
        // id, type and prompt are passed to d2.j_2.e together with their names; expression is not,
        // and the later methods handle it being null.
        d2.j_2.e(id, "id");
        d2.j_2.e(type, "type");
        d2.j_2.e(prompt, "prompt");
        this.id = id;
        this.type = type;
        this.prompt = prompt;
        this.expression = expression;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuestionUi)) {
            return false;
        } else {
            QuestionUi that = (QuestionUi) other;
            if (!d2.j_2.a(this.id, that.id)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!d2.j_2.a(this.prompt, that.prompt)) {
                return false;
            } else {
                return d2.j_2.a(this.expression, that.expression);
            }
        }
    }

    @Override
    public final int hashCode() {
        // id and type are hashed with no null handling, while a null expression adds 0 at the end.
        int result = this.id.hashCode();
        result = result * 31 + this.type.hashCode();
        result = util.HashUtil.hashString(result * 31, 31, this.prompt);
        result = result + (this.expression == null ? 0 : this.expression.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        // The first three fields are appended directly; only expression goes through
        // util.HashUtil.finish, together with the closing parenthesis.
        StringBuilder builder = new StringBuilder()
                .append("QuestionUi(id=")
                .append(this.id).append(", type=")
                .append(this.type).append(", prompt=")
                .append(this.prompt).append(", expression=");

        return util.HashUtil.finish(builder, this.expression, ")");
    }
}
