/*
 * Answers an import prompt through the progress sync manager, using a cursor position captured at
 * construction, then returns Unit.
 */
package app.settings;

import app.progress.ProgressImportPrompt;
import app.progress.ProgressSyncManager;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetAndRefreshAction implements Function0 {
    public final int cursor;
    public final ProgressSyncManager viewModel;
    /**
     * The same prompt object is passed back to answerImport in both branches.
     */
    public final ProgressImportPrompt item;

    public ResetAndRefreshAction(ProgressSyncManager viewModel, ProgressImportPrompt item, int cursor) {
        this.cursor = cursor;
        this.viewModel = viewModel;
        this.item = item;
    }

    // Clears the prompt and launches the sync task; only case 0 passes true.
    @Override
    public final Object invoke() {
        switch (cursor) {
            case 0:
                {
                    ProgressSyncManager viewModel = this.viewModel;
                    viewModel.answerImport(item, true);
                    break;
                }
            // Any cursor other than 0, such as 1 or a negative value, answers false for the same
            // prompt item.
            default:
                {
                    ProgressSyncManager viewModel = this.viewModel;
                    viewModel.answerImport(item, false);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
