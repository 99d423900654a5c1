/*
 * Describes one question posed in a lesson session. It holds its type, prompt, targeted skill and
 * optional target expression, the source spans it points to, its order and purpose, and an
 * optional concept reference, rubric and local id. The short constructor delegates to the full one
 * with fixed values for the last four fields. equals, hashCode and toString all use the twelve
 * fields in declaration order.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class LessonQuestion {
    public final String id;
    public final String sessionId;

    public final QuestionType type;
    public final String prompt;
    public final SkillType targetSkill;
    public final String targetExpression;
    public final List<SourceSpan> sourceAnchors;
    public final int order;
    public final QuestionPurpose purpose;

    public final String conceptRef;
    public final QuestionRubric rubric;
    public final String localId;

    public LessonQuestion(String id, String sessionId, QuestionType type, String prompt, SkillType targetSkill, String targetExpression, List<SourceSpan> sourceAnchors, int order, QuestionPurpose purpose, String conceptRef, QuestionRubric rubric, String localId) {
        // Seven parameters pass through Checks.checkNotNullParameter. targetExpression,
        // conceptRef, rubric and localId may be null, and hashCode counts each null as 0; order is
        // stored with no range check.
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(type, "type");
        Checks.checkNotNullParameter(prompt, "prompt");
        Checks.checkNotNullParameter(targetSkill, "targetSkill");
        Checks.checkNotNullParameter(sourceAnchors, "sourceAnchors");
        Checks.checkNotNullParameter(purpose, "purpose");
        this.id = id;
        this.sessionId = sessionId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.sourceAnchors = sourceAnchors;
        this.order = order;
        this.purpose = purpose;
        this.conceptRef = conceptRef;
        this.rubric = rubric;
        this.localId = localId;
    }

    public LessonQuestion(String id, String sessionId, QuestionType type, String prompt, SkillType targetSkill, String targetExpression, List<SourceSpan> sourceAnchors, int order) {
        // Fills purpose with COMPREHENSION and conceptRef, rubric and localId with null, so the
        // result equals a question built with those values passed explicitly.
        this(id, sessionId, type, prompt, targetSkill, targetExpression, sourceAnchors, order, QuestionPurpose.COMPREHENSION, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LessonQuestion)) return false;
        LessonQuestion lessonQuestion = (LessonQuestion) obj;
        // id is compared first through Checks.areEqual. type, targetSkill and purpose are compared
        // by reference with !=, and order as a plain int.
        if (!Checks.areEqual(this.id, lessonQuestion.id)) return false;
        if (!Intrinsics.areEqual(this.sessionId, lessonQuestion.sessionId) || this.type != lessonQuestion.type || !Intrinsics.areEqual(this.prompt, lessonQuestion.prompt) || this.targetSkill != lessonQuestion.targetSkill || !Intrinsics.areEqual(this.targetExpression, lessonQuestion.targetExpression) || !Intrinsics.areEqual(this.sourceAnchors, lessonQuestion.sourceAnchors) || this.order != lessonQuestion.order || this.purpose != lessonQuestion.purpose || !Intrinsics.areEqual(this.conceptRef, lessonQuestion.conceptRef) || !Intrinsics.areEqual(this.rubric, lessonQuestion.rubric) || !Intrinsics.areEqual(this.localId, lessonQuestion.localId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier fold with id, sessionId, type, prompt and targetSkill in
        // declaration order.
        int hash = (this.targetSkill.hashCode() + HashUtil.mixString((this.type.hashCode() + HashUtil.mixString(this.id.hashCode() * 31, 31, this.sessionId)) * 31, 31, this.prompt)) * 31;
        String targetExpression = this.targetExpression;
        // A null targetExpression adds 0. Then sourceAnchors goes through HashUtil.mixList, order
        // through HashUtil.mixInt, and purpose is added.
        int withPurpose = (this.purpose.hashCode() + HashUtil.mixInt(this.order, HashUtil.mixList(this.sourceAnchors, (hash + (targetExpression == null ? 0 : targetExpression.hashCode())) * 31, 31), 31)) * 31;
        String conceptRef = this.conceptRef;
        int withConceptRef = (withPurpose + (conceptRef == null ? 0 : conceptRef.hashCode())) * 31;
        QuestionRubric questionRubric = this.rubric;
        int withRubric = (withConceptRef + (questionRubric == null ? 0 : questionRubric.hashCode())) * 31;
        String localId = this.localId;
        // The optional tail follows the same pattern: each null conceptRef, rubric or localId adds
        // 0, and localId is added without a further multiply.
        return withRubric + (localId != null ? localId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LessonQuestion(id=");
        // id prints through QuestionId.toString_impl and sessionId through SessionId.describe.
        // The rest print as they are.
        sb.append(QuestionId.toString_impl(this.id));
        sb.append(", sessionId=");
        sb.append(SessionId.describe(this.sessionId));
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", prompt=");
        sb.append(this.prompt);
        sb.append(", targetSkill=");
        sb.append(this.targetSkill);
        sb.append(", targetExpression=");
        sb.append(this.targetExpression);
        sb.append(", sourceAnchors=");
        sb.append(this.sourceAnchors);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", purpose=");
        sb.append(this.purpose);
        sb.append(", conceptRef=");
        sb.append(this.conceptRef);
        sb.append(", rubric=");
        sb.append(this.rubric);
        sb.append(", localId=");
        // localId and the closing parenthesis go to HashUtil.closeDescription together with the
        // builder, which returns the finished text.
        return HashUtil.closeDescription(sb, this.localId, ")");
    }
}
