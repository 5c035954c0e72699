package app.storage;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import app.crash.CrashReporter;

/** Monitor for local storage information */
@ThreadSafe
public class StorageMonitor {
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);

    // State
    @Nullable public volatile StatFs dataStats = null;
    @Nullable public volatile StatFs externalStats = null;

    // Directories
    public volatile File dataDir;
    public volatile File externalDir;

    // Initialization
    public volatile boolean initialized = false;

    // Singleton
    public static StorageMonitor instance;

    // Synchronization
    public final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    public long lastUpdateMillis;

    /**
     * Refreshes the information in an existing (or new) StatFs object
     *
     * @param reusable StatFs to use
     * @param directory Directory on which to perform stat operations
     * @return StatFs for specified directory if it exists, null otherwise
     */
    @Nullable
    public final StatFs refreshStatFs(@Nullable StatFs reusable, @Nullable File directory) {
        StatFs result = null;
        if (directory != null && directory.exists()) {
            try {
                if (reusable == null) {
                    reusable = new StatFs(directory.getAbsolutePath());
                } else {
                    // Update info
                    reusable.restat(directory.getAbsolutePath());
                }
                result = reusable;
            } catch (IllegalArgumentException ignored) {
                // Directory could not be stat'ed; null is returned
            } catch (Throwable throwable) {
                CrashReporter.report(throwable);
                throw new RuntimeException(throwable);
            }
        }
        return result;
    }

    /**
     * Initializes the space monitor
     */
    public final void initialize() {
        if (!initialized) {
            lock.lock();
            try {
                if (!initialized) {
                    dataDir = Environment.getDataDirectory();
                    externalDir = Environment.getExternalStorageDirectory();

                    updateStats();

                    initialized = true;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Updates Stat information
     *
     * <p>Note: Call under lock!
     */
    @GuardedBy("lock")
    public final void updateStats() {
        dataStats = refreshStatFs(dataStats, dataDir);
        externalStats = refreshStatFs(externalStats, externalDir);
        lastUpdateMillis = SystemClock.uptimeMillis();
    }
}
