/*
 * Contract of eight methods: three boolean checks, two lookups, two notification callbacks and a
 * reset hook.
 */
package media.sink;

import androidx.media3.extractor.metadata.id3.h_2;

import ou.g_2;

public interface MediaListener {
   boolean accept(qu.a_2 node);

   qu.a_2 getFormat();

   h_2 getDecoder(g_2 source);

   boolean isLive();

   boolean isPrepared();

   void onTrackInfo(ru.a_2 info);

   void onMetadata(CharSequence text);

   void reset();
}
