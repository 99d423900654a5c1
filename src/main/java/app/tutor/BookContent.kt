package app.tutor

/** The reader's view of one book (title, pages, sessions, cursor), as the view model names it. */
typealias BookContent = ReaderSpread
