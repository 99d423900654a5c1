package app.callbacks

/** A Runnable posted to a Handler, under ReaderBlock's name (kind 21 removes it again). */
interface ScheduledCallback : Runnable
