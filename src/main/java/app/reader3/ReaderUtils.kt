package app.reader3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import app.learning.BookStatus
import app.learning.ErrResult
import app.learning.IllegalTransition
import app.learning.Result
import app.learning.SessionEvent
import app.learning.Success

/**
 * Reader helpers. The text-unit ones (Java sees them as packed longs): sp from a double or an
 * int, and a value packed with a unit type.
 */
object ReaderUtils {
    @JvmStatic
    @JvmName("toSpUnit")
    fun toSpUnit(value: Double): TextUnit = value.sp

    /** A size in sp, packed as the decompiled text calls take it (a.a_2). */
    @JvmStatic
    fun sp(value: Int): Long = a.a_2.C(value)

    @JvmStatic
    @JvmName("toSpUnitInt")
    fun toSpUnitInt(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("packTextUnit")
    fun packTextUnit(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)

    @JvmStatic
    @JvmName("packFloat")
    fun packFloat(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)

    /**
     * The lesson session's state machine: the status that [event] leads to from [status], or
     * IllegalTransition when the event doesn't apply there.
     */
    @JvmStatic
    fun transitionState(status: BookStatus, event: SessionEvent): Result<BookStatus> {
        val next = when (event) {
            SessionEvent.BEGIN_PREPARE -> BookStatus.PREPARING.takeIf { status == BookStatus.CREATED }
            SessionEvent.COMMIT_PREPARE -> BookStatus.INTRO_READY.takeIf { status == BookStatus.PREPARING }
            SessionEvent.ABORT_PREPARE -> BookStatus.CREATED.takeIf { status == BookStatus.PREPARING }
            SessionEvent.REVEAL_QUESTIONS -> BookStatus.QUESTIONS_READY.takeIf { status == BookStatus.INTRO_READY }
            SessionEvent.BEGIN_ANSWERING -> BookStatus.AWAITING_ANSWERS.takeIf { status == BookStatus.QUESTIONS_READY }
            SessionEvent.BEGIN_EVALUATE -> BookStatus.EVALUATING.takeIf { status == BookStatus.AWAITING_ANSWERS }
            SessionEvent.COMMIT_EVALUATE -> BookStatus.REVIEW_READY.takeIf { status == BookStatus.EVALUATING }
            SessionEvent.ABORT_EVALUATE -> BookStatus.AWAITING_ANSWERS.takeIf { status == BookStatus.EVALUATING }
            SessionEvent.COMPLETE -> BookStatus.COMPLETED.takeIf { status == BookStatus.REVIEW_READY }
        }
        return if (next != null) Success(next) else ErrResult(IllegalTransition(status.name, event.name))
    }
}
