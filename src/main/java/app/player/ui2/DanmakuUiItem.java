/*
 * Describes one entry in a danmaku source list: a display label, an optional tag, a selection flag
 * and an optional load action. key() takes its identity from the target id of the action, so two
 * items that point at the same match, episode, anime or file share a key even if their labels
 * differ. equals and hashCode both cover all four fields and agree with each other.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuUiItem {
   public final LoadAction action;
   public final String label;
   public final boolean selected;
   public final String tag;

   /**
    * The mask marks parameters to reset to their defaults: bit 2 clears tag, bit 4 clears selected
    * and bit 8 clears action. For example, mask 6 keeps action but forces tag to null and selected
    * to false. Bit 1 is not read, so label is always taken as given.
    */
   public DanmakuUiItem(String label, String tag, boolean selected, LoadAction action, int mask) {
      if((mask & 2) != 0) {
         tag = null;
      }

      if((mask & 4) != 0) {
         selected = false;
      }

      if((mask & 8) != 0) {
         action = null;
      }

      // label must be non-null, and hashCode relies on this when it calls label.hashCode without a
      // check.
      Intrinsics.checkNotNullParameter(label, "label");
      this.label = label;
      this.tag = tag;
      this.selected = selected;
      this.action = action;
   }

   // Key identifying the item by its action, or by its label when it has none.
   public final String key() {
      LoadAction action = this.action;
      if(action instanceof LoadMatch) {
         return "match:" + ((LoadMatch)action).match.id;
      } else if(action instanceof LoadEpisode) {
         return "episode:" + ((LoadEpisode)action).episode.id;
      } else if(action instanceof ExpandAnime) {
         return "anime:" + ((ExpandAnime)action).anime.id;
      } else if(action instanceof LoadLocal) {
         StringBuilder builder = new StringBuilder("file:");
         builder.append(((LoadLocal)action).file.path);
         return builder.toString();
      } else {
         // Example: with no action and the label Loading, the key is status:Loading. An action of
         // any other type gives just its simple class name, so all items holding that action class
         // share one key.
         return action != null?action.getClass().getSimpleName():"status:" + this.label;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DanmakuUiItem)) {
         return false;
      } else {
         DanmakuUiItem item = (DanmakuUiItem)other;
         if(!Intrinsics.areEqual(this.label, item.label)) {
            return false;
         } else if(!Intrinsics.areEqual(this.tag, item.tag)) {
            return false;
         } else if(this.selected != item.selected) {
            return false;
         } else if(!Intrinsics.areEqual(this.action, item.action)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int labelHash = this.label.hashCode() * 31;
      String tag = this.tag;
      int result;
      if(tag == null) {
         result = 0;
      } else {
         result = tag.hashCode();
      }

      result = ((labelHash + result) * 31 + Boolean.hashCode(this.selected)) * 31;
      LoadAction action = this.action;
      int actionHash;
      if(action != null) {
         actionHash = action.hashCode();
      } else {
         actionHash = 0;
      }

      return result + actionHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DanmakuUiItem(label=");
      builder.append(this.label);
      builder.append(", tag=");
      builder.append(this.tag);
      builder.append(", isSelected=");
      builder.append(this.selected);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(")");
      return builder.toString();
   }
}
