/*
 * Holds one process-wide ServiceClient that the first getProvider call creates and every later
 * call returns unchanged; locking on INSTANCE stops two threads from each building a client.
 */
package app.shared.store;

import android.content.Context;

import app.googleservices.ServiceClient;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public ServiceClient provider = null;

    public static ServiceClient getProvider(Context context) {
        // Lazily create the shared client from the application context
        synchronized (INSTANCE) {
            if (INSTANCE.provider == null) {
                Context appContext = context.getApplicationContext();
                // Uses the passed context only when it reports no application context.
                if(appContext==null)appContext=context;
                INSTANCE.provider = new ServiceClient(appContext, 7, 0);
            }
            return INSTANCE.provider;
        }
    }
}
