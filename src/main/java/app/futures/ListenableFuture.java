/*
 * Future that also accepts a callback together with an executor to run it on.
 */
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<T> extends Future<T> {

    void addListener(Runnable runnable, Executor executor);
}
