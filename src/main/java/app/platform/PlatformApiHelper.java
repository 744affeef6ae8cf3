/*
 * Static one-call wrappers around platform media-metrics and job builders and
 * PackageManager.requestChecksums. Each forwards its arguments unchanged or supplies a fixed
 * literal. Most return nothing, but the two player-identity setters return the builder so calls
 * can be chained. Checked exceptions from requestChecksums pass straight through to the caller.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Abstract with only static methods, so callers use it without creating instances.
 */
public abstract class PlatformApiHelper {
    /**
     * The sample rate is forwarded without range checks.
     */
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    /**
     * Always sets expedited to true; there is no way to clear it here.
     */
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        // Returns the builder the platform setter returned, unlike the void wrappers.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.0-alpha01");
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }

    public static void applyTrackStateOff(TrackChangeEvent.Builder builder) {
        // The off and on wrappers differ only in the literal track state passed, 0 here and 1
        // below.
        builder.setTrackState(0);
    }

    public static void applyTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    /**
     * Checksums cover only the named package without its splits, because includeSplits is false.
     * The required-types value is fixed, so callers cannot choose it.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, PackageManager.OnChecksumsReadyListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }
}
