/*
 * Stateless value for queue metadata in which every field is null. All instances are equal, hash
 * to 0 and print the same fixed all-null text.
 */
package app.playback.queue;

public final class QueueEntryMetadata {
    /**
     * Shared instance; objects created with the implicit public constructor still compare equal to
     * it.
     */
    public static final QueueEntryMetadata INSTANCE = new QueueEntryMetadata();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueEntryMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "QueueEntryMetadata(mediaId=null, duration=null, title=null, artist=null, albumTitle=null, albumArtist=null, displayTitle=null, subtitle=null, description=null, artworkUri=null, trackNumber=null, totalTrackCount=null, recordDate=null, releaseDate=null, writer=null, composer=null, conductor=null, discNumber=null, totalDiscCount=null, genre=null, compilation=null)";
    }
}
