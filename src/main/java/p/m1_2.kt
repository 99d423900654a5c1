package p

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Foundation's detectTapGestures under the decompiler's name, called from Java with its
 * continuation: e takes the long-press and tap callbacks (one-argument functions of the Offset);
 * mask 5 leaves the double tap and the press handler at their defaults.
 */
object m1_2 {
    @JvmStatic
    fun e(scope: PointerInputScope, onLongPress: c2.c_2?, onTap: c2.c_2?, continuation: Continuation<Unit>, mask: Int): Any? {
        val detect: suspend () -> Unit = {
            scope.detectTapGestures(
                onLongPress = onLongPress?.let { callback -> { offset: Offset -> callback.invoke(offset); Unit } },
                onTap = onTap?.let { callback -> { offset: Offset -> callback.invoke(offset); Unit } },
            )
        }
        return detect.startCoroutineUninterceptedOrReturn(continuation)
    }
}
