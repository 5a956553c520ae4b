package app.settings;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button content built from four composable slots, chosen by kind (written from its caller; only kind 3, the
 * server button's content in app.detail.AlphaPickerKt, is called): the state icon, the name over the address,
 * and the version, in one row.
 */
public final class ComposableSlotsLambda implements Function3 {
    public final int kind;
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ComposableLambda third;
    public final ComposableLambda fourth;

    public ComposableSlotsLambda(ComposableLambda first, ComposableLambda second, ComposableLambda third, ComposableLambda fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 3: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposeJava.serverButtonSlots(this.first, this.second, this.third, this.fourth, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposableSlotsLambda kind " + this.kind);
        }
    }
}
