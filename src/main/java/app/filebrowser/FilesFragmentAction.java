/*
 * Bundles the per-source actions of FilesFragment as no-argument callbacks, each bound at
 * construction to one fragment, one MediaSourceEntity and a mode that picks the action. Modes 1
 * and 4 both start a scan, and modes 3 and 5 both open the scan scope screen. Mode 2 starts
 * reauthorization through EvvaNorAuthActivity. Mode 6 launches a SourceActionCoroutine. Mode 7
 * edits the source. Any other mode asks to confirm deletion, or shows a toast instead while the
 * source is being scanned. Every mode returns Unit.
 */
package app.filebrowser;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import app.source.TvModalDialog;
import app.task.ConfirmDialogListener;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.auth.EvvaNorAuthActivity;
import com.garretec.tv.ui.files.FilesFragment;
import kotlin.Unit;
import timber.log.Timber;

public final class FilesFragmentAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final FilesFragment fragment;
    public final MediaSourceEntity entity;

    public FilesFragmentAction(FilesFragment fragment, MediaSourceEntity entity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        MediaSourceEntity source = this.entity;
        FilesFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.onSelectStream(source);
                return unit;
            case 1:
                fragment.startScan(source);
                return unit;
            case 2: {
                Timber.i("[CloudDrive][EvvaNor] TV user started reauthorization sourceId=%s", source.getId());
                // The same source id is kept on the fragment and also sent as the
                // `evvanor_expected_source_id` intent extra.
                fragment.evvanorReauthSourceId = source.getId();
                androidx.fragment.app.x_2 launcher = fragment.webdavLauncher;
                Context context = fragment.e0();
                String id = source.getId();
                Intent intent = new Intent(context, EvvaNorAuthActivity.class)
                        .putExtra("evvanor_expected_source_id", id);
                launcher.a(intent);
                return unit;
            }
            case 3:
                fragment.openScanScope(source);
                return unit;
            case 4:
                fragment.startScan(source);
                return unit;
            case 5:
                fragment.openScanScope(source);
                return unit;
            case 6: {
                // Launched with the default start and an empty context, so it inherits the scope's
                // dispatcher. The null argument to SourceActionCoroutine is its continuation slot,
                // filled when the coroutine starts.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.B()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SourceActionCoroutine(fragment, source, null, 0));
                return unit;
            }
            case 7:
                fragment.editSource(source);
                return unit;
            default:
                // Deleting is only offered while the source is not being scanned
                if (!fragment.getScanTracker().isScanning(source.getId())
                        && !fragment.getScopeScanTracker().isScanning(source.getId())) {
                    // Both scan trackers were checked above: a scan in either one sends control to
                    // the toast branch, so this dialog only opens when neither tracker is scanning
                    // this id.
                    androidx.appcompat.app.q_2 builder = new TvModalDialog(fragment.e0()).setTitle("\u786e\u8ba4\u5220\u9664");
                    String message = "\u786e\u5b9a\u8981\u5220\u9664\u5a92\u4f53\u6e90 \"" + source.getName()
                            + "\" \u5417\uff1f\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002";
                    builder.a.f = message;
                    // Only the confirm button carries a listener (ConfirmDialogListener mode 2
                    // with this fragment and source); the cancel button gets null.
                    builder.c("\u786e\u8ba4\u5220\u9664", new ConfirmDialogListener(2, fragment, source));
                    builder.a("\u53d6\u6d88", null);
                    builder.e();
                } else {
                    Toast.makeText(fragment.e0(),
                            "\u6b63\u5728\u626b\u63cf\uff0c\u5b8c\u6210\u540e\u518d\u5220\u9664\u6765\u6e90", Toast.LENGTH_LONG).show();
                }
                return unit;
        }
    }
}
