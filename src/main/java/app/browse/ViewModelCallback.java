/*
 * A no-argument callback that moves the ItemCarouselViewModel one step: variant 0 calls
 * showPrevious and any other variant calls showNext. It always returns Unit.
 */
package app.browse;

import kotlin.Unit;

public final class ViewModelCallback implements kotlin.jvm.functions.Function0 {
    public final int $leaf;
    public final ItemCarouselViewModel viewModel;

    public ViewModelCallback(ItemCarouselViewModel itemCarouselViewModel, int i) {
        this.$leaf = i;
        this.viewModel = itemCarouselViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$leaf) {
            case 0:
                this.viewModel.showPrevious();
                break;
            default:
                this.viewModel.showNext();
                break;
        }
        return Unit.INSTANCE;
    }
}
