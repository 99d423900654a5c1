package app.runtime

/** A progress read as a float (the reader's pull past its last page, `I.g0_2`). */
interface ProgressState {
    val progress: Float
}
