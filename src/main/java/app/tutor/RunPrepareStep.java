/*
 * PrepareStep wrapping the PrepareWork to run, beside FinishedPrepareStep. equals applies d2.j_2.a
 * to work, and the hash is work's own, so work must be non-null; toString matches the other Run
 * types.
 */
package app.tutor;

public final class RunPrepareStep implements PrepareStep {

	public final PrepareWork work;

	public RunPrepareStep(PrepareWork work) {
		this.work = work;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RunPrepareStep)) return false;
		RunPrepareStep runPrepareStep = (RunPrepareStep) other;
		if (!d2.j_2.a(work, runPrepareStep.work)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = work.hashCode();
		return result;
	}

	public String toString() {
		return "Run(work=" + work + ")";
	}
}
