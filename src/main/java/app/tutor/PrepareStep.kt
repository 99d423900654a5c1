package app.tutor

/** A lesson prepare step: a finished result, or prepare work still to run against the model (FinishedPrepareStep, RunPrepareStep). */
interface PrepareStep
