package app.data

/** The app graph under the name the view model gives it. */
typealias TutorGraph = app.reader.ExchangeStore
