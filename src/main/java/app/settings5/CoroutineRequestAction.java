/*
 * Action callback for an import prompt: it reads the target's id, sets importPromptState to null,
 * then passes a new ImportPromptJob for that id to vm.i0_2.p along with the manager's scope. Id 0
 * passes true to the job, and any other id passes false.
 */
package app.settings5;

import app.progress.ImportPromptJob;
import app.progress.ProgressImportPrompt;
import app.progress.ProgressSyncManager;

import zi.y0_2;

public final class CoroutineRequestAction implements tj.a_2 {
    public final int id;
    public final ProgressSyncManager viewModel;
    public final ProgressImportPrompt target;

    public CoroutineRequestAction(ProgressSyncManager progressSyncManager, ProgressImportPrompt progressImportPrompt, int id) {
        this.id = id;
        this.viewModel = progressSyncManager;
        this.target = progressImportPrompt;
    }

    @Override
    public final Object d() {
        // The boolean given to ImportPromptJob is the only difference between the branches.
        // target.id is copied to a local before the prompt state is cleared.
        switch (this.id) {
            case 0: {
                long promptId = this.target.id;
                ProgressSyncManager progressSyncManager = this.viewModel;
                progressSyncManager.importPromptState.setValue(null);
                vm.i0_2.p(progressSyncManager.scope, null, null, new ImportPromptJob(progressSyncManager, promptId, true, null), 3);
                break;
            }
            default: {
                long promptId2 = this.target.id;
                ProgressSyncManager progressSyncManager2 = this.viewModel;
                progressSyncManager2.importPromptState.setValue(null);
                vm.i0_2.p(progressSyncManager2.scope, null, null, new ImportPromptJob(progressSyncManager2, promptId2, false, null), 3);
                break;
            }
        }
        return y0_2.a;
    }
}
