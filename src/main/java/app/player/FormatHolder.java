/*
 * Mutable holder whose public fields group a Format, a DRM session reference and a boolean.
 */
package app.player;

import androidx.media2.exoplayer.external.Format;

public final class FormatHolder {
    public Format format;
    public androidx.media2.exoplayer.external.drm.b_2<?> drmSession;
    public boolean hasDrmSession;
}
