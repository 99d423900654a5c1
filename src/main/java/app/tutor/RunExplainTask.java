/*
 * ExplainStep wrapping the ExplainWork to run, beside FinishedExplainTask. equals applies d2.j_2.a
 * to work, and the hash is work's own, so work must be non-null; toString matches the other Run
 * types.
 */
package app.tutor;

public final class RunExplainTask implements ExplainStep {

	public final ExplainWork work;

	public RunExplainTask(ExplainWork work) {
		this.work = work;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RunExplainTask)) return false;
		RunExplainTask runExplainTask = (RunExplainTask) other;
		if (!d2.j_2.a(work, runExplainTask.work)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = work.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "Run(work=" + work + ")";
	}
}
