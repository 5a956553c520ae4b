/*
 * Sorts streams reported through the StreamSource.Collector callbacks into three lists, one per
 * kind, appending in arrival order.
 */
package app.audio;

import images.ImageStream;

import java.util.ArrayList;

import streams.AudioStream;
import streams.StreamSource;

import video.VideoStream;

/**
 * Listener that collects all stream types into separate lists.
 */
public final class ResultCollector implements StreamSource.Collector {
    public final ArrayList images;
    public final ArrayList audio;
    public final ArrayList video;

    /**
     * The lists are stored as given and not copied, so the caller sees every addition; they must
     * be non-null before any callback arrives.
     */
    public ResultCollector(ArrayList images, ArrayList audio, ArrayList video) {
        this.images = images;
        this.audio = audio;
        this.video = video;
    }

    @Override
    public final void onVideo(VideoStream stream) {
        video.add(stream);
    }

    @Override
    public final void onImage(ImageStream stream) {
        images.add(stream);
    }

    @Override
    public final void onAudio(AudioStream stream) {
        audio.add(stream);
    }
}
