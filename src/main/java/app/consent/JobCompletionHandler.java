/*
 * Moves a finished job's outcome into a FutureCompleter's future when invoke is called with a
 * throwable or null. A CancellationException cancels the future, and any other throwable fails it.
 * With null, the job's state is read and delivered as the value. Every path marks the completer as
 * attempted. Its tag, future and cancellation are cleared only when the future actually accepts
 * the outcome, so a future that was already done leaves them in place.
 */
package app.consent;

import common.NoValue;

import functions.SingleArgFunction;

import futures.DelegateFuture;
import futures.FutureCompleter;
import futures.FutureHandle;
import futures.SettableFutureBase;

import java.util.concurrent.CancellationException;

import jobs.FailedResult;
import jobs.JobHandle;
import jobs.PendingState;
import jobs.PendingStateBox;
import jobs.StatefulJob;

import layout.ItemRowLayout;

/**
 * Passes the outcome of a finished job on to the completer's future.
 */
public final class JobCompletionHandler extends ItemRowLayout implements SingleArgFunction {
    public final FutureCompleter deferred;
    public final JobHandle job;

    public JobCompletionHandler(FutureCompleter completer, JobHandle jobHandle) {
        super(1);
        this.deferred = completer;
        this.job = jobHandle;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            // A non-null argument means the job ended abnormally, so the job's state is not read
            // on this path.
            FutureCompleter completer = this.deferred;
            if (throwable instanceof CancellationException) {
                completer.attempted = true;
                FutureHandle future = completer.future;
                if (future != null) {
                    // cancel returns false if the future already finished, and then the completer
                    // keeps its references.
                    if (future.delegate.cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellation = null;
                    }
                }
            } else {
                completer.attempted = true;
                FutureHandle future = completer.future;
                if (future != null) {
                    if (future.delegate.setException(throwable)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellation = null;
                    }
                }
            }
        } else {
            // The null path requires a completed job: a pending state is treated as a caller
            // error, and a failed state rethrows its stored cause unchanged.
            Object state = ((StatefulJob) this.job).getState();
            if (state instanceof PendingState) {
                throw new IllegalStateException("This job has not completed yet".toString());
            }
            PendingStateBox box = null;
            if (state instanceof FailedResult) {
                throw sneakyThrow(((FailedResult) state).cause);
            }
            FutureCompleter completer = this.deferred;
            if (state instanceof PendingStateBox) {
                box = (PendingStateBox) state;
            }
            // A box wraps the real result. Its inner state replaces the box unless that inner
            // state is null, in which case the box itself is delivered.
            if (box != null) {
                Object innerState = box.state;
                if (innerState != null) {
                    state = innerState;
                }
            }
            completer.attempted = true;
            FutureHandle future = completer.future;
            if (future != null) {
                DelegateFuture delegate = future.delegate;
                // The compare-and-set below treats a null value as "not yet set", so a null result
                // is stored as the NULL_VALUE sentinel instead.
                if (state == null) {
                    state = SettableFutureBase.NULL_VALUE;
                }
                // The CAS succeeds only if no value was stored before. complete then runs the
                // future's completion step and the completer is released; losing the race changes
                // nothing.
                if (SettableFutureBase.ATOMIC.casValue(delegate, null, state)) {
                    SettableFutureBase.complete(delegate);
                    completer.tag = null;
                    completer.future = null;
                    completer.cancellation = null;
                }
            }
        }
        // The function's return value carries no information.
        return NoValue.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does no check and the original throwable propagates as
        // is; the caller's throw statement only satisfies the compiler.
        throw (T) thrown;
    }
}
