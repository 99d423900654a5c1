/*
 * Value object held by RunPrepareStep combining a BookFragment, its PrepareLessonInput and a
 * reportJson string. equals compares the three in that order through d2.j_2.a, and hashCode folds
 * them with multiplier 31.
 */
package app.tutor;

import app.learning.BookFragment;
import com.lanvitor.extensivereadingtutor.llm.PrepareLessonInput;

public final class PrepareWork {

	public final BookFragment fragment;

	public final PrepareLessonInput input;

	public final String reportJson;

	public PrepareWork(BookFragment fragment, PrepareLessonInput input, String reportJson) {
		// Only reportJson is given, with its name, to d2.j_2.e; fragment and input are stored as
		// passed, yet hashCode dereferences all three.
		d2.j_2.e(reportJson, "reportJson");
		this.fragment = fragment;
		this.input = input;
		this.reportJson = reportJson;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PrepareWork)) return false;
		PrepareWork preparedTopic = (PrepareWork) other;
		if (!d2.j_2.a(fragment, preparedTopic.fragment)) {
			return false;
		}
		if (!d2.j_2.a(input, preparedTopic.input)) {
			return false;
		}
		if (!d2.j_2.a(reportJson, preparedTopic.reportJson)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = fragment.hashCode();
		result = 31 * result + input.hashCode();
		result = 31 * result + reportJson.hashCode();
		return result;
	}

	public String toString() {
		return "PrepareWork(fragment=" + fragment + ", input=" + input + ", reportJson=" + reportJson + ")";
	}
}
