package app.session;

import app.functional.UnaryFunction;

import S1.Continuation;

public interface TransactionRunner {
	/**
	 * Read and transaction share one signature, so swapping them still compiles.
	 */
	Object read(UnaryFunction block, Continuation completion);

	Object transaction(UnaryFunction block, Continuation completion);
}
