package ui.menu;

import app.episodes.GalleryViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written from its caller (the class was missing): a two-argument callback chosen by kind. Kind 6
 * is the gallery viewer's image-loaded callback, which sizes the image frame to the loaded image
 * (GalleryViewer.applyImageAspect with its width and height). Nothing builds another kind.
 */
public final class SwitchingCallback implements Function2 {
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 6:
                GalleryViewer.applyImageAspect((GalleryViewer) this.target, ((Number) first).intValue(), ((Number) second).intValue());
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("SwitchingCallback kind " + this.kind);
        }
    }
}
