package diagnostics;

/**
 * The process-wide state of the mpv video output, written from its users (the class was missing):
 * the mpv backend's error task (androidx/work/impl/MergedTaskRunnable, task 10) keeps the first reason the video
 * output failed and logs it with this description.
 */
public final class VideoOutputDiagnostics {
    /** The first reason the video output became unavailable in this process, or null while it works. */
    public static volatile String videoOutputReason;

    private VideoOutputDiagnostics() {
    }

    public static String describeVideoOutput() {
        String reason = videoOutputReason;
        return "videoOutput=" + (reason != null ? reason : "ok");
    }
}
