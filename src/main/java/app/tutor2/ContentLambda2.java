/*
 * Holds four small composable content blocks, chosen by the variant and fed by two captured
 * values. They are a titled raw-view card, a model connection summary, a skill heading with a
 * record count, and a themed wrapper around other content. Each branch first checks whether the
 * composer can skip an unchanged call; otherwise it emits Texts.text calls with theme colors and
 * sizes. What first and second hold depends on the variant: for example, variant 2 expects a
 * SkillType and a List, and the last branch expects a ColorScheme and a ComposableLambda.
 */
package app.tutor2;

import app.functional.BinaryFunction;
import app.kotlin.Unit;
import app.learning.SkillType;
import app.material.ColorScheme;
import app.material.Texts;
import app.material.ThemeHost;
import app.runtime.Composer;
import app.runtime.lambda.ComposableLambda;
import app.text.TextUtils;
import app.ui.EmptyModifier;
import app.ui.UiModifier;
import app.ui.text.FontWeight;
import app.units.AndroidViewUtilsKt;

import java.util.List;

public final class ContentLambda2 implements BinaryFunction {
    public final int variant;

    public final Object first;

    public final Object second;

    public ContentLambda2(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor sets variant 1 and stores the UI state in second and the address string in
     * first. That is the reverse of the argument order, and it matches how case 1 reads them.
     */
    public ContentLambda2(TutorUiState tutorUiState, String str) {
        this.variant = 1;
        this.second = tutorUiState;
        this.first = str;
    }

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the change bits equal 2 and the composer is skipping, nothing is emitted.
                // This repeats in every branch.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FontWeight weight = FontWeight.HEADING;
                    long titleColor = ThemeColors.textColor(composer);
                    // The title uses the heading weight and default size. The middle text is
                    // limited to 2 lines, and the fixed label below uses the dim color.
                    Texts.text((String) this.first, null, titleColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                    long accentColor = ThemeColors.accentColor(composer);
                    long fontSize = AndroidViewUtilsKt.toSpUnitInt(13);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    UiModifier padded = androidx.compose.foundation.layout.b_2.e(modifier, 0.0f, 6, 0.0f, 0.0f, 13);
                    Texts.text((String) this.second, padded, accentColor, fontSize, null, 0L, null, 0L, 2, false, 4, 0, null, composer, 3120, 3120, 120816);
                    long dimColor = ThemeColors.dimColor(composer);
                    long labelSize = AndroidViewUtilsKt.toSpUnitInt(13);
                    Texts.text("Сырой вид", androidx.compose.foundation.layout.b_2.e(modifier, 0.0f, 8, 0.0f, 0.0f, 13), dimColor, labelSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TutorUiState tutorUiState = (TutorUiState) this.second;
                    // Blank values fall back to defaults. A blank model name shows
                    // "OpenAI-compatible" and a blank timeout shows 60, so an empty form reads
                    // like "address-placeholder · 60 с".
                    String modelName = TextUtils.isBlank(tutorUiState.modelName) ? "OpenAI-compatible" : tutorUiState.modelName;
                    FontWeight weight = FontWeight.HEADING;
                    Texts.text(modelName, null, ThemeColors.textColor(composer), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                    String address = (String) this.first;
                    String shownAddress = TextUtils.isBlank(address) ? "Адрес не задан" : address;
                    String timeout = tutorUiState.timeoutSeconds;
                    Texts.text(shownAddress + " \u00b7 " + String.valueOf(TextUtils.isBlank(timeout) ? "60" : timeout) + " с", null, ThemeColors.subtleTextColor(composer), AndroidViewUtilsKt.toSpUnitInt(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // The optional extra-fields line sits inside its own replace group, started
                    // here and closed by endGroup. This keeps the composition slots aligned
                    // whether or not the line appears.
                    composer.startReplaceGroup(1030341967);
                    boolean noExtraFields = TextUtils.isBlank(tutorUiState.extraBodyJson);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    if (!noExtraFields) {
                        long accentColor = ThemeColors.accentColor(composer);
                        long fontSize = AndroidViewUtilsKt.toSpUnitInt(12);
                        Texts.text("Дополнительные поля заданы", androidx.compose.foundation.layout.b_2.e(modifier, 0.0f, 4, 0.0f, 0.0f, 13), accentColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                    }
                    composer.endGroup(false);
                    // The stored-key notice is not wrapped in a group, unlike the extra-fields
                    // line above.
                    if (tutorUiState.keyStored) {
                        long okColor = ThemeColors.okColor(composer);
                        long fontSize = AndroidViewUtilsKt.toSpUnitInt(12);
                        Texts.text("Ключ сохранён", androidx.compose.foundation.layout.b_2.e(modifier, 0.0f, 4, 0.0f, 0.0f, 13), okColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = LessonLabels.skillLabel((SkillType) this.first);
                    FontWeight weight = FontWeight.HEADING;
                    Texts.text(label, null, ThemeColors.textColor(composer), 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
                    // The count is the size of the list held in second, followed by a fixed
                    // suffix.
                    Texts.text(((List) this.second).size() + " записей", null, ThemeColors.subtleTextColor(composer), AndroidViewUtilsKt.toSpUnitInt(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda content = (ComposableLambda) this.second;
                    // The captured content is rendered inside the theme built from the captured
                    // color scheme.
                    ThemeHost.theme((ColorScheme) this.first, null, null, content, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
