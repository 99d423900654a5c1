/*
 * Wraps a reading session id string. describe is static, so ExplainRecord and ReadingProgress can
 * print a plain String id as SessionId(value=...).
 */
package app.learning;

import d2.j_2;


/** 阅读会话的 ID。 */
public final class SessionId {
    public final String value;

    public SessionId(String value) {
        this.value = value;
    }

    public static String describe(String value) {
        return "SessionId(value=" + value + ")";
    }

    public boolean equals(Object obj) {
        return (obj instanceof SessionId) && j_2.a(this.value, ((SessionId) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return describe(this.value);
    }
}
