/*
 * Declares two integer codes, named for DRM playback failures, as shared constants.
 */
package cz.garrolix.android.media;

public class ErrorConstants {
    public static final int ERROR_DRM_NOT_SUPPORTED_BY_PLAYER = 1633001681;
    public static final int ERROR_DRM_CANNOT_BE_PLAYED = 1005361704;
}
