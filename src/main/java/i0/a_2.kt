package i0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose's NestedScrollConnection as the decompiled code implements it, with Offset and Velocity
 * packed in longs (x in the high 32 bits, y in the low): G is onPostScroll (source 1 is the user's
 * drag), j is onPreFling (a suspending call taking its continuation, giving an M0.q_2 velocity).
 * connection() is the real connection the nestedScroll modifier takes.
 */
interface a_2 {
    fun G(consumed: Long, available: Long, source: Int): Long

    fun j(velocity: Long, continuation: Continuation<*>): Any?

    fun connection(): NestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            unpack(G(pack(consumed.x, consumed.y), pack(available.x, available.y), if (source == NestedScrollSource.UserInput) 1 else 2))

        override suspend fun onPreFling(available: Velocity): Velocity {
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> j(pack(available.x, available.y), continuation) }
            val packed = (result as M0.q_2).packed
            return Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        }
    }

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun unpack(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
