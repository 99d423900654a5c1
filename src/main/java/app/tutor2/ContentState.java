package app.tutor2;

/**
 * What the main screen shows besides the tabs (TutorUiState.route): HomeRoute (the tabs), a book
 * (ReaderRef), the request log (AuxRoute), one exchange (AiExchange) and one of its sides
 * (AiRawExchange), the LLM settings (ExtraRoute).
 */
public interface ContentState {
}
