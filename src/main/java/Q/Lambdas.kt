package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda (Compose's ComposableLambdaImpl) under the decompiler's name. The block is
 * the decompiled code's function object; it gets the composer as the facades' wrapper, while the
 * real lambda, which the runtime tracks and restarts, is what the library sees.
 */
class d_2 private constructor(@JvmField val real: ComposableLambda) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, adapt(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? = real.invoke(I.p_2.unwrap(composer), changed as Int)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        real.invoke(scope, I.p_2.unwrap(composer), changed as Int)

    companion object {
        /** The block as the real lambda runs it: two arguments (composer, changed) or three (scope first). */
        @JvmStatic
        fun adapt(block: Any): Any = object : Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?> {
            override fun invoke(composer: Composer, changed: Int): Any? = I.b_2.invoke(block, I.p_2.of(composer), changed)

            @Suppress("UNCHECKED_CAST")
            override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = when (block) {
                is c2.f -> block.c(scope, I.p_2.of(composer), changed)
                else -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, I.p_2.of(composer), changed)
            }
        }

        @JvmStatic
        fun wrap(real: ComposableLambda): d_2 = d_2(real)
    }
}
