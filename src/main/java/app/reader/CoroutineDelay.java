/*
 * Adapts the coroutine delay to Sleeper through one shared INSTANCE: sleep hands back the
 * suspension marker when the delay suspends, and Unit when it completes at once.
 */
package app.reader;

import kotlinx.coroutines.DelayKt;

import kotlin.Unit;

import com.lanvitor.extensivereadingtutor.llm.Sleeper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineDelay implements Sleeper {
    public static final CoroutineDelay INSTANCE = new CoroutineDelay();

    @Override
    public final Object sleep(long millis, Continuation completion) {
        Object objH = DelayKt.delay(millis, completion);
        return objH == CoroutineSingletons.COROUTINE_SUSPENDED ? objH : Unit.INSTANCE;
    }
}
