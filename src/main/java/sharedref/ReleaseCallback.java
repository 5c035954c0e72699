package sharedref;

/**
 * Callback handed to a {@link SharedReference}.
 *
 * @param <T> the type of the referenced object
 */
public interface ReleaseCallback<T> {

    void release(T referenced);
}
