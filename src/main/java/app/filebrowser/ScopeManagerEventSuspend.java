/*
 * Suspend lambda that applies updates to a ScanScopeManagerActivity, with kind choosing the input.
 * Kind 0 takes a scope update holding a scope list, a flag and a message. When the flag is false,
 * it keeps focus and selection on scopes that still exist, pushes the new list into the adapter
 * with a computed diff, and refreshes the stats line, empty state, add button, action state and
 * focus. Kind 1 takes a nullable message, logs it, shows it as a long toast and clears the view
 * model's error state.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.player2.MixedListAdapter;

import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class ScopeManagerEventSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Holds the update object for kind 0 and the message string for kind 1.
     */
    public Object value;
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScopeManagerEventSuspend(ScanScopeManagerActivity scanScopeManagerActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScopeManagerEventSuspend next = (ScopeManagerEventSuspend) create((aj.p0_2) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            default:
                ScopeManagerEventSuspend next2 = (ScopeManagerEventSuspend) create((String) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = Unit.INSTANCE;
                next2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                ScopeManagerEventSuspend next = new ScopeManagerEventSuspend(this.activity, continuation, 0);
                next.value = obj;
                return next;
            default:
                ScopeManagerEventSuspend next2 = new ScopeManagerEventSuspend(this.activity, continuation, 1);
                next2.value = obj;
                return next2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                MixedListAdapter mixedListAdapter = this.activity.adapter;
                aj.p0_2 scopeUpdate = (aj.p0_2) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The update's i, z and A fields are read as the scope list, a flag and a nullable
                // message.
                List list = (List) scopeUpdate.i;
                boolean booleanValue = ((Boolean) scopeUpdate.z).booleanValue();
                String msg = (String) scopeUpdate.A;
                // When the flag is true, the whole refresh is skipped and the current list, focus
                // and selection stay as they were.
                if (!booleanValue) {
                    Timber.d("[ScopeManager] scopes updated sourceId=%s count=%d", this.activity.sourceId, new Integer(list.size()));
                    // Collects the ids of the new scopes into a set, used below both for the focus
                    // check and for pruning the selection.
                    ArrayList arrayList = new ArrayList(kotlin.collections.s_2.A(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ResourceLibraryScopeEntity) it.next()).getId());
                    }
                    Set visibleIds = kotlin.collections.r_2.F0(arrayList);
                    View currentFocus = this.activity.recyclerView;
                    if (currentFocus == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    // Only a focused view whose tag is a String counts as a scope row; any other
                    // focus leaves focusedId null and skips the fallback.
                    View focused = currentFocus.findFocus();
                    Object tag = focused != null ? focused.getTag() : null;
                    String focusedId = tag instanceof String ? (String) tag : null;
                    // The focused scope was deleted: move focus to the entry now at its position, or the last one.
                    if (focusedId != null && !visibleIds.contains(focusedId)) {
                        // This is looked up while the adapter still holds the old payload, before
                        // the swap below; a negative index is clamped to 0.
                        int fallbackIndex = mixedListAdapter.indexOfScope(focusedId);
                        if (fallbackIndex < 0) {
                            fallbackIndex = 0;
                        }
                        // If the lookup at fallbackIndex yields null, the second lookup is tried;
                        // if both are null, the focus target carries a null id.
                        ResourceLibraryScopeEntity fallback = (ResourceLibraryScopeEntity) kotlin.collections.r_2.X(fallbackIndex, list);
                        if (fallback == null) {
                            fallback = (ResourceLibraryScopeEntity) kotlin.collections.r_2.d0(list);
                        }
                        // The target is stored on the activity before requestFocusRestore is
                        // called at the end of this branch.
                        this.activity.focusTarget = new ScopeFocusTarget(2, null, fallback != null ? fallback.getId() : null);
                        Timber.i("[ScopeFocus] focused scope removed id=%s; choosing safe remaining target", focusedId);
                    }
                    // retainAll returns true only when something was removed, so the log appears
                    // only if the selection held ids that are no longer in the list.
                    if (this.activity.selectedIds.retainAll(visibleIds)) {
                        Timber.i("[ScopeManager] pruned selection of deleted scopes, remaining=%d", new Integer(this.activity.selectedIds.size()));
                    }
                    // An element-wise equal list skips both the diff and the adapter notification.
                    if (!Intrinsics.areEqual((List) mixedListAdapter.payload, list)) {
                        List oldPayload = (List) mixedListAdapter.payload;
                        // oldPayload is captured before payload is reassigned, so ItemDiffCallback
                        // receives both the previous list and the new one.
                        androidx.recyclerview.widget.p_2 diff = androidx.recyclerview.widget.t_2.c(new ItemDiffCallback(0, oldPayload, list));
                        mixedListAdapter.payload = list;
                        diff.a(new androidx.recyclerview.widget.d_2(mixedListAdapter));
                    }
                    TextView textView = this.activity.statsText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statsText");
                        throw null;
                    }
                    String currentSourceName = this.activity.sourceName;
                    if (kotlin.text.t_2.V0(currentSourceName)) {
                        currentSourceName = "\u5f53\u524d\u6765\u6e90";
                    }
                    // The count shown is the size of the new scope list, not the size of the
                    // selection.
                    textView.setText(" \u2022 " + currentSourceName + " \u00b7 \u5171 " + list.size() + " \u4e2a\u6587\u4ef6\u5939");
                    // A message forces the empty container to be visible even when scopes exist,
                    // and then hides the list; 0 and 8 are View.VISIBLE and View.GONE.
                    boolean emptyVisible = list.isEmpty() || msg != null;
                    this.activity.findViewById(com.garretec.tv.R.id_2.scope_empty_container).setVisibility(emptyVisible ? 0 : 8);
                    TextView textView2 = this.activity.emptyText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyText");
                        throw null;
                    }
                    textView2.setText(msg != null ? msg : "\u6682\u672a\u9009\u62e9\u522e\u524a\u6587\u4ef6\u5939");
                    TextView textView3 = this.activity.addButton;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addButton");
                        throw null;
                    }
                    // The button text depends only on whether a message is present, not on the
                    // list size.
                    textView3.setText(msg != null ? "\u91cd\u8bd5" : "\u65b0\u589e\u522e\u524a\u6587\u4ef6\u5939");
                    View view = this.activity.recyclerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    view.setVisibility(emptyVisible ? 8 : 0);
                    // Action state and focus restore run last, after the selection, adapter and
                    // visibility have all been updated.
                    this.activity.updateActionState();
                    this.activity.requestFocusRestore("scopes_loaded");
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // A null message is ignored and leaves errorState unchanged.
                if (str != null) {
                    Timber.i("[ScopeManager] message=%s", str);
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity, str, 1).show();
                    ScanScopeManagerActivity scanScopeManagerActivity = this.activity;
                    int i = ScanScopeManagerActivity.initialValue;
                    // Clearing errorState to null consumes the message once it has been shown.
                    scanScopeManagerActivity.getViewModel().errorState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
