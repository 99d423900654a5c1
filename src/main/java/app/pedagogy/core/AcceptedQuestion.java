/*
 * Immutable record of one question: local id, type, prompt, target skill and expression, concept
 * reference, purpose, source anchors and rubric. equals and hashCode cover all nine fields in the
 * same order, so two questions built from the same values compare and hash equal, and toString
 * lists them in that order too. The anchors list is kept as the caller's own ArrayList, so
 * changing it afterwards changes equality and hash.
 */
package app.pedagogy.core;

import app.learning.SourceSpan;
import d2.j_2;

import util.HashUtil;

import app.learning.QuestionPurpose;
import app.learning.QuestionRubric;
import app.learning.QuestionType;
import app.learning.SkillType;


import java.util.ArrayList;

public final class AcceptedQuestion {
    public final String localId;
    public final QuestionType type;
    public final String prompt;
    public final SkillType targetSkill;
    public final String targetExpression;
    public final String conceptRef;
    public final QuestionPurpose purpose;
    public final ArrayList<SourceSpan> anchors;
    public final QuestionRubric rubric;

    public AcceptedQuestion(String localId, QuestionType type, String prompt, SkillType targetSkill, String targetExpression, String conceptRef, QuestionPurpose purpose, ArrayList<SourceSpan> anchors, QuestionRubric rubric) {
        this.localId = localId;
        this.type = type;
        this.prompt = prompt;
        this.targetSkill = targetSkill;
        this.targetExpression = targetExpression;
        this.conceptRef = conceptRef;
        this.purpose = purpose;
        this.anchors = anchors;
        this.rubric = rubric;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcceptedQuestion)) {
            return false;
        }
        AcceptedQuestion aq = (AcceptedQuestion) other;
        // anchors and rubric are compared by calling equals on this instance's fields, so a null
        // there throws rather than returning false.
        return j_2.a(this.localId, aq.localId) && this.type == aq.type && j_2.a(this.prompt, aq.prompt) && this.targetSkill == aq.targetSkill && j_2.a(this.targetExpression, aq.targetExpression) && j_2.a(this.conceptRef, aq.conceptRef) && this.purpose == aq.purpose && this.anchors.equals(aq.anchors) && this.rubric.equals(aq.rubric);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.localId.hashCode() * 31;
        int promptHash = HashUtil.hashString((this.type.hashCode() + hashCode) * 31, 31, this.prompt);
        int skillHash = (this.targetSkill.hashCode() + promptHash) * 31;
        String str = this.targetExpression;
        // targetExpression is one of only two fields checked for null; a null one adds 0, so
        // expressionHash is then just skillHash * 31.
        int expressionHash = (skillHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.conceptRef;
        // conceptRef gets the same null check. Every other field has hashCode called directly and
        // must be non-null for hashing to work.
        int conceptHash = (expressionHash + (str2 != null ? str2.hashCode() : 0)) * 31;
        int purposeHash = (this.purpose.hashCode() + conceptHash) * 31;
        int anchorsHash = (this.anchors.hashCode() + purposeHash) * 31;
        // rubric is added last with no multiply by 31, so it enters the hash less spread than the
        // other fields.
        return this.rubric.hashCode() + anchorsHash;
    }

    @Override
    public final String toString() {
        return "AcceptedQuestion(localId=" + this.localId + ", type=" + this.type + ", prompt=" + this.prompt + ", targetSkill=" + this.targetSkill + ", targetExpression=" + this.targetExpression + ", conceptRef=" + this.conceptRef + ", purpose=" + this.purpose + ", anchors=" + this.anchors + ", rubric=" + this.rubric + ")";
    }
}
