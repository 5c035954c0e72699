/*
 * Callback that receives a boolean reporting the outcome of initialization.
 */
package callbacks;

public interface InitListener {
    void onInit(boolean init);
}
