/*
 * Runs one deferred action picked by an int code: delivering a player message, passing an
 * uncancelled event to a listener, finishing a binder-based service connection, resetting data on
 * a measurement service, handing a callback on, or completing a future from a Callable. The
 * constructor sets the three fields, and only run reads them. run casts target and payload to the
 * types its branch expects, so a mismatched pair throws ClassCastException. Codes other than 0 to
 * 4 fall through to the future branch.
 */
package app.player;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;
import java.util.concurrent.Callable;

import remote.ServiceCallback;

import binder.BinderProxy;
import connection.ConnectionTask;
import connection.ServiceConnector;
import events.EventDispatcher;
import measurement.ServiceClient;
import measurement.ServiceConnectionManager;
import tasks.ResultFuture;

/**
 * Runs one of several deferred actions, selected by {@code type}, on a target and a payload.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; 0 to 4 are explicit, and any other value completes a future.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Takes the payload before the target; the last argument only distinguishes this overload.
     */
    public DispatchRunnable(final Object payload, final Object target, final int type, final android.support.v4.media.a_2 playerMessages) {
        // Reorders the arguments into target-then-payload order; playerMessages is not used.
        this(target, payload, type);
    }

    public DispatchRunnable(final Object target, final Object payload, final int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                final VideoGalleryDao handler = (VideoGalleryDao) this.target;
                final PlayerMessage message = (PlayerMessage) this.payload;
                try {
                    // The checked PlayerException is logged, then rethrown unchecked so the
                    // failure reaches the thread running this.
                    handler.deliverMessage(message);
                } catch (PlayerException exc) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exc);
                    throw new RuntimeException(exc);
                }
            }
            break;
            case 1: {
                final EventDispatcher.Event pending = (EventDispatcher.Event) this.target;
                final EventDispatcher.EventListener eventListener = (EventDispatcher.EventListener) this.payload;
                // The cancelled flag is read when this runs, so an event cancelled after posting
                // but before running is dropped.
                if (!pending.cancelled) {
                    eventListener.onEvent(pending.event);
                }
            }
            break;
            case 2: {
                final ServiceConnector connector = (ServiceConnector) this.target;
                final IBinder iBinder = (IBinder) this.payload;
                // Holding the connector's lock keeps the state, message and connection updates
                // from interleaving with other code synchronized on it.
                synchronized (connector) {
                    String s;
                    if (iBinder == null) {
                        // With a null binder, control skips the try and reaches the shared call
                        // below, which sets state 0 with this message.
                        s = "Null service connection";
                    } else {
                        try {
                            connector.connection = new BinderProxy(iBinder);
                        } catch (RemoteException ex) {
                            s = ex.getMessage();
                            connector.setStateAndMessage(0, s);
                            // This break leaves the switch and the lock, so the shared
                            // setStateAndMessage below runs only for a null binder.
                            break;
                        }
                        // State becomes 2 and ConnectionTask is submitted only after the proxy was
                        // built without a RemoteException.
                        connector.state = 2;
                        connector.config.executor.execute(new ConnectionTask(connector));
                        break;
                    }
                    connector.setStateAndMessage(0, s);
                }
            }
            break;
            case 3: {
                final ServiceConnectionManager manager = (ServiceConnectionManager) this.payload;
                final ServiceClient service = manager.service;
                // With no connected service, the error is logged and onServiceCall is not reached.
                if (service == null) {
                    manager.runtime.getLogger().error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        // keeps the RemoteException handler valid when the call declares no throws clause
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A null target throws NullPointerException here, before any remote call.
                        Objects.requireNonNull((zzp) this.target, "null reference");
                        service.resetData((zzp) this.target);
                    } catch (RemoteException ex) {
                        ((ServiceConnectionManager) this.payload).runtime.getLogger().error.logWithArgument("Failed to reset data on the service: remote exception", ex);
                    }
                    ((ServiceConnectionManager) this.payload).onServiceCall();
                }
            }
            break;
            case 4:
                ((AppMeasurementDynamiteService) this.payload).a.A().B((ServiceCallback) this.target, ((AppMeasurementDynamiteService) this.payload).a.b());
                break;
            // Stores the Callable's result in the future, or the exception it throws, so the
            // future is completed either way.
            default: {
                try {
                    ((ResultFuture) this.target).set(((Callable) this.payload).call());
                } catch (Exception exc) {
                    ((ResultFuture) this.target).setException(exc);
                }
            }
        }
    }
}
