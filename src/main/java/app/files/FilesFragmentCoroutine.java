/*
 * One coroutine class serves three flow collectors on the files screen, picked by kind. Cloud
 * account changes are logged and hide the login tip once logged in. One-off messages are shown as
 * a long toast and then cleared. UI state updates replace the fragment's source data, push a diff
 * to the list adapter and switch between the list and the empty-state text. For each emitted
 * value, invoke builds a fresh instance through create, stores the value in payload and runs
 * invokeSuspend at once; no branch suspends, so every call returns Unit.
 */
package app.files;

import android.view.View;
import android.widget.Toast;

import account.Account2;
import api.CloudAccountState;
import app.player.ui2.SourceListAdapter;
import app.home.DiffCallback;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilesFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the emitted value for one run; invokeSuspend casts it to CloudAccountState, String or
     * FilesUiState according to kind.
     */
    public Object payload;

    // 0 = account state, 1 = messages, otherwise UI state
    public final int kind;

    public final FilesFragment fragment;

    public FilesFragmentCoroutine(FilesFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each call runs on its own new instance, so the payload from one emission never carries into
     * another.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                FilesFragmentCoroutine accountCoroutine = (FilesFragmentCoroutine) create((CloudAccountState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                accountCoroutine.invokeSuspend(unit);
                return unit;

            case 1:
                FilesFragmentCoroutine messageCoroutine = (FilesFragmentCoroutine) create((String) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                messageCoroutine.invokeSuspend(unit2);
                return unit2;

            default:
                FilesFragmentCoroutine stateCoroutine = (FilesFragmentCoroutine) create((FilesUiState) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                stateCoroutine.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * Any kind other than 0 or 1 is stored as 2 on the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                FilesFragmentCoroutine accountCoroutine = new FilesFragmentCoroutine(fragment, continuation, 0);
                accountCoroutine.payload = obj;
                return accountCoroutine;

            case 1:
                FilesFragmentCoroutine messageCoroutine = new FilesFragmentCoroutine(fragment, continuation, 1);
                messageCoroutine.payload = obj;
                return messageCoroutine;

            default:
                FilesFragmentCoroutine stateCoroutine = new FilesFragmentCoroutine(fragment, continuation, 2);
                stateCoroutine.payload = obj;
                return stateCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CloudAccountState accountState = (CloudAccountState) payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                Timber.Forest log = Timber.Forest;
                Boolean boolValueOf = Boolean.valueOf(accountState.isLoggedIn);
                Boolean boolValueOf2 = Boolean.valueOf(accountState.hasRecoverableSession);
                Account2 account2 = accountState.user;
                // userId is logged as null when the state carries no user.
                Long lValueOf = account2 != null ? Long.valueOf(account2.getUserId()) : null;
                log.i("[CloudDrive][Pan123] shared account changed usable=%s recoverable=%s userId=%s needsRelogin=%s", new Object[]{boolValueOf, boolValueOf2, lValueOf, Boolean.valueOf(accountState.needsRelogin)});
                // Only a logged-in state changes the UI here; a logged-out state is just logged
                // and the login tip is left as it is.
                if (accountState.isLoggedIn) {
                    fragment.hideLoginTip();
                }
                return Unit.INSTANCE;

            case 1:
                String str = (String) payload;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // A null message is skipped; after the toast the message in the view model is
                // reset to null, so a shown message does not stay pending there.
                if (str != null) {
                    Toast toastMakeText = Toast.makeText(fragment.d0(), str, 1);
                    toastMakeText.show();
                    fragment.getScanViewModel().messageState.setValue(null);
                }
                return Unit.INSTANCE;

            default:
                FilesUiState filesUiState = (FilesUiState) payload;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                Timber.Forest log2 = Timber.Forest;
                int size = filesUiState.sources.size();
                Map map = filesUiState.scanStates;
                String summary = androidx.work.impl.background.systemjob.c_2.j("📂 [FilesFragment] UI State updated: ",
                        " sources, ", " scanStates", size, map.size());
                log2.d(summary);
                // The diff callback is built from the fragment's current sourceEntries, sourceById
                // and scanStateById before any of them is cleared below, with the new filesUiState
                // as the other side.
                ArrayList arrayList = fragment.sourceEntries;
                List oldSources = kotlin.collections.s_2.B0(arrayList);
                LinkedHashMap linkedHashMap = fragment.sourceById;
                Map oldScanStates = kotlin.collections.f0_2.M(linkedHashMap);
                LinkedHashMap linkedHashMap2 = fragment.scanStateById;
                androidx.recyclerview.widget.p_2 diffResult = androidx.recyclerview.widget.t_2.c(new DiffCallback(oldSources, filesUiState, oldScanStates, kotlin.collections.f0_2.M(linkedHashMap2), 1));
                // Each collection is cleared and refilled in place: sourceEntries takes the new
                // sources, sourceById takes scanStates and scanStateById takes embyVideoCounts, so
                // keys missing from the new state are dropped.
                arrayList.clear();
                List list2 = filesUiState.sources;
                arrayList.addAll(list2);
                linkedHashMap.clear();
                linkedHashMap.putAll(map);
                linkedHashMap2.clear();
                linkedHashMap2.putAll(filesUiState.embyVideoCounts);
                SourceListAdapter sourceListAdapter = fragment.sourceAdapter;
                // Without an adapter the diff is not dispatched, but the collections above are
                // updated anyway.
                if (sourceListAdapter != null) {
                    diffResult.a(new androidx.recyclerview.widget.d_2(sourceListAdapter));
                }
                List<MediaSourceEntity> list3 = oldSources;
                int iSize = list3.size();
                ArrayList<MediaSourceEntity> arrayList2 = arrayList;
                int iSize2 = arrayList2.size();
                List<MediaSourceEntity> list4 = list3;
                // structureChanged compares the ordered id lists of the old and new sources: old
                // [a, b] against new [b, a] gives true, while the same ids in the same order give
                // false even if other fields changed. It feeds only the log line below.
                ArrayList arrayList3 = new ArrayList(kotlin.collections.t_2.A(list4, 10));
                Iterator it = list4.iterator();
                while (it.hasNext()) {
                    arrayList3.add(((MediaSourceEntity) it.next()).getId());
                }
                ArrayList arrayList4 = new ArrayList(kotlin.collections.t_2.A(arrayList2, 10));
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(((MediaSourceEntity) it2.next()).getId());
                }
                Boolean boolValueOf3 = Boolean.valueOf(!arrayList3.equals(arrayList4));
                View view = fragment.fileListRecycler;
                View focused;
                Object tag;
                // focusedSource is the String tag of whichever view inside the list holds focus,
                // or null when nothing there is focused or the tag is not a String; like
                // structureChanged, it is only logged.
                if (view != null && (focused = view.findFocus()) != null) {
                    tag = focused.getTag();
                } else {
                    tag = null;
                }
                Object focusedSource = tag instanceof String ? (String) tag : null;
                View view2 = fragment.fileListRecycler;
                log2.d("[FilesFocusPilot][Refresh] applied source diff oldCount=%d newCount=%d structureChanged=%s focusedSource=%s listHasFocus=%s", new Object[]{iSize, iSize2, boolValueOf3, focusedSource, Boolean.valueOf(view2 != null && view2.hasFocus())});
                // An empty source list shows emptyStateText and hides the list (0 is VISIBLE, 8 is
                // GONE); a non-empty one does the reverse.
                boolean z = list2.isEmpty();
                View view3 = fragment.emptyStateText;
                if (view3 != null) {
                    view3.setVisibility(z ? 0 : 8);
                }
                View view4 = fragment.fileListRecycler;
                if (view4 != null) {
                    view4.setVisibility(z ? 8 : 0);
                }
                View view5 = fragment.fileListRecycler;
                if (view5 != null) {
                    // The refresh task is posted to the list view rather than run here, so it runs
                    // on a later turn after the changes above have been dispatched.
                    view5.post(new FragmentRefreshTask(fragment, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
