package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSettingsContinuation extends ContinuationImpl {
    public Settings settings;
    public Object result;
    public final ExchangeStore repo;
    public int state;

    /**
     * Holds the suspended state of storeSettings, including the settings being stored.
     */
    public StoreSettingsContinuation(ExchangeStore exchangeStore, ContinuationImpl completion) {
        super(completion);
        this.repo = exchangeStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming.
        this.state |= Integer.MIN_VALUE;
        return this.repo.storeSettings(this);
    }
}
