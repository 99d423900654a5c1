package app.tutor2

/**
 * The main screen's tabs, in the order ReaderScreen dispatches them by ordinal: the shelf, the
 * lessons, progress and settings.
 */
enum class ShelfState { BOOKS, LESSONS, PROGRESS, SETTINGS }

/** The view model's name for the tab type. */
typealias MainTab = ShelfState
