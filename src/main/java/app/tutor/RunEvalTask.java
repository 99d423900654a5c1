/*
 * EvalStep wrapping the EvalWork to run, beside FinishedEvalTask. equals applies d2.j_2.a to work,
 * and the hash is work's own, so work must be non-null.
 */
package app.tutor;

public final class RunEvalTask implements EvalStep {

	public final EvalWork work;

	public RunEvalTask(EvalWork work) {
		this.work = work;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof RunEvalTask)) return false;
		RunEvalTask runEvalTask = (RunEvalTask) other;
		if (!d2.j_2.a(work, runEvalTask.work)) {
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
