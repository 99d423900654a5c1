package app.tutor2

/**
 * What the lesson and reader screens' function objects hold of the view model (TutorViewModel
 * implements it; the view model's Kotlin calls it TutorActions).
 */
interface TutorScope

typealias TutorActions = TutorScope
