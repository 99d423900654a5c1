/*
 * Both methods have the Kotlin suspend-function shape seen from Java: the Continuation receives
 * the result of running block.
 */
package app.session;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public interface TransactionRunner {
	Object read(Function1 block, Continuation completion);

	Object transaction(Function1 block, Continuation completion);
}
