package u

/** Compose's inline-class check helper: throws IllegalArgumentException with the message. */
object a_2 {
    @JvmStatic fun a(message: String): Unit = throw IllegalArgumentException(message)
}
