/*
 * Holds fifteen color values as longs, one per role, and gives them value semantics. equals
 * compares every field through ColorValues.valuesEqual rather than ==, hashCode folds them in
 * declaration order with multiplier 31, and toString prints each through ColorValues.format. All
 * three walk the fields in the same order, so a new field must be added to the constructor and to
 * each of them.
 */
package app.tutor2;

import graphics.ColorValues;
import util.HashUtil;

/** Семантические цвета интерфейса репетитора. */
public final class TutorColors {
    /**
     * Every role is a plain long, so the compiler cannot catch two colors passed in swapped
     * positions.
     */
    public final long bg;
    public final long card;
    public final long text;
    public final long secondary;
    public final long muted;
    public final long line;
    public final long blue;
    public final long blueSoft;
    public final long green;
    public final long greenSoft;
    public final long amber;
    public final long amberSoft;
    public final long red;
    public final long redSoft;
    public final long track;

    /**
     * Stores the fifteen arguments unchecked in the order given; callers must follow declaration
     * order, since any swap of two longs still compiles.
     */
    public TutorColors(long bg, long card, long text, long secondary, long muted, long line, long blue, long blueSoft, long green, long greenSoft, long amber, long amberSoft, long red, long redSoft, long track) {
        this.bg = bg;
        this.card = card;
        this.text = text;
        this.secondary = secondary;
        this.muted = muted;
        this.line = line;
        this.blue = blue;
        this.blueSoft = blueSoft;
        this.green = green;
        this.greenSoft = greenSoft;
        this.amber = amber;
        this.amberSoft = amberSoft;
        this.red = red;
        this.redSoft = redSoft;
        this.track = track;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; null and non-TutorColors objects fail the instanceof test
        // and are unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorColors)) {
            return false;
        }
        TutorColors colors = (TutorColors) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. track,
        // the last field, decides the result directly.
        if (!ColorValues.valuesEqual(this.bg, colors.bg)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.card, colors.card)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.text, colors.text)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.secondary, colors.secondary)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.muted, colors.muted)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.line, colors.line)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.blue, colors.blue)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.blueSoft, colors.blueSoft)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.green, colors.green)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.greenSoft, colors.greenSoft)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.amber, colors.amber)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.amberSoft, colors.amberSoft)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.red, colors.red)) {
            return false;
        }
        if (!ColorValues.valuesEqual(this.redSoft, colors.redSoft)) {
            return false;
        }
        return ColorValues.valuesEqual(this.track, colors.track);
    }

    @Override
    public final int hashCode() {
        int marker = ColorValues.initMarker;
        // The seed is Long.hashCode(bg) * 31. card through redSoft are each fed to
        // HashUtil.hashLong with the running value and 31, and Long.hashCode(track) is added last
        // with no further multiply. The sum wraps on int overflow.
        return Long.hashCode(this.track) + HashUtil.hashLong(this.redSoft, HashUtil.hashLong(this.red, HashUtil.hashLong(this.amberSoft, HashUtil.hashLong(this.amber, HashUtil.hashLong(this.greenSoft, HashUtil.hashLong(this.green, HashUtil.hashLong(this.blueSoft, HashUtil.hashLong(this.blue, HashUtil.hashLong(this.line, HashUtil.hashLong(this.muted, HashUtil.hashLong(this.secondary, HashUtil.hashLong(this.text, HashUtil.hashLong(this.card, Long.hashCode(this.bg) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each field is formatted to text first, then joined with labels in the same order as the
        // fields.
        String bgText = ColorValues.format(this.bg);
        String cardText = ColorValues.format(this.card);
        String textText = ColorValues.format(this.text);
        String secondaryText = ColorValues.format(this.secondary);
        String mutedText = ColorValues.format(this.muted);
        String lineText = ColorValues.format(this.line);
        String blueText = ColorValues.format(this.blue);
        String blueSoftText = ColorValues.format(this.blueSoft);
        String greenText = ColorValues.format(this.green);
        String greenSoftText = ColorValues.format(this.greenSoft);
        String amberText = ColorValues.format(this.amber);
        String amberSoftText = ColorValues.format(this.amberSoft);
        String redText = ColorValues.format(this.red);
        String redSoftText = ColorValues.format(this.redSoft);
        String trackText = ColorValues.format(this.track);
        // builderOf starts with the bg and card pairs. Each appendParts call takes the value for
        // the label left open by the call before, then a label, its value and the next open label,
        // so labels and values stay interleaved.
        StringBuilder builder = HashUtil.builderOf("TutorColors(bg=", bgText, ", card=", cardText, ", text=");
        HashUtil.appendParts(builder, textText, ", secondary=", secondaryText, ", muted=");
        HashUtil.appendParts(builder, mutedText, ", line=", lineText, ", blue=");
        HashUtil.appendParts(builder, blueText, ", blueSoft=", blueSoftText, ", green=");
        HashUtil.appendParts(builder, greenText, ", greenSoft=", greenSoftText, ", amber=");
        HashUtil.appendParts(builder, amberText, ", amberSoft=", amberSoftText, ", red=");
        HashUtil.appendParts(builder, redText, ", redSoft=", redSoftText, ", track=");
        // Fills the open track label and closes the parenthesis, giving text of the form
        // TutorColors(bg=…, card=…, …, track=…).
        return HashUtil.appendAndBuild(builder, trackText, ")");
    }
}
