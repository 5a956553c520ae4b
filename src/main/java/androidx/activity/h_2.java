/*
 * Supplies a saved-state Bundle whose content depends on the kind given at construction, with the
 * owner object cast to the type that kind expects. Kind 0 records an activity result registry.
 * Kind 1 flattens a ViewModelState's lists. Kind 2 drives a fragment host forward and reports
 * ON_STOP. Kind 3 defers to a fragment manager. Any other kind serialises a v_2 state handle into
 * key/value pairs.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.d1_2;
import androidx.fragment.app.e1_2;
import androidx.fragment.app.l0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.f0_2;

import base.Pair2;
import reporting.CrashReporter;
import responses.EmbyItemsResponse;
import saving.StateProvider;
import viewmodel.ViewModelState;

public final class h_2 implements StateProvider {
    public final int a;
    public final Object b;

    public h_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override // saving.StateProvider
    public final Bundle saveState() {
        int kind = this.a;
        Object obj = this.b;
        switch (kind) {
            case 0:
                p_2 activity = (p_2) obj;
                Bundle bundle = new Bundle();
                o_2 resultRegistry = activity.I;
                resultRegistry.getClass();
                // Codes and keys come from the same LinkedHashMap, so values() and keySet()
                // iterate in the same insertion order and the two lists line up by index: the key
                // at position 2 belongs to the code at position 2.
                LinkedHashMap keyToCode = resultRegistry.b;
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keyToCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(resultRegistry.d));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(resultRegistry.g));
                return bundle;
            case 1:
                Map savedValues = ((ViewModelState) obj).collectValues();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) savedValues.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // An ArrayList value is stored as it is; any other List is first copied into a
                    // new ArrayList, because putParcelableArrayList takes only ArrayList.
                    bundle2.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle2;
            case 2:
                l0_2 host = (l0_2) obj;
                e1_2 nextState;
                do {
                    nextState = host.t();
                    androidx.lifecycle.r_2 destroyed = androidx.lifecycle.r_2.DESTROYED;
                } while (l0_2.v(nextState));
                host.V.d(androidx.lifecycle.q_2.ON_STOP);
                return new Bundle();
            case 3:
                d1_2 fragmentManager = (d1_2) obj;
                return fragmentManager.d0();
            default:
                androidx.compose.ui.text.android.v_2 stateHandle = (androidx.compose.ui.text.android.v_2) obj;
                // Entries of D and B are passed to v before A is read, so the pairs below are
                // built only after every D value and every provider's saveState result has gone
                // through v.
                for (Map.Entry entry2 : (Set<Map.Entry>) f0_2.M((LinkedHashMap) stateHandle.D).entrySet()) {
                    stateHandle.v((String) entry2.getKey(), ((EmbyItemsResponse) entry2.getValue()).getValue());
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) f0_2.M((LinkedHashMap) stateHandle.B).entrySet()) {
                    stateHandle.v((String) entry3.getKey(), ((StateProvider) entry3.getValue()).saveState());
                }
                LinkedHashMap regularValues = (LinkedHashMap) stateHandle.A;
                Pair2[] pairs;
                // An empty A gives a zero-length pair array, so bundleOf receives no pairs.
                if (regularValues.isEmpty()) {
                    pairs = new Pair2[0];
                } else {
                    ArrayList pairList = new ArrayList<>(regularValues.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) regularValues.entrySet()) {
                        pairList.add(new Pair2((String) entry4.getKey(), entry4.getValue()));
                    }
                    pairs = (Pair2[]) pairList.toArray(new Pair2[0]);
                }
                return CrashReporter.bundleOf(Arrays.copyOf(pairs, pairs.length));
        }
    }
}
