package app.common

import app.learning.AppError
import app.support.errorMessage

/** The text an error shows to the learner (the view model's name for app.support.errorMessage). */
fun userMessage(error: AppError): String = errorMessage(error)
