/*
 * Wraps one string naming a text fragment. equals checks the type and then the value via j_2.a,
 * hashCode is the value's own hash, and toString reuses the static describe helper.
 */
package app.learning;

import d2.j_2;


/** 文本片段的标识。 */
public final class FragmentId {
    public final String value;

    public FragmentId(String value) {
        this.value = value;
    }

    public static String describe(String value) {
        return "FragmentId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof FragmentId) && j_2.a(this.value, ((FragmentId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
