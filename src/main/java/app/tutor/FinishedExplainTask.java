/*
 * ExplainStep wrapping a Result, beside RunExplainTask which wraps ExplainWork. equals uses
 * d2.j_2.a on result, and the hash is result's own, so result must be non-null; toString matches
 * the other two Finished types.
 */
package app.tutor;

import app.learning.Result;

public final class FinishedExplainTask implements ExplainStep {

	public final Result result;

	public FinishedExplainTask(Result result) {
		this.result = result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FinishedExplainTask)) return false;
		FinishedExplainTask task = (FinishedExplainTask) other;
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
