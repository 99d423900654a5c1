package app.tutor

/** A lesson evaluation step: a finished result, or evaluation work still to run (FinishedEvalTask, RunEvalTask). */
interface EvalStep
