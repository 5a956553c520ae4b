/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 receives a DiskShare and lists one
 * directory, dropping dot entries, hidden names and the recycle bin. It turns each remaining entry
 * into a NetworkFile with a leading-slash path, logs the elapsed time and returns the entries
 * sorted. Listing errors become SmbAccessDeniedException or SmbListException. Kind 1 receives a
 * coroutine scope and, if the details screen still shows the same request and is not destroyed,
 * posts a focus request, wires the focus graph and logs the settled sections.
 */
package app.smb;

import android.view.View;
import app.episodes.DetailParityTask;
import timber.log.Timber;
import app.media6.SortKeyComparator;
import kotlin.jvm.internal.Intrinsics;
import app.session2.SortComparator;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.share.DiskShare;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class FileListingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: lists a directory of a share; 1: settles the details screen
    public final int kind;
    /**
     * Holds the DiskShare for kind 0, stored by create, or the details screen for kind 1.
     */
    public Object target;
    // Listing start time for kind 0, details request id for kind 1
    public final long requestId;
    /**
     * Holds the directory path for kind 0, or the view to focus for kind 1.
     */
    public final Object argument;

    public FileListingAction(long requestId, String path, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.argument = path;
        this.requestId = requestId;
    }

    public FileListingAction(long requestId, LocalDetailsActivity localDetailsActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.requestId = requestId;
        this.target = localDetailsActivity;
        this.argument = view;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Kind 0 returns whatever the listing produces; every other kind runs its body and returns
        // Unit.
        switch (this.kind) {
            case 0:
                FileListingAction listingAction = (FileListingAction) create((DiskShare) receiver, (Continuation) continuation);
                return listingAction.invokeSuspend(Unit.INSTANCE);
            default:
                FileListingAction settleAction = (FileListingAction) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                settleAction.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The copy keeps the path and the start time, and the received share becomes its
                // target, which the listing body then reads.
                FileListingAction fileListingAction = new FileListingAction(this.requestId, (String) this.argument, continuation);
                fileListingAction.target = value;
                return fileListingAction;
            default:
                // Kind 1 reuses the screen and the view; the scope value is dropped.
                return new FileListingAction(this.requestId, (LocalDetailsActivity) this.target, (View) this.argument, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            String relativePath = null;
            switch (this.kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    DiskShare diskShare = (DiskShare) this.target;
                    ArrayList files = new ArrayList();
                    String path = (String) this.argument;
                    // "/" lists the share root as an empty path; otherwise one leading slash is
                    // removed, e.g. "/Movies/2020" becomes "Movies/2020".
                    String removePrefix = Intrinsics.areEqual(path, "/") ? "" : StringsKt.removePrefix(path, "/");
                    try {
                        for (FileIdBothDirectoryInformation information : diskShare.list(removePrefix)) {
                            // Skips the self and parent entries that a directory listing includes.
                            if (!Intrinsics.areEqual(information.getFileName(), ".") && !Intrinsics.areEqual(information.getFileName(), "..")) {
                                String fileName = information.getFileName();
                                Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                                // Hides names that start with a dot (case-sensitive) and the exact
                                // name "$Recycle.Bin".
                                if (!StringsKt.startsWith(fileName, ".", false) && !Intrinsics.areEqual(information.getFileName(), "$Recycle.Bin")) {
                                    // Joins the listed directory and the entry name, with the name
                                    // alone at the root; e.g. listing "Movies" with entry "a.mkv"
                                    // gives "Movies/a.mkv", which is stored below as
                                    // "/Movies/a.mkv".
                                    if (removePrefix.length() != 0) {
                                        CharSequence parent = removePrefix;
                                        String childName = information.getFileName();
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(parent);
                                        sb.append("/");
                                        sb.append(childName);
                                        relativePath = sb.toString();
                                    } else {
                                        relativePath = information.getFileName();
                                    }
                                    String entryPath = relativePath;
                                    // An entry counts as a directory when the directory bit is set
                                    // in its attributes.
                                    boolean isDirectory = (information.getFileAttributes() & FileAttributes.FILE_ATTRIBUTE_DIRECTORY.getValue()) != 0;
                                    Object videoExtensions = NetworkFile.videoExtensions;
                                    String entryName = information.getFileName();
                                    Intrinsics.checkNotNullExpressionValue(entryName, "getFileName(...)");
                                    // Directories get 0 in place of their end-of-file value; the
                                    // time is the last write time, converted to epoch
                                    // milliseconds.
                                    files.add(new NetworkFile(isDirectory ? 0L : information.getEndOfFile(), information.getLastWriteTime().toInstant().toEpochMilli(), entryName, "/" + entryPath, isDirectory));
                                }
                            }
                        }
                        // For kind 0, requestId is the start time, so this is wall-clock time;
                        // e.g. a start at 1,000 with now at 1,250 logs 250 ms.
                        long elapsed = System.currentTimeMillis() - this.requestId;
                        Timber.Forest logger = Timber.Forest;
                        StringBuilder completedMessage = new StringBuilder("[Pool] listFiles completed: ");
                        completedMessage.append(files.size());
                        completedMessage.append(" items found in ");
                        completedMessage.append(elapsed);
                        completedMessage.append("ms");
                        logger.i(completedMessage.toString());
                        // Returns a new list ordered by the nested comparators; the unsorted list
                        // is not returned.
                        return CollectionsKt.sortedWith(files, new SortKeyComparator(7, new SortComparator(5)));
                    } catch (Exception e) {
                        // Cancellation is rethrown untouched so the coroutine ends as cancelled,
                        // not as a listing failure.
                        if (e instanceof CancellationException) {
                            throw e;
                        }
                        long elapsed = System.currentTimeMillis() - this.requestId;
                        Timber.Forest logger = Timber.Forest;
                        StringBuilder failedMessage = new StringBuilder("[Pool] listFiles failed after ");
                        failedMessage.append(elapsed);
                        failedMessage.append("ms for path: ");
                        failedMessage.append(path);
                        logger.e(e, failedMessage.toString());
                        // An SMB error whose message contains "ACCESS_DENIED" (case-sensitive)
                        // becomes SmbAccessDeniedException, carrying the requested path and no
                        // cause. Other SMB errors, including those with a null message, become
                        // SmbListException with the cause kept.
                        if (e instanceof SMBRuntimeException) {
                            String message = e.getMessage();
                            if (message == null || !StringsKt.contains(message, "ACCESS_DENIED", false)) {
                                throw new SmbListException(e, "SMB 访问错误: " + e.getMessage());
                            }
                            String deniedMessage = "无权访问该文件夹: " + path;
                            Intrinsics.checkNotNullParameter(deniedMessage, "message");
                            throw new SmbAccessDeniedException(deniedMessage, null);
                        }
                        // Every non-SMB failure is also wrapped as SmbListException, with its
                        // message appended.
                        throw new SmbListException(e, "文件列表获取失败: " + e.getMessage());
                    }
                default:
                    View view = (View) this.argument;
                    ResultKt.throwOnFailure(result);
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.target;
                    // The request must still match the screen's mediaId and the screen must not be
                    // destroyed; otherwise the step does nothing, so a late result from an older
                    // load cannot move focus.
                    if (this.requestId == localDetailsActivity.mediaId && !localDetailsActivity.isDestroyed()) {
                        LocalDetailsActivity.postFocusRequest(view, "details_settled", new DetailParityTask(localDetailsActivity, view, 2));
                        localDetailsActivity.wireFocusGraph(view, "details_settled");
                        Timber.i("[DetailLoad] settled request=%d sections=%s", new Long(this.requestId), localDetailsActivity.contentStates);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
