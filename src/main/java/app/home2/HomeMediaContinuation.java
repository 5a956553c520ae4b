/*
 * Coroutine continuation for HomeViewModel.fetchSourceCategories that holds source and generation
 * across a suspension. invokeSuspend stores the resumed result, sets the top bit of label, and
 * calls fetchSourceCategories again with this continuation, passing null and 0 for the other
 * arguments.
 */
package app.home2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class HomeMediaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MediaSourceEntity source;
    public long generation;
    public int label;
    public Object result;
    public final HomeViewModel viewModel;

    public HomeMediaContinuation(HomeViewModel homeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchSourceCategories(this.viewModel, null, 0L, this);
    }
}
