/*
 * Holds the suspended state of ExchangeStore.fetchExchange: invokeSuspend stores the resumed
 * result, sets the sign bit of state so the call can tell it is resuming, and calls fetchExchange
 * again with this object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchExchangeContinuation extends ContinuationImpl {
    public Object result;
    public final ExchangeStore repo;
    public int state;

    public FetchExchangeContinuation(ExchangeStore exchangeStore, ContinuationImpl completion) {
        super(completion);
        this.repo = exchangeStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchExchange(this);
    }
}
