/*
 * One coroutine class serves two collectors of ScanScopeManagerActivity, chosen by kind. For kind
 * 0, a scope list update whose A flag is not set does the following: focus moves off a removed
 * scope, the selection is pruned to existing scope ids, the new list is diffed into the adapter,
 * the stats line, empty state and add button are filled in, and focus restore is requested. Any
 * other kind shows a non-null message as a long toast and clears it in the view model. invoke runs
 * each emission on a fresh instance made by create.
 */
package app.files;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.ScopeListAdapter;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScopeManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object payload;

    // 0 = scope list updates, otherwise one-off messages
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScopeManagerCoroutine(ScanScopeManagerActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ScopeManagerCoroutine scopesCoroutine = (ScopeManagerCoroutine) create((zi.o0_2) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                scopesCoroutine.invokeSuspend(unit);
                return unit;

            default:
                ScopeManagerCoroutine messageCoroutine = (ScopeManagerCoroutine) create((String) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                messageCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                ScopeManagerCoroutine scopesCoroutine = new ScopeManagerCoroutine(activity, continuation, 0);
                scopesCoroutine.payload = obj;
                return scopesCoroutine;

            // Any kind other than 0 is stored as 1.
            default:
                ScopeManagerCoroutine messageCoroutine = new ScopeManagerCoroutine(activity, continuation, 1);
                messageCoroutine.payload = obj;
                return messageCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                AbstractCollection selectedIds = activity.selectedIds;
                ScopeListAdapter adapter = activity.adapter;
                zi.o0_2 update = (zi.o0_2) payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // The update's i, A and B fields are read as the scope list, a skip flag and an
                // optional error text; when A is true, the whole update is ignored and the screen
                // keeps its current state.
                List list2 = (List) update.i;
                boolean z = (Boolean) update.A;
                String str = (String) update.B;
                if (!z) {
                    Timber.Forest log = Timber.Forest;
                    int size = list2.size();
                    log.d("[ScopeManager] scopes updated sourceId=%s count=%d", new Object[]{activity.sourceId, Integer.valueOf(size)});
                    List<ResourceLibraryScopeEntity> list3 = list2;
                    ArrayList arrayList = new ArrayList(kotlin.collections.t_2.A(list3, 10));
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ResourceLibraryScopeEntity) it.next()).getId());
                    }
                    Set scopeIds = kotlin.collections.s_2.F0(arrayList);
                    View view = activity.recyclerView;
                    // recyclerView, statsText, emptyText and addButton are late-initialized; an
                    // update arriving before they are set throws
                    // UninitializedPropertyAccessException.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    View findFocus = view.findFocus();
                    Object tag = findFocus != null ? findFocus.getTag() : null;
                    String focusedId = (String) (tag instanceof String ? tag : null);
                    // Focus moves only if the focused row's String tag names a scope no longer in
                    // the list. The replacement is taken from the new list at the removed id's
                    // position in the adapter's still-old items, using 0 when the adapter does not
                    // know the id. If that gives null, a second lookup goes through s_2.d0. A null
                    // result still yields a target, with a null id.
                    if (focusedId != null && !scopeIds.contains(focusedId)) {
                        int index = adapter.indexOfId(focusedId);
                        ResourceLibraryScopeEntity target = (ResourceLibraryScopeEntity) kotlin.collections.s_2.X(index < 0 ? 0 : index, list2);
                        if (target == null) {
                            target = (ResourceLibraryScopeEntity) kotlin.collections.s_2.d0(list2);
                        }
                        activity.pendingFocusTarget = new ScopeFocusTarget(2, null, target != null ? target.getId() : null);
                        Timber.i("[ScopeFocus] focused scope removed id=%s; choosing safe remaining target", new Object[]{focusedId});
                    }
                    // retainAll drops selected ids whose scopes are gone and returns true only
                    // when it removed something, so the log fires only on a real prune.
                    if (selectedIds.retainAll((Collection) scopeIds)) {
                        int size2 = selectedIds.size();
                        Timber.i("[ScopeManager] pruned selection of deleted scopes, remaining=%d", new Object[]{Integer.valueOf(size2)});
                    }
                    // The adapter is touched only when its list differs from the new one. The diff
                    // is computed against the old items, then items is replaced before the diff
                    // result is applied, so the adapter already holds list2 when it is told about
                    // the changes.
                    if (!Intrinsics.areEqual((List) adapter.items, list2)) {
                        List oldItems = (List) adapter.items;
                        androidx.recyclerview.widget.p_2 diffResult = androidx.recyclerview.widget.t_2.c(new ScopeDiffCallback(0, oldItems, list2));
                        adapter.items = list2;
                        diffResult.a(new androidx.recyclerview.widget.d_2(adapter));
                    }
                    TextView textView = activity.statsText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statsText");
                        throw null;
                    }
                    // When the check on sourceName passes, a fixed default label stands in; with
                    // three scopes the line reads like " • name · 共 3 个文件夹".
                    String displayName = activity.sourceName;
                    if (kotlin.text.t_2.X0(displayName)) {
                        displayName = "当前来源";
                    }
                    textView.setText(" • " + displayName + " · 共 " + list2.size() + " 个文件夹");
                    // The empty container shows when the list is empty or an error text is
                    // present, and the list is hidden in exactly those cases, so an error replaces
                    // even a non-empty list.
                    boolean z2 = list2.isEmpty() || str != null;
                    activity.findViewById(com.garretec.tv.R.id.scope_empty_container).setVisibility(z2 ? 0 : 8);
                    TextView textView2 = activity.emptyText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyText");
                        throw null;
                    }
                    // With an error, the empty text shows it and the add button switches to its
                    // retry label; without one, both show their default text.
                    textView2.setText(str != null ? str : "暂未选择刮削文件夹");
                    TextView textView3 = activity.addButton;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addButton");
                        throw null;
                    }
                    textView3.setText(str != null ? "重试" : "新增刮削文件夹");
                    View view2 = activity.recyclerView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    view2.setVisibility(z2 ? 8 : 0);
                    // Focus restore comes last, after the list, selection and visibility have all
                    // been updated, so it acts on the final state of the screen.
                    activity.refreshActionState();
                    activity.requestFocusRestore("scopes_loaded");
                }
                return Unit.INSTANCE;

            default:
                String str3 = (String) payload;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // A null message is skipped; a shown message is cleared in the view model so it is
                // not kept pending there.
                if (str3 != null) {
                    Timber.Forest log2 = Timber.Forest;
                    log2.i("[ScopeManager] message=%s", new Object[]{str3});
                    Toast toastMakeText = Toast.makeText(activity, str3, 1);
                    toastMakeText.show();
                    int i = ScanScopeManagerActivity.initialGeneration;
                    activity.getViewModel().messageState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
