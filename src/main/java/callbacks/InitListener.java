package callbacks;

public interface InitListener {
    void onStateChanged(boolean init);
}
