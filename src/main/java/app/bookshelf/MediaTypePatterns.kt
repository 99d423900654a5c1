package app.bookshelf

import java.util.regex.Pattern
import okhttp3.MediaType

/** OkHttp's own MediaType patterns (private in MediaType), read once for parseMediaType. */
internal object MediaTypePatterns {
    private fun pattern(name: String): Pattern =
        MediaType::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as Pattern

    val typeSubtype: Pattern = pattern("TYPE_SUBTYPE")
    val parameter: Pattern = pattern("PARAMETER")
}
