package app.items;

import java.time.Instant;
import java.util.UUID;

/**
 * ItemTimestamps – ID của một item cùng các mốc thời gian (Instant) của nó.
 */
public final class ItemTimestamps {
   /**
    * No constructor is declared. Every field is public, mutable and null until set.
    */
   public UUID id;
   public Instant createdTime;
   public Instant updatedTime;
   public Instant lastPlayedTime;
   public Instant expiresTime;
   public Instant deletedTime;
}
