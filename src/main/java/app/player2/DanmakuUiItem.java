/*
 * Describes one row of a danmaku selection list: a required label, an optional tag, a selected
 * flag and an optional DanmakuAction to run for the row. getKey turns the action's payload into a
 * string identity and falls back to the label for rows without an action. equals, hashCode and
 * toString cover all four fields, so two rows match only when every field matches.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuUiItem {
    public final DanmakuAction action;
    public final String label;
    public final boolean isSelected;
    public final String tag;

    public DanmakuUiItem(String str, String str2, boolean z, DanmakuAction danmakuAction, int i) {
        Intrinsics.checkNotNullParameter(str, "label");
        // Bits of i swap arguments for defaults: 2 makes tag null, 4 makes isSelected false, 8
        // makes action null; e.g. i = 10 keeps only the label and isSelected from the call.
        String str3 = (i & 2) != 0 ? null : str2;
        boolean z2 = (i & 4) != 0 ? false : z;
        DanmakuAction danmakuAction2 = (i & 8) != 0 ? null : danmakuAction;
        this.label = str;
        this.tag = str3;
        this.isSelected = z2;
        this.action = danmakuAction2;
    }

    /**
     * Keys on the action's type plus its id, e.g. a LoadEpisode whose episodeId is "42" gives
     * "episode:42". Action types not matched here yield just their simple class name, so two such
     * rows of one type share a key.
     */
    public final String getKey() {
        DanmakuAction danmakuAction = this.action;
        if (danmakuAction instanceof LoadMatch) {
            return "match:".concat(((LoadMatch) danmakuAction).source.id);
        }
        if (danmakuAction instanceof LoadEpisode) {
            return "episode:".concat(((LoadEpisode) danmakuAction).episode.episodeId);
        }
        if (danmakuAction instanceof ExpandAnime) {
            return "anime:" + ((ExpandAnime) danmakuAction).anime.animeId;
        }
        if (danmakuAction instanceof LoadLocalCommand) {
            return "file:" + ((LoadLocalCommand) danmakuAction).file.uri;
        }
        if (danmakuAction == null) {
            return "status:".concat(this.label);
        }
        return danmakuAction.getClass().getSimpleName();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuUiItem)) {
            return false;
        }
        DanmakuUiItem danmakuUiItem = (DanmakuUiItem) obj;
        if (!Intrinsics.areEqual(this.label, danmakuUiItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, danmakuUiItem.tag)) {
            return false;
        }
        if (this.isSelected != danmakuUiItem.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, danmakuUiItem.action)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes fields in the order equals checks them, with multiplier 31, and hashes a null tag or
     * action as 0.
     */
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        String str = this.tag;
        int f = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.isSelected)) * 31;
        DanmakuAction danmakuAction = this.action;
        return f + (danmakuAction != null ? danmakuAction.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("DanmakuUiItem(label=").append(this.label).append(", tag=").append(this.tag).append(", isSelected=");
        q.append(this.isSelected);
        q.append(", action=");
        q.append(this.action);
        q.append(")");
        return q.toString();
    }
}
