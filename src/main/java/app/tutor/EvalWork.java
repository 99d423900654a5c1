/*
 * Value object bundling a BookFragment, the EvaluateLessonInput for it and an AttemptFreeze, held
 * by RunEvalTask as the work to run. equals returns early on identity, then compares fragment,
 * input and freeze in that order through d2.j_2.a; hashCode folds the same fields with multiplier
 * 31.
 */
package app.tutor;

import app.learning.AttemptFreeze;
import app.learning.BookFragment;
import com.lanvitor.extensivereadingtutor.llm.EvaluateLessonInput;

public final class EvalWork {

	public final BookFragment fragment;

	public final EvaluateLessonInput input;

	public final AttemptFreeze freeze;

	public EvalWork(BookFragment fragment, EvaluateLessonInput input, AttemptFreeze freeze) {
		this.fragment = fragment;
		this.input = input;
		this.freeze = freeze;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EvalWork)) return false;
		EvalWork evaluatedAnswers = (EvalWork) other;
		if (!d2.j_2.a(fragment, evaluatedAnswers.fragment)) {
			return false;
		}
		if (!d2.j_2.a(input, evaluatedAnswers.input)) {
			return false;
		}
		AttemptFreeze attemptFreeze = freeze;
		AttemptFreeze otherFreeze = evaluatedAnswers.freeze;
		return d2.j_2.a(attemptFreeze, otherFreeze);
	}

	@Override
	public int hashCode() {
		// fragment and input are dereferenced directly, so both must be non-null; a null freeze
		// contributes 0.
		int result = fragment.hashCode();
		result = 31 * result + input.hashCode();
		AttemptFreeze attemptFreeze = freeze;
		return 31 * result + (attemptFreeze == null ? 0 : attemptFreeze.hashCode());
	}

	@Override
	public String toString() {
		return "EvalWork(fragment=" + fragment + ", input=" + input + ", freeze=" + freeze + ")";
	}
}
