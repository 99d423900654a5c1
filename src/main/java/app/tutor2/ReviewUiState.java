/*
 * Immutable result of reviewing one question: an id, a ReadingMode verdict, an explanation and
 * notes, plus nuance and productionFeedback, which may be null. equals compares all six fields.
 * hashCode chains them with multiplier 31 and counts a null optional field as 0, and toString
 * lists the fields in declaration order.
 */
package app.tutor2;

import util.HashUtil;
import app.learning.ReadingMode;

public final class ReviewUiState {

  @org.jetbrains.annotations.NotNull
  public final String questionId;

  @org.jetbrains.annotations.NotNull
  public final ReadingMode verdict;

  @org.jetbrains.annotations.NotNull
  public final String explanation;

  @org.jetbrains.annotations.NotNull
  public final String notes;

  public final String nuance;

  public final String productionFeedback;

  public ReviewUiState(@org.jetbrains.annotations.NotNull String questionId, @org.jetbrains.annotations.NotNull ReadingMode verdict, @org.jetbrains.annotations.NotNull String explanation, @org.jetbrains.annotations.NotNull String notes, String nuance, String productionFeedback)
  {
    super();
    // The four required arguments are passed with their names to d2.j_2.e before any field is set;
    // nuance and productionFeedback are not passed and are handled as nullable elsewhere.
    d2.j_2.e(questionId, "questionId");
    d2.j_2.e(verdict, "verdict");
    d2.j_2.e(explanation, "explanation");
    d2.j_2.e(notes, "notes");
    this.questionId = questionId;
    this.verdict = verdict;
    this.explanation = explanation;
    this.notes = notes;
    this.nuance = nuance;
    this.productionFeedback = productionFeedback;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if(!(other instanceof ReviewUiState)) {
      return false;
    }
	ReviewUiState state = (ReviewUiState) other;
    String otherQuestionId = state.questionId;
	if(!d2.j_2.a(this.questionId, otherQuestionId)) {
      return false;
    }
    ReadingMode otherVerdict = state.verdict;
    if (this.verdict != otherVerdict) {
      return false;
    }
    if(!d2.j_2.a(this.explanation, state.explanation)) {
      return false;
    }
    if(!d2.j_2.a(this.notes, state.notes)) {
      return false;
    }
    if(!d2.j_2.a(this.nuance, state.nuance)) {
      return false;
    }
    if(!d2.j_2.a(this.productionFeedback, state.productionFeedback)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Example: a questionId hash of 1 and a verdict hash of 2 give 1*31+2 = 33, which is
    // multiplied by 31 before explanation and notes are mixed in through HashUtil.mixString.
    int idHash = this.questionId.hashCode() * 31;
    int result = this.verdict.hashCode() + idHash;
    result = result * 31;
    result = HashUtil.mixString(result, 31, this.explanation);
    result = HashUtil.mixString(result, 31, this.notes);
    int feedbackHash = 0;
    int nuanceHash;
    // A null nuance contributes 0. The total is then multiplied by 31, so productionFeedback, also
    // 0 when null, takes the last position.
    if (this.nuance == null) {
      nuanceHash = 0;
    } else {
      nuanceHash = this.nuance.hashCode();
    }
    result += nuanceHash;
    result *= 31;
    if (this.productionFeedback != null) {
      feedbackHash = this.productionFeedback.hashCode();
    }
    result += feedbackHash;
    return result;
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder("ReviewUi(questionId=").append(questionId).append(", verdict=").append(verdict).append(", explanation=").append(explanation).append(", notes=").append(notes).append(", nuance=").append(nuance).append(", productionFeedback=");
    String feedback = productionFeedback;
    String suffix = ")";
    // productionFeedback and the closing ")" are handed to HashUtil.appendAndBuild along with the
    // builder, and its return value is the result.
    return HashUtil.appendAndBuild(builder, feedback, suffix);
  }
}
