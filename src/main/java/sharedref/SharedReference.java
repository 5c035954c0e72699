package sharedref;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

/**
 * Holds a non-null object with a reference count. A shared identity map counts how many
 * {@link SharedReference} instances hold each object.
 */
public class SharedReference<T> {

    @GuardedBy("this")
    public T referent;

    public final ReleaseCallback<T> releaser;

    @GuardedBy("this")
    public int refCount;

    /**
     * Identity map, so two equal but distinct objects are counted separately. Lock the map itself
     * before using it.
     */
    @GuardedBy("itself")
    public static final Map<Object, Integer> refCounts = new IdentityHashMap<>();

    /**
     * Creates an instance holding a single reference to the given object.
     *
     * @param referent the non-null object to hold
     * @param releaser the non-null release callback
     */
    public SharedReference(T referent, ReleaseCallback<T> releaser) {
        this.referent = Objects.requireNonNull(referent);
        this.releaser = Objects.requireNonNull(releaser);
        refCount = 1;
        synchronized (refCounts) {
            // The first holder of an object stores 1 and each later one adds 1. Two instances
            // wrapping the same object give a count of 2.
            refCounts.put(referent, refCounts.get(referent) == null ? 1 : refCounts.get(referent) + 1);
        }
    }

    public final void ensureAlive() {
        boolean alive;
        synchronized (this) {
            // The count is read under the lock, but the exception is thrown outside it.
            alive = refCount > 0;
        }
        if (!alive)
            throw new NullReferenceException();
    }

    /**
     * Returns the referenced object.
     *
     * @return the referenced object
     */
    public synchronized T get() {
        return referent;
    }

    /**
     * Drops one reference. The last one releases the object and takes it out of the shared map.
     */
    public void deleteReference() {
        T released;
        synchronized (this) {
            // Calling this again after the count has reached 0 throws NullReferenceException.
            ensureAlive();
            // Only the call that brings the count to 0 goes on to release.
            if (--refCount > 0) return;
            released = referent;
            referent = null;
        }
        // The release runs outside the instance lock. referent is already null, so get() now
        // returns null.
        releaser.release(released);
        synchronized (refCounts) {
            Integer count = refCounts.get(released);
            // The entry is removed rather than left at 0, so the map never holds a zero count.
            if (count == null || count <= 1) refCounts.remove(released);
            else refCounts.put(released, count - 1);
        }
    }

    /** Thrown when the reference count is no longer positive. */
    public static class NullReferenceException extends RuntimeException {
        /** A default constructor that initializes the error message. */
        public NullReferenceException() {
            super("Null shared reference");
        }
    }
}
