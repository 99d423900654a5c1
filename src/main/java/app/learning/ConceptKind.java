package app.learning;

/**
 * The kind of a concept; GrammarCatalog.conceptKey reads the ordinal.
 */
public enum ConceptKind {
    LEXICAL,
    IDIOM,
    GRAMMAR_CANDIDATE,
    DIAGNOSTIC;
}
