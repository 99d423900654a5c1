package I

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

/** A static composition local whose default comes from the given function; a provides a value. */
class S0(default: Any) : app.runtime.LocalKey {
    @JvmField
    val real: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { app.functional.Functions.value(default) }

    fun a(value: Any?): ProvidedValue<Any?> = real provides value

    @OptIn(InternalComposeApi::class)
    override fun read(composer: androidx.compose.runtime.Composer): Any? = composer.consume(real)
}

/** A real composition local under the decompiler's name, read through the composer's k. */
open class A_2(@JvmField val real: CompositionLocal<*>) : p_2.LocalRead {
    @OptIn(InternalComposeApi::class)
    override fun read(composer: androidx.compose.runtime.Composer): Any? = composer.consume(real)
}
