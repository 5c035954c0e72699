package di;

/** Playback settings shared by the ExoPlayer screens. */
public class PlayerConfig {

    private float bufferSeconds;

    public float getBufferSeconds() {
        return bufferSeconds;
    }

    public void setBufferSeconds(float bufferSeconds) {
        this.bufferSeconds = bufferSeconds;
    }
}
