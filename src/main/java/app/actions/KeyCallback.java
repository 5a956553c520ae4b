package app.actions;

import android.view.KeyEvent;

import app.carousel.CarouselViewModel;
import app.compose.ComposeJava;

import kotlin.jvm.functions.Function1;

/**
 * Key handler of the item details carousel (ItemDetailsContent.ItemMenuSection installs kind 15 with
 * onKeyEvent on the carousel view model). It was missing and is written from that caller: D-pad left
 * and right step the carousel back and forward on key down; the Boolean result tells Compose whether
 * the event was consumed.
 */
public final class KeyCallback implements Function1 {
    public final int kind;
    public final Object target;

    public KeyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 15: {
                CarouselViewModel viewModel = (CarouselViewModel) this.target;
                KeyEvent event = ComposeJava.nativeKeyEvent(obj);
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return Boolean.FALSE;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        viewModel.previous();
                        return Boolean.TRUE;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        viewModel.next();
                        return Boolean.TRUE;
                    default:
                        return Boolean.FALSE;
                }
            }
            default:
                throw new IllegalArgumentException("KeyCallback kind " + this.kind + " has no body");
        }
    }
}
