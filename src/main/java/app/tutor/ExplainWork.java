/*
 * Value object held by RunExplainTask that pairs a string key with a LearnerSelection and its
 * ExplainSelectionInput. equals compares key, selection and input in that order through d2.j_2.a,
 * and hashCode folds them with 31.
 */
package app.tutor;

import app.learning.LearnerSelection;
import com.lanvitor.extensivereadingtutor.llm.ExplainSelectionInput;

public final class ExplainWork {

	public final String key;

	public final LearnerSelection selection;

	public final ExplainSelectionInput input;

	public ExplainWork(String key, LearnerSelection lesson, ExplainSelectionInput input) {
		// Only key is given, with its name, to d2.j_2.e; selection and input are stored as passed,
		// though hashCode dereferences both.
		d2.j_2.e(key, "key");
		this.key = key;
		this.selection = lesson;
		this.input = input;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ExplainWork)) return false;
		ExplainWork explainWork = (ExplainWork) other;
		if (!d2.j_2.a(key, explainWork.key)) {
			return false;
		}
		if (!d2.j_2.a(selection, explainWork.selection)) {
			return false;
		}
		if (!d2.j_2.a(input, explainWork.input)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = key.hashCode();
		result = 31 * result + selection.hashCode();
		result = 31 * result + input.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ExplainWork(key=" + key + ", selection=" + selection + ", input=" + input + ")";
	}
}
