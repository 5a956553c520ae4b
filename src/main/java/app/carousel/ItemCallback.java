package app.carousel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 steps the carousel back. Any other kind steps it forward, which is how kind 1 is used.
 */
public final class ItemCallback implements Function0 {
    public final int kind;
    public final CarouselViewModel viewModel;

    public ItemCallback(CarouselViewModel carouselViewModel, int i) {
        this.kind = i;
        this.viewModel = carouselViewModel;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.previous();
                break;
            default:
                this.viewModel.next();
                break;
        }
        return Unit.INSTANCE;
    }
}
