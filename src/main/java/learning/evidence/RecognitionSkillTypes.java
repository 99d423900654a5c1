/*
 * Holds a set, built once at class load, of two skill types: vocabulary recognition and idiom
 * comprehension.
 */
package learning.evidence;

import app.learning.SkillType;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class RecognitionSkillTypes {

    public static final Set recognitionSkillTypes;

    static {
        recognitionSkillTypes = SetsKt.setOf(new SkillType[]{SkillType.VOCABULARY_RECOGNITION, SkillType.IDIOM_COMPREHENSION});
    }
}
