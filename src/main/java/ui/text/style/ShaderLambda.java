/*
 * A no-argument function object that captures a source, an offset and a mode. StyledTextPaint
 * builds it in mode 0 with a brush and a shader size, then wraps it in a state through
 * ComposeUtil.createState.
 */
package ui.text.style;

import checks.Checks;

import app.functional.NullaryFunction;

import core.Unit;

import graphics.Brush;
import graphics.BrushSource;

import hosts.OffsetHost;

import offsets.OffsetTarget;

import runtime.Lambda;

public final class ShaderLambda extends Lambda implements NullaryFunction {
    public final int mode;
    public final Object source;
    public final long offset;

    public ShaderLambda(Object source, long offset, int mode) {
        super(0);
        this.mode = mode;
        this.source = source;
        this.offset = offset;
    }

    // Mode 0 builds the brush's shader for the size; any other mode passes the offset to the host's target.
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return ((BrushSource) ((Brush) this.source)).createShader(this.offset);
            default:
                // The target from the host's current holder entry goes through Checks.checkNotNull
                // before update receives the captured offset. This mode returns Unit.INSTANCE.
                OffsetTarget target = ((OffsetHost) this.source).holder.current().offsetTarget();
                Checks.checkNotNull(target);
                target.update(this.offset);
                return Unit.INSTANCE;
        }
    }
}
