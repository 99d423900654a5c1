package app.functional

/** Kotlin's one-argument function type under the name the decompiled callers use. */
interface UnaryFunction : Function1<Any?, Any?>
