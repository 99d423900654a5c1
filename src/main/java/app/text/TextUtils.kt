@file:JvmName("TextUtils")

package app.text

/** kotlin's isBlank under the name the screens use. */
fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
