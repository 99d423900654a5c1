package app.dispatch

import android.os.Handler

/** kotlinx.coroutines' Android dispatcher under ReaderBlock's name: the Handler it posts to (kind 21 unschedules a callback there). */
abstract class HandlerDispatcher(@JvmField val handler: Handler)
