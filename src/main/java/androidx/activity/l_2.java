package androidx.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import com.garretec.tv.ui.player.TrailerPlayerActivity;
import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView;

import base.Lazy2;
import buffers.ImeState;
import danmaku.DanmakuCache;
import functions.Supplier;
import app.detail.FocusTracker;
import query.ImeCommand;
import query.ImeRequest;
import query.InputMethodController;
import runtime.Checks;
import runtime.Holder;
import app.scraper.BitmapLruCache;


public final class l_2 implements Runnable {
    public final int i;
    public final Object A;

    public l_2(int kind, Object task) {
        this.i = kind;
        this.A = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.i;
        Boolean bool = null;
        switch (kind) {
            case 4:
                Holder seekHolder = (Holder) this.A;
                Checks.checkParameter("$seekCancelLambda", seekHolder);
                Supplier supplier = (Supplier) seekHolder.value;
                if (supplier != null) {
                    supplier.invoke();
                    break;
                }
                break;
            case 26:
                TrailerPlayerActivity trailerPlayerActivity = (TrailerPlayerActivity) this.A;
                int defaultIndex = TrailerPlayerActivity.defaultIndex;
                trailerPlayerActivity.showError("播放器加载超时");
                break;
            case 27:
                ((FocusTracker) this.A).refocusPending = false;
                break;
            case 28:
                ImeRequest imeRequest = (ImeRequest) this.A;
                InputMethodController controller = imeRequest.controller;
                imeRequest.pendingTask = null;
                ImeState commands = imeRequest.commands;
                View view = imeRequest.view;
                // Another focused text editor owns the keyboard: drop the queued commands.
                if (!view.isFocused()) {
                    View focusedView = view.getRootView().findFocus();
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                Object[] items = commands.items;
                int size = commands.size;
                Boolean showKeyboard = null;
                for (int index = 0; index < size; index++) {
                    ImeCommand imeCommand = (ImeCommand) items[index];
                    int ordinal = imeCommand.ordinal();
                    if (ordinal == 0) {
                        bool = Boolean.TRUE;
                        showKeyboard = bool;
                    } else if (ordinal == 1) {
                        bool = Boolean.FALSE;
                        showKeyboard = bool;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!Checks.areEqual(bool, Boolean.FALSE)) {
                            showKeyboard = Boolean.valueOf(imeCommand == ImeCommand.ShowKeyboard);
                        }
                    } else {
                        throw new androidx.fragment.app.e0_2();
                    }
                }
                commands.clear();
                if (Checks.areEqual(bool, Boolean.TRUE)) {
                    ((InputMethodManager) ((Lazy2) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((androidx.core.view.e_2) ((androidx.core.view.e_2) controller.keyboardController).a).f();
                    } else {
                        ((androidx.core.view.e_2) ((androidx.core.view.e_2) controller.keyboardController).a).b();
                    }
                }
                if (Checks.areEqual(bool, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy2) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                break;
            default:
                DanmakuSurfaceView danmakuView = (DanmakuSurfaceView) this.A;
                danmakuView.renderer.clear();
                DanmakuCache cache = danmakuView.cache;
                ((BitmapLruCache) cache.bitmaps).evictAll();
                cache.hitCount = 0L;
                cache.missCount = 0L;
                break;
        }
    }
}
