/*
 * Runs one of many bodies behind a single two-argument call, C from tj.p_2, with caseIndex
 * choosing the body and captured0 and captured1 holding the two values that body needs. Most
 * bodies are composable content: p1 is cast to the composer and p2 to the Integer changed flags,
 * and the body either emits UI itself or passes its captures on to another composable. The rest
 * cover other jobs: measure callbacks that take a scope and constraints, a text-selection
 * context-menu builder, a slot-value visitor, a loader of recording and timer rows for a browse
 * fragment, a settings focus handoff, and a default-entry register. Case 1 builds a new case-2
 * instance while it runs, so this class serves as both the outer and the inner lambda.
 */
package app.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.layout.w1_2;
import androidx.compose.foundation.text.selection.r1_2;
import androidx.compose.foundation.text.selection.u1_2;
import androidx.compose.ui.layout.c1_2;
import androidx.compose.ui.layout.w2_2;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.fragment.app.e0_2;
import androidx.leanback.widget.v0_2;
import androidx.leanback.widget.x1_2;

import app.home.HomeRow;
import app.listeners.LabeledOption;
import app.picker.PickerMode;
import app.providers.ItemDisplayOptions;
import app.settings5.DiagnosticLogScreens;
import app.settings5.SettingsCardEntry;
import app.settings5.SettingsScreenKt;
import pelrobex.PelroBexPilot;
import app.navigation.NavEntry;
import app.settings3.FocusHandoffListener;
import app.settings3.UploadViewModel;
import app.tasks.ItemMapper;
import app.tasks.ItemsQuery;
import app.users.UserEntry;

import app.media.internal.a4_2;
import app.media.internal.a5_2;
import app.media.internal.e1_2;
import app.media.internal.e3_2;
import app.media.internal.e4_2;
import app.media.internal.i2_2;
import app.media.internal.j2_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.m4_2;
import app.media.internal.q0_2;
import app.media.internal.y1_2;
import app.media.internal.y3_2;
import app.media.internal.z4_2;

import app.text.saver.n0_2;
import app.text.saver.w0_2;
import app.text.saver.x0_2;

import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;

import app.di.b1_2;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult;
import org.jellyfin.sdk.model.api.TimerInfoDto;
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult;

import r2.h0_2;

import vm.f0_2;

import w1.d0_2;

import y1.c0_2;

import z0.m0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

// One two-argument lambda class shared by many call sites; caseIndex selects which body runs.
public final class ComposeLambdaDispatch implements tj.p_2 {

    /**
     * Picks the branch in C. The values 0 to 25 select a numbered case, and any other value falls
     * through to the default settings-item body.
     */
    public final int caseIndex;

    /**
     * First captured value. Its type depends on the case and is only cast inside C, so pairing a
     * caseIndex with the wrong captures fails with a ClassCastException when C runs, not at
     * construction.
     */
    public final Object captured0;

    /**
     * Second captured value. Like captured0, it is cast per case, and several bodies read it first
     * because their constructor stored the state object here.
     */
    public final Object captured1;

    /**
     * Stores the captures in argument order: first becomes captured0 and second becomes captured1.
     */
    public ComposeLambdaDispatch(int caseIndex, Object first, Object second) {

        this.caseIndex = caseIndex;

        this.captured0 = first;

        this.captured1 = second;

    }

    /**
     * Stores the captures in swapped order: the k2_2 state goes to captured1 and the other value
     * to captured0. Bodies that take their state from this constructor must therefore read the
     * k2_2 from second.
     */
    public ComposeLambdaDispatch(k2_2 state, Object first, int i) {

        this.caseIndex = i;

        this.captured1 = state;

        this.captured0 = first;

    }

    // Always builds the focus pilot host lambda (case 20), whatever index is passed.
    public ComposeLambdaDispatch(k2_2 state, k1.e_2 content, int i) {

        this.caseIndex = 20;

        this.captured1 = state;

        this.captured0 = content;

    }

    /**
     * Only i2 is kept as the case index. The int i is ignored.
     */
    public ComposeLambdaDispatch(Object first, Object second, int i, int i2) {

        this.caseIndex = i2;

        this.captured0 = first;

        this.captured1 = second;

    }

    /**
     * The meaning of p1 and p2 changes with the case: composer and changed flags, scope and
     * constraints, menu and context, slot and value, two query results, two navigation entries, or
     * an entry id and action. Cases 1 and 7 return the measure policy's result, case 12 returns
     * null, and every other case returns unit.
     */
    @Override
    public final Object C(Object p1, Object p2) {

        int i = this.caseIndex;

        // Sentinel for the remember-style blocks in cases 6, 11 and 14. When composer.h() returns
        // this value, nothing has been stored yet, so a new object is built and saved with
        // composer.H.
        b1.f_2 emptyValue = b1.u_2.a;

        // Stands in for the source id in case 18's log message when there is no source entry.
        String noId = null;

        boolean falseFlag = false;

        y0_2 unit = y0_2.a;

        Object second = this.captured1;

        Object first = this.captured0;

        switch (i) {

            // Chooses the picker title from the PickerMode ordinal: 0 shows the disable title, 1
            // shows the last-user title, and 2 shows the user's name. Any other ordinal throws
            // e0_2 after an empty group has been opened and closed.
            case 0: {

                UserEntry userEntry = (UserEntry) first;

                z4_2 modeState = (k2_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                // The body runs only when composer.F returns true. For changed = 2, (2 & 3) == 2,
                // so the second argument is false; for changed = 1 or 3 it is true. When F returns
                // false, composer.y() runs instead. The same check guards every composable case
                // that reads changed.
                if (composer.F(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {

                    int ordinal = ((PickerMode) modeState.getValue()).ordinal();

                    if (ordinal == 0) {

                        composer.P(-1659505310);

                        ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.user_picker_disable_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                        composer.G();

                    } else if (ordinal != 1) {

                        if (ordinal != 2) {

                            composer.P(-1659507210);

                            composer.G();

                            throw new e0_2();

                        } else {

                            composer.P(-1659499033);

                            // Falls back to the loading string when either userEntry or its name
                            // is null.
                            String name = userEntry != null ? userEntry.name : null;

                            if (name == null) {

                                composer.P(-1659498166);

                                name = x6.c_2.g0(com.garretec.tv.R.string.loading, composer);

                            } else {

                                // Both branches open a group, so the single composer.G() that
                                // follows stays balanced whichever branch ran.
                                composer.P(-1659498879);

                            }

                            composer.G();

                            ie.i_2.b(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                            composer.G();

                        }

                    } else {

                        composer.P(-1659502268);

                        ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.user_picker_last_user_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                        composer.G();

                    }

                } else {

                    composer.y();

                }

                return unit;

            }

            // Measure callback. It wraps content in a case-2 lambda bound to a box scope built
            // from constraints.a, hands that lambda to scope.u1 as slot content keyed by unit, and
            // then measures the result with measurePolicy.h under the same constraints.
            case 1: {

                c1_2 measurePolicy = (c1_2) first;

                k1.e_2 content = (k1.e_2) second;

                w2_2 scope = (w2_2) p1;

                s3.a_2 constraints = (s3.a_2) p2;

                androidx.compose.foundation.layout.y_2 boxScope = new androidx.compose.foundation.layout.y_2(scope, constraints.a);

                // This instance, with caseIndex 2, captures content and boxScope, so running it
                // calls content.t with the box scope.
                ComposeLambdaDispatch innerContent = new ComposeLambdaDispatch(2, content, boxScope);

                return measurePolicy.h(scope, scope.u1(unit, new k1.e_2(innerContent, true, -431986394)), constraints.a);

            }

            case 2: {

                k1.e_2 content = (k1.e_2) first;

                androidx.compose.foundation.layout.y_2 boxScope = (androidx.compose.foundation.layout.y_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    content.t(boxScope, composer, 0);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Fills the text context menu for the current selection. Default items come from
            // af.q_2, and classifier-supplied items are added on newer platforms.
            case 3: {

                r1_2 selectionManager = (r1_2) first;

                f0_2 coroutineScope = (f0_2) second;

                o0.a_2 menu = (o0.a_2) p1;

                Context context = (Context) p2;

                boolean editable = selectionManager.j();

                b3.g_2 annotatedText = selectionManager.m();

                String text = annotatedText != null ? annotatedText.A : null;

                w0_2 selection = selectionManager.x;

                w0_2 range = null;

                if (selection != null) {

                    // The selection packs two ints into one long, with the start in the high 32
                    // bits and the end in the low 32 bits. For example, 0x0000000500000009 gives 5
                    // and 9, and each is mapped through density.l before n0_2.a combines them into
                    // the range.
                    long packed = selection.a;

                    f3.v_2 density = selectionManager.b;

                    range = new w0_2(n0_2.a(density.l((int) (packed >> 32)), density.l((int) (packed & 0xffffffffL))));

                }

                androidx.compose.foundation.text.selection.q_2 classifier = selectionManager.j;

                af.q_2 defaultItems = new af.q_2(selectionManager, coroutineScope, context, 2);

                a5_2 selectionLocal = androidx.compose.foundation.text.selection.x_2.a;

                // On API 28 and above, when there is text, a range and a w_2 classifier, the
                // classifier receives defaultItems and fills the menu. Otherwise defaultItems is
                // invoked directly, and n0.b_2.a still runs, but only when both text and range
                // exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && classifier != null && classifier instanceof androidx.compose.foundation.text.selection.w_2) {

                    ((androidx.compose.foundation.text.selection.w_2) classifier).e(menu, text, range.a, defaultItems);

                    n0.b_2.a(menu, context, editable, text, range.a);

                } else {

                    defaultItems.invoke(menu);

                    if (text != null && range != null) {

                        n0.b_2.a(menu, context, editable, text, range.a);

                    }

                }

                return unit;

            }

            // Visits one slot value and acts on it according to its runtime type.
            case 4: {

                y3_2 observers = (y3_2) first;

                m4_2 slotWriter = (m4_2) second;

                int slot = (Integer) p1;

                // Values of type b1.q_2 go to observers.c without being recorded, and e4_2 values
                // are skipped. a4_2 and m3_2 values are first recorded at the slot through
                // b1.m_2.r and then passed to observers.a or have d() called on them. Values of
                // any other type are ignored.
                if (p2 instanceof b1.q_2) {

                    observers.c((b1.q_2) p2);

                } else if (!(p2 instanceof e4_2)) {

                    if (p2 instanceof a4_2) {

                        b1.m_2.r(slotWriter, slot, p2);

                        observers.a((a4_2) p2);

                    } else if (p2 instanceof m3_2) {

                        b1.m_2.r(slotWriter, slot, p2);

                        ((m3_2) p2).d();

                    }

                }

                return unit;

            }

            // Login help screen: a full-size row holds a column of width 400 containing the title,
            // description and button, followed by an image of width 200.
            case 5: {

                d0_2 focusRequester = (d0_2) first;

                tj.a_2 onClick = (tj.a_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    r1.s_2 modifier = r1.s_2.a;

                    r1.t_2 rootModifier = re.a_2.a(s1_2.b(s1_2.c(modifier, 1.0F), 1.0F));

                    n1_2 rowPolicy = l1_2.a(androidx.compose.foundation.layout.j_2.d, r1.c_2.j, composer, 6);

                    int keyHash = Long.hashCode(composer.z());

                    e3_2 locals = composer.C();

                    r1.t_2 materializedRoot = rb.a_2.H(composer, rootModifier);

                    r2.l_2.t.getClass();

                    h0_2 nodeConstructor = r2.k.b;

                    if (composer.x() == null) {

                        b1.m_2.m();

                        throw null;

                    }

                    // Node emission: u(), then N(nodeConstructor) when composer.p() is true or E()
                    // otherwise, and then the setters for policy, locals, key hash, update and
                    // modifier, in that order. The node stays open until the matching
                    // composer.M(). The column and case 17's box repeat this sequence.
                    composer.u();

                    if (composer.p()) {

                        composer.N(nodeConstructor);

                    } else {

                        composer.E();

                    }

                    r2.j_2 setPolicy = r2.k.f;

                    b1.m_2.s(composer, rowPolicy, setPolicy);

                    r2.j_2 setLocals = r2.k.e;

                    b1.m_2.s(composer, locals, setLocals);

                    Integer boxedKeyHash = keyHash;

                    r2.j_2 setKeyHash = r2.k.h;

                    b1.m_2.l(composer, boxedKeyHash, setKeyHash);

                    r2.g_2 nodeUpdate = r2.k.i;

                    b1.m_2.p(composer, nodeUpdate);

                    r2.j_2 setModifier = r2.k.c;

                    b1.m_2.s(composer, materializedRoot, setModifier);

                    r1.g_2 horizontalAlignment;

                    // horizontalAlignment is assigned inside this expression and reused for the
                    // image later, so the column and the image share the same w1_2 alignment.
                    r1.t_2 columnModifier = s1_2.k(modifier, 400).f(new w1_2(horizontalAlignment = r1.c_2.k));

                    androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.j_2.b;

                    r1.f_2 alignment = r1.c_2.m;

                    androidx.compose.foundation.layout.b0_2 columnPolicy = androidx.compose.foundation.layout.z_2.a(arrangement, alignment, composer, 0);

                    int columnKeyHash = Long.hashCode(composer.z());

                    e3_2 columnLocals = composer.C();

                    r1.t_2 materializedColumn = rb.a_2.H(composer, columnModifier);

                    if (composer.x() == null) {

                        b1.m_2.m();

                        throw null;

                    }

                    composer.u();

                    if (composer.p()) {

                        composer.N(nodeConstructor);

                    } else {

                        composer.E();

                    }

                    b1.m_2.s(composer, columnPolicy, setPolicy);

                    b1.m_2.s(composer, columnLocals, setLocals);

                    b1.m_2.l(composer, columnKeyHash, setKeyHash);

                    b1.m_2.p(composer, nodeUpdate);

                    b1.m_2.s(composer, materializedColumn, setModifier);

                    String title = x6.c_2.g0(com.garretec.tv.R.string.login_help_title, composer);

                    q0_2 textStyleLocal = ie.i_2.a;

                    // Title style is the current style read through textStyleLocal and copied by
                    // x0_2.a with mh.c_2.z(45). The description below uses the same source with
                    // z(16).
                    ie.i_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, x0_2.a((x0_2) composer.d(textStyleLocal), 0L, mh.c_2.z(45), null, null, 0L, 0L, 16777213), composer, 0, 0, 65534);

                    r1.t_2 descriptionModifier = androidx.compose.foundation.layout.l_2.n(modifier, 0.0F, 16, 0.0F, 0.0F, 13);

                    ie.i_2.b(x6.c_2.g0(com.garretec.tv.R.string.login_help_description, composer), descriptionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, x0_2.a((x0_2) composer.d(textStyleLocal), 0L, mh.c_2.z(16), null, null, 0L, 0L, 16777213), composer, 48, 0, 65532);

                    // The button takes onClick, a top padding of 24, t0_2 alignment and
                    // focusRequester attached through w1.e_2.k, and draws gg.a_2.a as its content.
                    je.g_2.a(onClick, w1.e_2.k(androidx.compose.foundation.layout.l_2.n(modifier, 0.0F, 24, 0.0F, 0.0F, 13).f(new t0_2(alignment)), focusRequester), false, null, null, null, gg.a_2.a, composer, 100663296, 252);

                    // Closes the column, so the image that follows is placed in the row next to
                    // it.
                    composer.M();

                    x.n_2.b(wj.b_2.P(com.garretec.tv.R.drawable.qr_garretec_docs, composer), x6.c_2.g0(com.garretec.tv.R.string.app_name, composer), s1_2.k(modifier, 200).f(new w1_2(horizontalAlignment)), null, null, 0.0F, null, composer, 8, 120);

                    // Closes the row node opened first.
                    composer.M();

                } else {

                    composer.y();

                }

                return unit;

            }

            // Content for one item of the lazy list. It finds the item's current index by key,
            // emits the item if it still exists, and registers a callback through e1_2.b.
            case 6: {

                h0.z_2 itemProvider = (h0.z_2) first;

                h0.y_2 itemSlot = (h0.y_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {

                    h0.a0_2 items = (h0.a0_2) itemProvider.b.d();

                    int index = itemSlot.c;

                    Object key = itemSlot.a;

                    // The cached index is stale when the item at it no longer has this key.
                    if (index >= items.b() || !items.c(index).equals(key)) {

                        // Looks the item up by key, and -1 means the key is gone. For example, a
                        // cached index of 7 when items.b() is 5 leads to items.a(key); if that
                        // returns 2, itemSlot.c becomes 2 so the next pass can skip the lookup.
                        index = items.a(key);

                        if (index != -1) {

                            itemSlot.c = index;

                        }

                    }

                    // When the key is missing, nothing is emitted, but a group with a different
                    // key is still opened and then closed by the G() below.
                    if (index != -1) {

                        composer.P(-1664741271);

                        h0.m_2.d(items, itemProvider.a, index, itemSlot.a, composer, 0);

                    } else {

                        composer.P(-1668376610);

                    }

                    composer.G();

                    // The callback is rebuilt only when composer.n(itemSlot) reports a change or
                    // nothing has been stored yet. e1_2.b then binds it to this item's key.
                    boolean slotChanged = composer.n(itemSlot);

                    Object disposeCallback = composer.h();

                    if (slotChanged || disposeCallback == emptyValue) {

                        disposeCallback = new gv.l_2(1, itemSlot);

                        composer.H(disposeCallback);

                    }

                    e1_2.b(key, (tj.l_2) disposeCallback, composer);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Measures by wrapping the item provider and the scope in h0.h0_2 and passing it to
            // measurePolicy.a with the raw constraints.
            case 7: {

                h0.z_2 itemProvider = (h0.z_2) first;

                h0.f0_2 measurePolicy = (h0.f0_2) second;

                w2_2 scope = (w2_2) p1;

                s3.a_2 constraints = (s3.a_2) p2;

                return measurePolicy.a(new h0.h0_2(itemProvider, scope), constraints.a);

            }

            // Runs the content with the captured scope under the same composer.F check as the
            // other composable cases.
            case 8: {

                k1.e_2 content = (k1.e_2) first;

                b1_2 contentScope = (b1_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    content.t(contentScope, composer, 0);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Passes padding and content on to je.g_2.b. p2 is unboxed but its value is not passed
            // on; a fixed b1.m_2.v(1) is passed instead. Cases 13, 15, 16, 19, 20 and 22 to 24,
            // and the default, follow the same pattern with their own arguments.
            case 9: {

                androidx.compose.foundation.layout.e1_2 padding = (androidx.compose.foundation.layout.e1_2) first;

                k1.e_2 content = (k1.e_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                je.g_2.b(padding, content, composer, b1.m_2.v(1));

                return unit;

            }

            // Composes a preview named by the captured class name and method name through
            // m3.a_2.c.
            case 10: {

                String className = (String) first;

                String methodName = (String) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                int previewFlag = PreviewActivity.V;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    m3.a_2.c(className, methodName, composer);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Preview with a click action. The u1_2 callback is kept across passes and rebuilt
            // only when previewParameters changes.
            case 11: {

                Object[] previewParameters = (Object[]) first;

                i2_2 previewState = (i2_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                int previewFlag = PreviewActivity.V;

                if (composer.F(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {

                    boolean parametersChanged = composer.n(previewParameters);

                    Object onClick = composer.h();

                    if (parametersChanged || onClick == emptyValue) {

                        onClick = new u1_2(27, previewState, previewParameters);

                        composer.H(onClick);

                    }

                    m0_2.a((tj.a_2) onClick, null, null, null, 0L, 0L, null, composer, 6);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Builds the recordings screen rows, with p1 as the recordings query result and p2 as
            // the scheduled timers result.
            case 12: {

                BrowseViewFragment browseViewFragment = (BrowseViewFragment) first;

                EnhancedBrowseFragment enhancedBrowseFragment = (EnhancedBrowseFragment) second;

                BaseItemDtoQueryResult recordingsResult = (BaseItemDtoQueryResult) p1;

                TimerInfoDtoQueryResult timersResult = (TimerInfoDtoQueryResult) p2;

                ArrayList rows = browseViewFragment.rowDefinitions;

                ArrayList upcoming = new ArrayList<>();

                // Timers count as upcoming when they start before now plus one day. There is no
                // lower bound, so a timer that started two hours ago is included, while one
                // starting in 30 hours is not.
                LocalDateTime nextDay = LocalDateTime.now().plusDays(1L);

                Iterator<TimerInfoDto> timerIterator = timersResult.getItems().iterator();

                while (timerIterator.hasNext()) {

                    TimerInfoDto timer = timerIterator.next();

                    if (timer.getStartDate().isBefore(nextDay)) {

                        upcoming.add(ItemMapper.toItem(timer));

                    }

                }

                if (recordingsResult.getTotalRecordCount() > 0) {

                    ArrayList lastDay = new ArrayList<>();

                    ArrayList lastWeek = new ArrayList<>();

                    LocalDateTime dayAgo = LocalDateTime.now().minusDays(1L);

                    LocalDateTime weekAgo = LocalDateTime.now().minusWeeks(1L);

                    Iterator<BaseItemDto> itemIterator = recordingsResult.getItems().iterator();

                    while (itemIterator.hasNext()) {

                        BaseItemDto item = itemIterator.next();

                        if (item.getDateCreated() != null) {

                            // Buckets recordings by creation time. For example, 3 hours ago goes
                            // to lastDay, 3 days ago goes to lastWeek, and 10 days ago is dropped.
                            // Items with a null date are skipped, and because isAfter is strict,
                            // an item created exactly at dayAgo lands in lastWeek.
                            if (item.getDateCreated().isAfter(dayAgo)) {

                                lastDay.add(item);

                            } else if (item.getDateCreated().isAfter(weekAgo)) {

                                lastWeek.add(item);

                            }

                        }

                    }

                    // The recent-recordings query, with a limit of 50, is added to rowDefinitions
                    // only when the server reports at least one recording. It is added before
                    // loadRows is called.
                    rows.add(new ItemsQuery(browseViewFragment.y(com.garretec.tv.R.string.lbl_recent_recordings), ItemMapper.toHeader(null), 50));

                    // Each of the three rows below is inserted at index 0 in the order past week,
                    // scheduled, past 24 hours. As a result, the top of the list reads past 24
                    // hours, then scheduled, then past week.
                    enhancedBrowseFragment.loadRows(rows);

                    // Each row is inserted at the top, so the last one added is shown first.
                    if (!lastWeek.isEmpty()) {

                        // Each row pairs an ItemDisplayOptions adapter with a header titled from a
                        // string resource. bind() is called on the adapter before the row is added
                        // to rowsAdapter.
                        ItemDisplayOptions rowAdapter = new ItemDisplayOptions(browseViewFragment.d0(), lastWeek, (x1_2) browseViewFragment.cardPresenter, browseViewFragment.rowsAdapter);

                        rowAdapter.bind();

                        androidx.leanback.widget.e1_2 listRow = new androidx.leanback.widget.e1_2(new v0_2(browseViewFragment.y(com.garretec.tv.R.string.past_week)), rowAdapter);

                        browseViewFragment.rowsAdapter.add(0, listRow);

                    }

                    if (!upcoming.isEmpty()) {

                        ItemDisplayOptions rowAdapter = new ItemDisplayOptions(browseViewFragment.d0(), upcoming, (x1_2) browseViewFragment.cardPresenter, browseViewFragment.rowsAdapter);

                        rowAdapter.bind();

                        androidx.leanback.widget.e1_2 listRow = new androidx.leanback.widget.e1_2(new v0_2(browseViewFragment.y(com.garretec.tv.R.string.scheduled_in_next_24_hours)), rowAdapter);

                        browseViewFragment.rowsAdapter.add(0, listRow);

                    }

                    if (!lastDay.isEmpty()) {

                        ItemDisplayOptions rowAdapter = new ItemDisplayOptions(browseViewFragment.d0(), lastDay, (x1_2) browseViewFragment.cardPresenter, browseViewFragment.rowsAdapter);

                        rowAdapter.bind();

                        androidx.leanback.widget.e1_2 listRow = new androidx.leanback.widget.e1_2(new v0_2(browseViewFragment.y(com.garretec.tv.R.string.past_24_hours)), rowAdapter);

                        browseViewFragment.rowsAdapter.add(0, listRow);

                    }

                } else {

                    // With no recordings, rowDefinitions is loaded unchanged. Only the scheduled
                    // row can appear, and when there are no upcoming timers the status text
                    // reports that there are no recordings instead.
                    enhancedBrowseFragment.loadRows(rows);

                    if (!upcoming.isEmpty()) {

                        ItemDisplayOptions rowAdapter = new ItemDisplayOptions(browseViewFragment.d0(), upcoming, (x1_2) browseViewFragment.cardPresenter, browseViewFragment.rowsAdapter);

                        rowAdapter.bind();

                        androidx.leanback.widget.e1_2 listRow = new androidx.leanback.widget.e1_2(new v0_2(browseViewFragment.y(com.garretec.tv.R.string.scheduled_in_next_24_hours)), rowAdapter);

                        browseViewFragment.rowsAdapter.add(0, listRow);

                    } else {

                        browseViewFragment.statusText.setText(com.garretec.tv.R.string.lbl_no_recordings);

                    }

                }

                // Returns null rather than unit, unlike the composable cases.
                return null;

            }

            // Passes the host and the lifecycle owner on to androidx.media3.session.legacy.n_2.a.
            case 13: {

                o8.c_2 host = (o8.c_2) first;

                androidx.lifecycle.q_2 lifecycleOwner = (androidx.lifecycle.q_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                androidx.media3.session.legacy.n_2.a(host, lifecycleOwner, composer, b1.m_2.v(1));

                return unit;

            }

            // Context menu driven by a data source. menuData is built once per menuSource from a
            // reference to its data() method and read with getValue on every pass, so it is
            // rebuilt only when composer.O reports a new source.
            case 14: {

                t0.d_2 menuSource = (t0.d_2) first;

                p0.g_2 menuState = (p0.g_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    boolean sourceChanged = composer.O(menuSource);

                    Object menuData = composer.h();

                    if (sourceChanged || menuData == emptyValue) {

                        menuData = b1.m_2.j(new androidx.compose.ui.platform.r_2(0, menuSource, t0.d_2.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0, 9));

                        composer.H(menuData);

                    }

                    r0.j_2.a(menuState, (p0.c_2) ((z4_2) menuData).getValue(), composer, 0);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Passes the menu state and an already-resolved menu data object on to r0.j_2.a.
            case 15: {

                p0.g_2 menuState = (p0.g_2) first;

                p0.c_2 menuData = (p0.c_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                r0.j_2.a(menuState, menuData, composer, b1.m_2.v(1));

                return unit;

            }

            // Has the drawable host draw the captured drawable, passing b1.m_2.v(49) rather than
            // v(1).
            case 16: {

                r0.r_2 drawableHost = (r0.r_2) first;

                Drawable drawable = (Drawable) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                drawableHost.d(drawable, composer, b1.m_2.v(49));

                return unit;

            }

            // Home row button: a box whose width comes from homeRow.index, with corners of radius
            // 4 and the default button background colour. It holds an optional image sized width
            // by homeRow.height and a padded label.
            case 17: {

                HomeRow homeRow = (HomeRow) first;

                int width = homeRow.index;

                LabeledOption labeledOption = (LabeledOption) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2)) {

                    r1.s_2 modifier = r1.s_2.a;

                    r1.t_2 backgroundModifier = x.n_2.f(v1.j_2.a(s1_2.k(modifier, width), l0.e_2.a(4)), so.b_2.t(com.garretec.tv.R.color.button_default_normal_background, composer), c0_2.b);

                    c1_2 boxPolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);

                    int keyHash = Long.hashCode(composer.z());

                    e3_2 locals = composer.C();

                    r1.t_2 materializedBox = rb.a_2.H(composer, backgroundModifier);

                    r2.l_2.t.getClass();

                    h0_2 nodeConstructor = r2.k.b;

                    if (composer.x() == null) {

                        b1.m_2.m();

                        throw null;

                    }

                    composer.u();

                    if (composer.p()) {

                        composer.N(nodeConstructor);

                    } else {

                        composer.E();

                    }

                    b1.m_2.s(composer, boxPolicy, r2.k.f);

                    b1.m_2.s(composer, locals, r2.k.e);

                    b1.m_2.l(composer, keyHash, r2.k.h);

                    b1.m_2.p(composer, r2.k.i);

                    b1.m_2.s(composer, materializedBox, r2.k.c);

                    // The image is drawn only when extraId is set. Each branch opens a group with
                    // its own key, and the G() below closes whichever one was opened.
                    if (labeledOption.extraId != null) {

                        composer.P(-1599870033);

                        x.n_2.b(wj.b_2.P(labeledOption.extraId, composer), labeledOption.text, s1_2.h(modifier, width, homeRow.height), null, androidx.compose.ui.layout.o_2.a, 0.0F, null, composer, 24584, 104);

                    } else {

                        composer.P(-1601970686);

                    }

                    composer.G();

                    String label = labeledOption.text;

                    x0_2 labelStyle = new x0_2(so.b_2.t(com.garretec.tv.R.color.button_default_normal_text, composer), mh.c_2.z(12), null, 0L, 0, 0L, 16777212);

                    r1.t_2 paddedModifier = androidx.compose.foundation.layout.l_2.k(modifier, 15, 10);

                    r1.h_2 labelAlignment = r1.c_2.g;

                    ie.i_2.b(label, androidx.compose.foundation.layout.w_2.a.b(paddedModifier, labelAlignment), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532);

                    composer.M();

                } else {

                    composer.y();

                }

                return unit;

            }

            // Focus handoff between settings entries. A null toEntry does nothing; otherwise the
            // target id becomes the selected entry, the rail is blocked when a listener exists,
            // and the step is logged.
            case 18: {

                k2_2 selectedEntry = (k2_2) second;

                FocusHandoffListener focusHandoffListener = (FocusHandoffListener) first;

                NavEntry fromEntry = (NavEntry) p1;

                NavEntry toEntry = (NavEntry) p2;

                if (toEntry != null) {

                    String targetId = toEntry.id;

                    selectedEntry.setValue(targetId);

                    if (focusHandoffListener != null) {

                        focusHandoffListener.setRailBlocked(true);

                    }

                    pw.c_2.a.f(a4.c_2.k("[SettingsPanel] focus handoff begin from=", fromEntry != null ? fromEntry.id : noId, " to=", targetId, " railBlocked=true"));

                }

                return unit;

            }

            case 19: {

                r1.t_2 modifier = (r1.t_2) first;

                tj.l_2 callback = (tj.l_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                x.n_2.a(modifier, callback, composer, b1.m_2.v(1));

                return unit;

            }

            case 20: {

                k2_2 entryState = (k2_2) second;

                k1.e_2 content = (k1.e_2) first;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                PelroBexPilot.Host(entryState, content, composer, b1.m_2.v(49));

                return unit;

            }

            // Registers or removes the default entry and its action. The two k2_2 states are
            // always set or cleared together.
            case 21: {

                k2_2 defaultEntryId = (k2_2) second;

                k2_2 defaultEntryAction = (k2_2) first;

                String entryId = (String) p1;

                tj.l_2 action = (tj.l_2) p2;

                Intrinsics.checkNotNullParameter(entryId, "entryId");

                // A null action means unregister. The states are cleared only when the current id
                // equals entryId; for example, with "a" current, unregistering "b" just logs and
                // leaves both states as they are.
                if (action == null) {

                    if (Intrinsics.areEqual((String) defaultEntryId.getValue(), entryId)) {

                        pw.c_2.a.f("[PelroBexPilot][L1] unregister default entry entry=".concat(entryId));

                        defaultEntryId.setValue(null);

                        defaultEntryAction.setValue(null);

                    } else {

                        pw.c_2.a.b(a4.c_2.j("[PelroBexPilot][L2] ignore unregister for non-current entry=", entryId, " current=", (String) defaultEntryId.getValue()));

                    }

                } else {

                    // Registering overwrites any earlier default entry without checking what was
                    // there.
                    defaultEntryId.setValue(entryId);

                    defaultEntryAction.setValue(action);

                    pw.c_2.a.f("[PelroBexPilot][L1] register default entry entry=".concat(entryId));

                }

                return unit;

            }

            case 22: {

                z.d_2 renderer = (z.d_2) first;

                z.c_2 model = (z.c_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                renderer.a(model, composer, b1.m_2.v(1));

                return unit;

            }

            case 23: {

                tj.a_2 onDismiss = (tj.a_2) first;

                UploadViewModel uploadViewModel = (UploadViewModel) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                DiagnosticLogScreens.DiagnosticLogDialog(onDismiss, uploadViewModel, composer, b1.m_2.v(7));

                return unit;

            }

            case 24: {

                String label = (String) first;

                tj.a_2 onClick = (tj.a_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                DiagnosticLogScreens.ActionItem(label, onClick, composer, b1.m_2.v(1));

                return unit;

            }

            // Cache-size message. The byte count from cacheSize.a() is turned into a short,
            // locale-aware size string by Formatter.formatFileSize and placed into the
            // clear_image_cache_content format.
            case 25: {

                Context context = (Context) first;

                y1_2 cacheSize = (j2_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                int changed = (Integer) p2;

                if (composer.F(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {

                    String fileSize = Formatter.formatFileSize(context, cacheSize.a());

                    Intrinsics.checkNotNullExpressionValue(fileSize, "formatFileSize(...)");

                    ie.i_2.b(x6.c_2.h0(com.garretec.tv.R.string.clear_image_cache_content, new Object[]{fileSize}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                } else {

                    composer.y();

                }

                return unit;

            }

            // Reached for any caseIndex outside 0 to 25. It passes the settings card entry and the
            // modifier on to SettingsScreenKt.settingsItem.
            default: {

                SettingsCardEntry settingsCardEntry = (SettingsCardEntry) first;

                r1.t_2 modifier = (r1.t_2) second;

                b1.v_2 composer = (b1.v_2) p1;

                ((Integer) p2).intValue();

                SettingsScreenKt.settingsItem(settingsCardEntry, modifier, composer, b1.m_2.v(1));

                return unit;

            }

        }

    }

}
