/*
 * Implements hashCode and toString steps as a few core methods, each reached through alias names
 * that give identical results. Hashing goes through step. The Object, boolean, int, long and float
 * variants differ only in how they take the field's hash and in whether the field comes before or
 * after result and factor. String pieces either append to a caller's StringBuilder or start one
 * from a head, so startBuilder, appendFields and a finishing call can be chained on one builder.
 */
package util;

/**
 * The shared helpers of the data classes' hashCode and toString: each hash step adds a field's hash
 * to the running result and multiplies by the factor; each string step appends fields and their
 * separators. The names differ only by the callers that use them.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * The add happens before the multiply, so even the last field's hash is scaled: step(1, 31, 5)
     * is (1 + 5) * 31 = 186. Int overflow wraps silently, as Java int arithmetic does.
     */
    private static int step(int result, int factor, int fieldHash) {
        return (result + fieldHash) * factor;
    }

    // (result, factor, field)

    public static int hashString(int result, int factor, Object field) {
        // A null field counts as hash 0, the same as any object whose hashCode is 0.
        return step(result, factor, field == null ? 0 : field.hashCode());
    }

    public static int combineString(int result, int factor, Object field) {
        return hashString(result, factor, field);
    }

    public static int mixString(int result, int factor, Object field) {
        return hashString(result, factor, field);
    }

    public static int combine(int result, int factor, Object field) {
        return hashString(result, factor, field);
    }

    public static int hashStep(int result, int factor, Object field) {
        return hashString(result, factor, field);
    }

    public static int hashBoolean(int result, int factor, boolean field) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so step(0, 31, true) is 1231 *
        // 31 = 38161.
        return step(result, factor, Boolean.hashCode(field));
    }

    public static int combineBoolean(int result, int factor, boolean field) {
        return hashBoolean(result, factor, field);
    }

    public static int mixBoolean(int result, int factor, boolean field) {
        return hashBoolean(result, factor, field);
    }

    public static int combine(int result, int factor, boolean field) {
        return hashBoolean(result, factor, field);
    }

    /**
     * Despite its name, Java picks this overload for a boolean argument over boxing it into the
     * Object one, so the field hashes through hashBoolean.
     */
    public static int hashString(int result, int factor, boolean field) {
        return hashBoolean(result, factor, field);
    }

    // (field, result, factor)

    public static int hashList(Object field, int result, int factor) {
        // Same arithmetic as hashString with the field moved first: hashList(x, r, f) equals
        // hashString(r, f, x) for any object x.
        return step(result, factor, field == null ? 0 : field.hashCode());
    }

    public static int combineList(Object field, int result, int factor) {
        return hashList(field, result, factor);
    }

    public static int mixList(Object field, int result, int factor) {
        return hashList(field, result, factor);
    }

    public static int combineObject(Object field, int result, int factor) {
        return hashList(field, result, factor);
    }

    public static int mixObject(Object field, int result, int factor) {
        return hashList(field, result, factor);
    }

    public static int hashObject(Object field, int result, int factor) {
        return hashList(field, result, factor);
    }

    public static int hashInt(int field, int result, int factor) {
        // Integer.hashCode is the value itself, so hashInt(5, 1, 31) is 186.
        return step(result, factor, Integer.hashCode(field));
    }

    public static int combineInt(int field, int result, int factor) {
        return hashInt(field, result, factor);
    }

    public static int mixInt(int field, int result, int factor) {
        return hashInt(field, result, factor);
    }

    public static int hashLong(long field, int result, int factor) {
        // Long.hashCode XORs the high and low 32-bit halves, so 1L << 32 contributes 1, the same
        // as 1L.
        return step(result, factor, Long.hashCode(field));
    }

    public static int combineLong(long field, int result, int factor) {
        return hashLong(field, result, factor);
    }

    public static int mixLong(long field, int result, int factor) {
        return hashLong(field, result, factor);
    }

    public static int hashFloat(float field, int result, int factor) {
        // Float.hashCode uses floatToIntBits, so 0.0f and -0.0f contribute different hashes and
        // every NaN contributes the same one.
        return step(result, factor, Float.hashCode(field));
    }

    // toString pieces

    public static String finish(StringBuilder sb, Object field, String tail) {
        // StringBuilder appends a null field as the text null; the builder keeps the whole string
        // that is returned.
        sb.append(field);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String appendAndBuild(StringBuilder sb, int field, char tail) {
        // Appends the int's decimal digits and a single char rather than a string tail.
        sb.append(field);
        sb.append(tail);
        return sb.toString();
    }

    public static String closeDescription(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String finishToString(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String finishString(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String appendTail(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String appendAndToString(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String appendAndClose(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static String withSuffix(StringBuilder sb, Object field, String tail) {
        return finish(sb, field, tail);
    }

    public static void appendFields(StringBuilder sb, Object first, String separator, Object second, String tail) {
        // Returns nothing: the caller keeps using the same builder, which now ends with the tail.
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(tail);
    }

    public static void appendAll(StringBuilder sb, Object first, String separator, Object second, String tail) {
        appendFields(sb, first, separator, second, tail);
    }

    public static void appendParts(StringBuilder sb, Object first, String separator, Object second, String tail) {
        appendFields(sb, first, separator, second, tail);
    }

    public static StringBuilder startBuilder(String head, Object first, String separator, Object second, String tail) {
        // startBuilder("P(", "x", "=", 1, ", ") yields a builder holding P(x=1, ready for more
        // fields.
        StringBuilder sb = new StringBuilder(head);
        appendFields(sb, first, separator, second, tail);
        return sb;
    }

    public static StringBuilder builderOf(String head, Object first, String separator, Object second, String tail) {
        return startBuilder(head, first, separator, second, tail);
    }

    public static StringBuilder newBuilder(String head, Object first, String separator, Object second, String tail) {
        return startBuilder(head, first, separator, second, tail);
    }

    public static String concat(String head, Object field, String tail) {
        // Plain string concatenation, so a null field appears as null.
        return head + field + tail;
    }

    public static String join(String head, Object field, String tail) {
        return concat(head, field, tail);
    }

    public static String concat(String head, Object field) {
        return head + field;
    }

    /**
     * formatRange(3, 7, "[", "..") holds [3..7 with nothing closing it; the builder is returned
     * for the caller to finish.
     */
    public static StringBuilder formatRange(int first, int second, String head, String separator) {
        StringBuilder sb = new StringBuilder(head);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb;
    }
}
