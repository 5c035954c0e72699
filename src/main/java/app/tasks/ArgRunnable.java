/*
 * Runs one of two actions that need an extra argument. Mode 0 executes arg as an SQL string with
 * no bind values on the helper's connection, and any other mode hands arg, as a metrics snapshot,
 * to the dispatcher's listener.
 */
package app.tasks;

import java.util.Collections;

public final class ArgRunnable implements Runnable {
    /**
     * Its type depends on mode in run(): an SQL string or a metrics snapshot.
     */
    public final Object arg;
    // Selects which action run() performs.
    public final int mode;
    public final Object target;

    public ArgRunnable(Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery((String) this.arg, Collections.emptyList());
                return;
            }
            default: {
                events.MetricsListener.Dispatcher dispatcher = (events.MetricsListener.Dispatcher) this.target;
                metrics.MetricsSnapshot snapshot = (metrics.MetricsSnapshot) this.arg;
                events.MetricsListener listener = dispatcher.listener;
                int i2 = util.BuildInfo.sdkInt;
                listener.onMetrics(snapshot);
            }
        }
    }
}
