/*
 * Holds the suspended state of ExchangeStore.saveExchange: invokeSuspend stores the result, sets
 * the sign bit of state, and calls saveExchange with null strings, 0 and this object; bookId,
 * userText and userTextType are not set in this class.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveExchangeContinuation extends ContinuationImpl {
    public String bookId;
    public Object result;
    public final ExchangeStore repo;
    public int state;
    public String userText;
    public String userTextType;

    public SaveExchangeContinuation(ExchangeStore exchangeStore, ContinuationImpl completion) {
        super(completion);
        this.repo = exchangeStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.saveExchange(null, null, null, null, 0L, this);
    }
}
