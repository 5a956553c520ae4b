package androidx.constraintlayout.core;

import app.player.mpv.RenderPassLoad;

import java.util.Comparator;

/**
 * Written from its caller (the merged comparator was missing): a Comparator chosen by kind. Kind 21 orders the mpv
 * sample's busy threads (app/ui/dispatch/DispatchRunnable kind 8) by their share of a core, the busiest first. The
 * other kinds the tree names are built only by kept-out files.
 */
public final class ComparatorByKind implements Comparator {
    public final int kind;

    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 21:
                return Double.compare(((RenderPassLoad) b).percent, ((RenderPassLoad) a).percent);
            default:
                throw new IllegalStateException("ComparatorByKind kind " + this.kind + " is not written");
        }
    }
}
