package app.learning;

/**
 * What became of an observation proposal.
 */
public enum ProposalStatus {
    ACCEPTED,
    REJECTED;
}
