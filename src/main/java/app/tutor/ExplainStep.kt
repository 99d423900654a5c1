package app.tutor

/** A selection explanation step: a finished result, or an explanation request still to run (FinishedExplainTask, RunExplainTask). */
interface ExplainStep
