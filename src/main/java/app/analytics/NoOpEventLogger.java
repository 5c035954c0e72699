/*
 * Satisfies the EventLogger contract while discarding every event, so callers can log
 * unconditionally without any analytics backend.
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import app.events.EventLogger;

/**
 * Analytics logger that does nothing
 */
public final class NoOpEventLogger implements EventLogger {

    public NoOpEventLogger(Application application) {
        // No-Op
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // No-op
    }
}
