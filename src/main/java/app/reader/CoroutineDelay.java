package app.reader;

import async.ProviderResponse;

import base.Unit;

import com.lanvitor.extensivereadingtutor.llm.Sleeper;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class CoroutineDelay implements Sleeper {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final CoroutineDelay INSTANCE = new CoroutineDelay();

    @Override
    public final Object sleep(long millis, Continuation completion) {
        Object objH = ProviderResponse.delay(millis, completion);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other value means the
        // delay is already over and becomes Unit.
        return objH == CoroutineSingletons.COROUTINE_SUSPENDED ? objH : Unit.INSTANCE;
    }
}
