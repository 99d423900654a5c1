/*
 * EvalStep wrapping a Result, beside RunEvalTask which wraps EvalWork. equals uses d2.j_2.a on
 * result, and the hash is result's own, so result must be non-null; toString matches the other two
 * Finished types.
 */
package app.tutor;

import app.learning.Result;

public final class FinishedEvalTask implements EvalStep {

	public final Result result;

	public FinishedEvalTask(Result result) {
		this.result = result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FinishedEvalTask)) return false;
		FinishedEvalTask task = (FinishedEvalTask) other;
		if (!d2.j_2.a(result, task.result)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = result.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		return "Finished(result=" + result + ")";
	}
}
