/*
 * PrepareStep wrapping a Result, beside RunPrepareStep which wraps PrepareWork. equals uses
 * d2.j_2.a on result, and the hash is result's own, so result must be non-null; toString matches
 * the other two Finished types.
 */
package app.tutor;

import app.learning.Result;

public final class FinishedPrepareStep implements PrepareStep {

	public final Result result;

	public FinishedPrepareStep(Result result) {
		this.result = result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FinishedPrepareStep)) return false;
		FinishedPrepareStep step = (FinishedPrepareStep) other;
		if (!d2.j_2.a(result, step.result)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = result.hashCode();
		return hash;
	}

	public String toString() {
		return "Finished(result=" + result + ")";
	}
}
