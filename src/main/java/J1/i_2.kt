package J1

import app.reader.ui.ReaderSupport

/**
 * A long press on a reader character (PointerInputHandler's press handler): it selects that
 * character, or, while a passage is pending, stretches the pending passage to take it in
 * (ReaderSupport.expandRange), and hands the selection's start and end (UTF-16 offsets, half-open,
 * in the page text) to the select action.
 */
class i_2(
    @JvmField val text: String,
    @JvmField val pending: O1.i_2?,
    @JvmField val offset: Int,
    @JvmField val select: c2.e_2,
) : c2.c_2 {
    override fun invoke(position: Any?): Any {
        ReaderSupport.expandRange(text, pending, offset)?.let { select.invoke(it.d, it.e) }
        return Unit
    }
}
