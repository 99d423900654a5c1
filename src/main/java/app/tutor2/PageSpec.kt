package app.tutor2

/**
 * What a reader page needs beside its text: the page's marked passages and the pending selection
 * (offsets in the page text), the tap on a character (gets the character), the selection action
 * (start and end), and the chapter switch (the page to go to).
 */
class PageSpec(
    @JvmField val highlights: List<SelectionUi>,
    @JvmField val pending: O1.i_2?,
    @JvmField val onCharacterTap: c2.c_2,
    @JvmField val onSelectRange: c2.e_2,
    @JvmField val onChapter: c2.c_2,
)
