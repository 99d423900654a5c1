/*
 * Wraps a text selection's id string. describe is static, so ExplainRecord and SelectionReview can
 * print a plain String id as SelectionId(value=...).
 */
package app.learning;

import d2.j_2;


/** 文本选择的 ID。 */
public final class SelectionId {
    public final String value;

    public SelectionId(String value) {
        this.value = value;
    }

    public static String describe(String value) {
        return "SelectionId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof SelectionId) && j_2.a(this.value, ((SelectionId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
