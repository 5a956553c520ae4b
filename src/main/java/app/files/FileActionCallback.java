/*
 * Runs one action on a media source from FilesFragment, picked by the mode fixed at construction.
 * Most modes call one fragment method with the stored entity; mode 5 starts a SourceMenuCoroutine
 * tied to the fragment's view lifecycle owner, and any unlisted mode leads to a delete
 * confirmation dialog. invoke returns Unit.INSTANCE whatever the mode did.
 */
package app.files;

import android.widget.Toast;

import app.coroutines.CoroutineBuilders;
import app.functions.Supplier;
import kotlin.Unit;
import app.source.AlertDialogBuilder;
import app.tasks.DialogClickListener;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;

public final class FileActionCallback implements Supplier {

    public final FilesFragment fragment;

    public final MediaSourceEntity entity;

    /**
     * Action selector: 0 opens the source browser, 1 and 3 both request a scan, 2 and 4 both edit,
     * 5 launches the coroutine, 6 opens the scan-scope manager, and any other value goes to
     * delete.
     */
    public final int mode;

    public FileActionCallback(FilesFragment fragment, MediaSourceEntity entity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                {
                    this.fragment.openSourceBrowser(this.entity);
                    break;
                }
            }
            case 1: {
                {
                    this.fragment.requestSourceScan(this.entity);
                    break;
                }
            }
            case 2: {
                {
                    this.fragment.editSource(this.entity);
                    break;
                }
            }
            case 3: {
                {
                    this.fragment.requestSourceScan(this.entity);
                    break;
                }
            }
            case 4: {
                {
                    this.fragment.editSource(this.entity);
                    break;
                }
            }
            case 5: {
                {
                    final MediaSourceEntity entity = this.entity;
                    // The first argument is what y0_2.h returns for the fragment's view lifecycle
                    // owner; the coroutine gets the fragment, the entity, a null and 0, and the
                    // launch call gets two nulls and the value 3 around it.
                    CoroutineBuilders.launch(
                            androidx.lifecycle.y0_2.h(this.fragment.getViewLifecycleOwner()),
                            null,
                            null,
                            new SourceMenuCoroutine(
                                    this.fragment,
                                    entity,
                                    null,
                                    0
                            ),
                            3
                    );
                    break;
                }
            }
            case 6: {
                {
                    this.fragment.openScanScopeManager(this.entity);
                    break;
                }
            }
            default: {
                {
                    final FilesFragment filesFragment = this.fragment;
                    final MediaSourceEntity entity = this.entity;
                    // A source that is still being scanned cannot be deleted
                    if (filesFragment.getSourceStore().isRunning(entity.getId())
                            || filesFragment.getSecondarySourceStore()
                            .isRunning(entity.getId())) {
                        // Both stores are checked by the entity id; if either reports running,
                        // only this long toast appears, saying a scan is in progress and the
                        // source can be deleted once it ends, and no dialog is built.
                        Toast.makeText(
                                filesFragment.requireContext(),
                                "正在扫描，完成后再删除来源",
                                Toast.LENGTH_LONG
                        ).show();
                    } else {
                        androidx.appcompat.app.q_2 builder = new AlertDialogBuilder(filesFragment.requireContext()).setTitle(
                                "确认删除"
                        );
                        // c_2.i wraps the source name in these two fixed pieces, so a source named
                        // Movies yields a question asking whether to delete "Movies", noting the
                        // action cannot be undone.
                        String str = "确定要删除媒体源 \"";
                        String str2 = "\" 吗？此操作不可撤销。";
                        String message = androidx.work.impl.background.systemjob.c_2.i(
                                str,
                                entity.getName(),
                                str2
                        );
                        builder.a.f = message;
                        // Nothing is removed in this method; the confirm label is paired with a
                        // DialogClickListener carrying code 2, the fragment and the entity, and
                        // the cancel label gets no listener.
                        builder.c(
                                "确认删除",
                                new DialogClickListener(
                                        2,
                                        filesFragment,
                                        entity
                                )
                        );
                        builder.a(
                                "取消",
                                null
                        );
                        builder.e();
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
