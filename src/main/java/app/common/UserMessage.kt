package app.common

import app.learning.AppError
import app.reader.ui.ReaderSupport

/** The text an error shows to the learner (the view model's name for ReaderSupport.errorMessage). */
fun userMessage(error: AppError): String = ReaderSupport.errorMessage(error)
