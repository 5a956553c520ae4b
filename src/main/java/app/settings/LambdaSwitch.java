package app.settings;

import android.content.Context;

import app.auth2.DeviceQrActivity;
import app.background.BackgroundStyle;
import app.encoding.AbstractEncoder;
import app.items.LabeledItem;
import app.media.sync.DanmakuPrefs;
import app.metadata2.MediaUtils;
import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import app.player2.AudioItem;
import app.player2.AudioItemHandler;
import app.compose.pipeline.b3_2;
import app.compose.runtime.l2_2;
import app.compose.runtime.p3_2;
import app.compose.runtime.t3_2;
import com.garretec.tv.GarretecApplication;
import com.garretec.tv.telemetry.TelemetryService.AcraReportSenderFactory;
import com.garretec.tv.ui.auth.Pan123AuthActivity;
import com.garretec.tv.ui.background.AmbientLightView;
import config.CompositeConfigLoader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Several merged single-argument lambdas; classId selects which body runs.
public final class LambdaSwitch implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final Object captured;

    public LambdaSwitch(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    // The third argument is not used.
    public LambdaSwitch(int classId, Object captured, Object ignored) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean z;
            switch (this.classId) {
                case 0:
                    final BackgroundStyle backgroundStyle = (BackgroundStyle) this.captured;
                    Intrinsics.checkNotNullParameter((Context) obj, "it");
                    AmbientLightView ambientLightView = new AmbientLightView((Context) obj, null);
                    ambientLightView.setFixedStyle(backgroundStyle);
                    return ambientLightView;
                case 1:
                    final SubtitleBackground subtitleBackground = (SubtitleBackground) this.captured;
                    SubtitleAppearanceSettings subtitleAppearanceSettings = (SubtitleAppearanceSettings) obj;
                    Intrinsics.checkNotNullParameter(subtitleAppearanceSettings, "it");
                    return SubtitleAppearanceSettings.copy(subtitleAppearanceSettings, 0.0f, 0.0f, null, null, subtitleBackground, 47);
                case 2:
                    throw vj.j_2.g(obj);
                case 3:
                    androidx.compose.foundation.text.selection.o_2 selectionState = (androidx.compose.foundation.text.selection.o_2) this.captured;
                    m2.y_2 change = (m2.y_2) obj;
                    if (selectionState.a(change.c)) {
                        change.a();
                    }
                    return Unit.INSTANCE;
                case 4:
                    androidx.room.m1_2 databaseHolder = (androidx.room.m1_2) this.captured;
                    q6.a_2 sqliteDatabase = (q6.a_2) obj;
                    Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                    // This stores the database handed to this callback on the holder.
                    databaseHolder.h = sqliteDatabase;
                    return Unit.INSTANCE;
                case 5:
                    androidx.room.v1_2 roomDatabase = (androidx.room.v1_2) this.captured;
                    androidx.room.k databaseConfig = (androidx.room.k) obj;
                    Intrinsics.checkNotNullParameter(databaseConfig, "config");
                    return roomDatabase.createOpenHelper(databaseConfig);
                case 6:
                    LambdaSwitch lambdaSwitch = (LambdaSwitch) this.captured;
                    p6.d_2 databaseCursor = (p6.d_2) obj;
                    Intrinsics.checkNotNullParameter(databaseCursor, "it");
                    // The cursor is wrapped and forwarded to another LambdaSwitch, so the work
                    // done here depends on that instance's classId.
                    lambdaSwitch.invoke(new androidx.room.d_2(databaseCursor, 0));
                    return Unit.INSTANCE;
                case 7:
                    androidx.room.i2_2 roomQuery = (androidx.room.i2_2) this.captured;
                    p6.d_2 databaseCursor2 = (p6.d_2) obj;
                    Intrinsics.checkNotNullParameter(databaseCursor2, "it");
                    // Bind parameters are numbered from 1 up to E inclusive, so index 0 of each
                    // array is never read. If E is below 1, nothing is bound. A type code outside
                    // 1–5 leaves that index unbound.
                    int i = roomQuery.E;
                    if (1 <= i) {
                        int i2 = 1;
                        while (true) {
                            int i3 = roomQuery.D[i2];
                            if (i3 != 1) {
                                if (i3 != 2) {
                                    if (i3 != 3) {
                                        if (i3 != 4) {
                                            if (i3 == 5) {
                                                byte[] blob = roomQuery.C[i2];
                                                // A null string or blob at a position typed as such
                                                // fails the whole statement. Later indices are not
                                                // bound.
                                                if (blob == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                databaseCursor2.j(blob, i2);
                                            }
                                        } else {
                                            String str = roomQuery.B[i2];
                                            if (str == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            databaseCursor2.N(i2, str);
                                        }
                                    } else {
                                        databaseCursor2.k(roomQuery.A[i2], i2);
                                    }
                                } else {
                                    databaseCursor2.h(i2, roomQuery.z[i2]);
                                }
                            } else {
                                databaseCursor2.m(i2);
                            }
                            if (i2 == i) {
                                break;
                            }
                            i2++;
                        }
                    }
                    return Unit.INSTANCE;
                case 8:
                    ((m0.y0_2) this.captured).d();
                    return Unit.INSTANCE;
                case 9:
                    b3_2 flingPhysics = (b3_2) this.captured;
                    x1.a_2 sizeSaver = (x1.a_2) obj;
                    long computeOffset = flingPhysics.c(flingPhysics.k, sizeSaver.a, flingPhysics.j);
                    return new x1.a_2(computeOffset);
                case 10:
                    return ((b1.e2_2) this.captured).a.c(((b1.f2_2) obj).e);
                case 11:
                    return Boolean.valueOf(Intrinsics.areEqual(((l2_2) obj).b, (b1.f2_2) this.captured));
                case 12:
                    ((b1.s0_2) this.captured).b(obj);
                    return Unit.INSTANCE;
                case 13:
                    Throwable th = (Throwable) obj;
                    CancellationException cancellation = wm.i0_2.a("Recomposer effect job completed", th);
                    t3_2 recomposer = (t3_2) this.captured;
                    // The whole state change happens under the lock on c. Other code holding the
                    // same lock therefore never sees the state flow and the stored job out of
                    // step.
                    synchronized (recomposer.c) {
                        wm.u1_2 deferred = recomposer.d;
                        // If a job is still pending, the state becomes ShuttingDown, the job is
                        // cancelled with the cause, and r is cleared. The final step runs in the
                        // job's completion callback. If no job is pending, the cause is stored in
                        // e and the state goes straight to ShutDown.
                        if (deferred != null) {
                            zm.i1_2 mutableStateFlow = recomposer.u;
                            p3_2 recomposerState = p3_2.ShuttingDown;
                            mutableStateFlow.getClass();
                            mutableStateFlow.q(null, recomposerState);
                            deferred.q(cancellation);
                            recomposer.r = null;
                            deferred.f0(new androidx.compose.foundation.layout.e1_2(15, recomposer, th));
                        } else {
                            recomposer.e = cancellation;
                            zm.i1_2 mutableStateFlow2 = recomposer.u;
                            p3_2 recomposerState2 = p3_2.ShutDown;
                            mutableStateFlow2.getClass();
                            mutableStateFlow2.q(null, recomposerState2);
                        }
                    }
                    return Unit.INSTANCE;
                case 14:
                    s.h0_2 playerEventSink = (s.h0_2) this.captured;
                    if (obj instanceof o1.j0_2) {
                        ((o1.j0_2) obj).f(4);
                    }
                    playerEventSink.a(obj);
                    return Unit.INSTANCE;
                case 15:
                    e3.p_2 elevationAnimator = (e3.p_2) this.captured;
                    e3.l0_2 elevationRequest = (e3.l0_2) obj;
                    // A new request is built from the received one's b through e fields. The
                    // received request itself is not changed.
                    return elevationAnimator.b(new e3.l0_2(null, elevationRequest.b, elevationRequest.c, elevationRequest.d, elevationRequest.e)).getValue();
                case 16:
                    Context context = (GarretecApplication) this.captured;
                    wo.e_2 acraConfigScope = (wo.e_2) obj;
                    Intrinsics.checkNotNullParameter(acraConfigScope, "$this$initAcra");
                    acraConfigScope.p.d(AbstractEncoder.class, wo.e_2.D[14]);
                    acraConfigScope.b.d("telemetry", wo.e_2.D[0]);
                    CompositeConfigLoader compositeConfigLoader = new CompositeConfigLoader(AcraReportSenderFactory.class);
                    acraConfigScope.B.d(compositeConfigLoader, wo.e_2.D[26]);
                    Integer num = 250;
                    acraConfigScope.r.d(num, wo.e_2.D[16]);
                    yj.a_2 extraReports = acraConfigScope.C;
                    kotlin.reflect.n_2[] properties = wo.e_2.D;
                    List list = (List) extraReports.c(acraConfigScope, properties[27]);
                    wo.k reportConfigBuilder = new wo.k();
                    // The toast text must be set before the report config is built. A null value
                    // stops configuration here with IllegalStateException.
                    if ((reportConfigBuilder.c = context.getString(com.garretec.tv.R.string.crash_report_toast)) == null) {
                        throw new IllegalStateException("text must be assigned.");
                    }
                    // The report config is built through its five-argument constructor by
                    // reflection. Reflection's checked exceptions reach the outer catch and are
                    // rethrown unchanged.
                    Constructor<wo.i_2> constructor = wo.i_2.class.getConstructor(Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, vj.f_2.class);
                    kotlin.reflect.n_2[] builderProperties = wo.k.e;
                    Boolean bool = (Boolean) reportConfigBuilder.b.c(reportConfigBuilder, builderProperties[0]);
                    // Unset builder values default to false and 0 before being passed to the
                    // constructor.
                    boolean booleanValue = bool != null ? bool.booleanValue() : false;
                    String str2 = reportConfigBuilder.c;
                    Integer num2 = (Integer) reportConfigBuilder.d.c(reportConfigBuilder, builderProperties[1]);
                    Object newInstance = constructor.newInstance(booleanValue, str2, Integer.valueOf(num2 != null ? num2.intValue() : 0), reportConfigBuilder.a, null);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                    wo.i_2 reportConfig = (wo.i_2) newInstance;
                    // The new config is appended to any list already present. If there is no list,
                    // it starts one with this single entry.
                    if (list == null || (list = kotlin.collections.r_2.k0(reportConfig, list)) == null) {
                        list = kotlin.collections.CollectionsKt.listOf(reportConfig);
                    }
                    extraReports.d(list, properties[27]);
                    return Unit.INSTANCE;
                case 17:
                    f0.c0_2 dragController = (f0.c0_2) this.captured;
                    com.google.android.material.internal.c_2 elementHolder = dragController.q;
                    f0.a_2 scrollState = dragController.a;
                    boolean z2 = dragController.j;
                    float floatValue = -((Float) obj);
                    if (floatValue < 0.0f && !dragController.d() || floatValue > 0.0f && !dragController.c()) {
                        floatValue = 0.0f;
                    } else {
                        // On entry, the pending remainder h should already be within ±0.5. The
                        // reset at the end of this branch keeps it there. If it is not, this
                        // records a diagnostic and the drag still continues.
                        if (!(Math.abs(dragController.h) <= 0.5f)) {
                            d0.b_2.c("entered drag with non-zero pending scroll");
                        }
                        dragController.d = true;
                        dragController.h += floatValue;
                        if (Math.abs(dragController.h) > 0.5f) {
                            float f = dragController.h;
                            // Math.round rounds halves upward. For example, h = -3.7 gives -4 and
                            // h = 2.5 gives 3. This whole-number shift is what the page lookups
                            // below receive.
                            int roundToInt = Math.round(f);
                            f0.t_2 pageAt = ((f0.t_2) dragController.f.getValue()).o(roundToInt, !dragController.b);
                            if (pageAt != null) {
                                f0.t_2 scrollPage = dragController.c;
                                // When a scroll page exists and cannot move by the same amount,
                                // pageAt is dropped. Both must succeed before the new page is
                                // applied.
                                if (scrollPage != null) {
                                    f0.t_2 pageAt2 = scrollPage.o(roundToInt, true);
                                    if (pageAt2 != null) {
                                        dragController.c = pageAt2;
                                    } else {
                                        pageAt = null;
                                    }
                                }
                            }
                            if (pageAt == null) {
                                androidx.compose.ui.layout.j2_2 pendingLayout = dragController.k;
                                if (pendingLayout != null) {
                                    pendingLayout.o();
                                }
                                // This is h before the layout call minus h after it. Its sign
                                // picks the prefetch direction: below zero means prefetching past
                                // the last visible item.
                                float f2 = f - dragController.h;
                                f0.s_2 currentSnapshot = dragController.g();
                                if (z2) {
                                    if (!currentSnapshot.n().isEmpty()) {
                                        boolean z3 = f2 < 0.0f;
                                        int findTargetIndex = f0.a_2.a(currentSnapshot, z3);
                                        if (findTargetIndex >= 0 && findTargetIndex < currentSnapshot.f()) {
                                            // Prefetch requests only restart when the target index
                                            // changes. A change of direction cancels the old job
                                            // and resets the index to -1 before the new one
                                            // starts. Repeated moves the same way keep the
                                            // existing job.
                                            if (findTargetIndex != scrollState.a) {
                                                if (scrollState.c != z3) {
                                                    scrollState.a = -1;
                                                    h0.o0_2 prefetchJob = scrollState.b;
                                                    if (prefetchJob != null) {
                                                        prefetchJob.cancel();
                                                    }
                                                    scrollState.b = null;
                                                }
                                                scrollState.c = z3;
                                                scrollState.a = findTargetIndex;
                                                scrollState.b = elementHolder.J(findTargetIndex);
                                            }
                                            if (z3) {
                                                f0.l_2 lastItem = (f0.l_2) kotlin.collections.CollectionsKt.last(currentSnapshot.n());
                                                // This requests the pending prefetch only when the
                                                // space remaining past the last item is smaller than
                                                // this move. Otherwise the job is left waiting.
                                                if (lastItem.a() + lastItem.getOffset() + currentSnapshot.i() - currentSnapshot.e() < (-f2)) {
                                                    h0.o0_2 prefetchJob2 = scrollState.b;
                                                    if (prefetchJob2 != null) {
                                                        prefetchJob2.b();
                                                    }
                                                }
                                            } else {
                                                f0.l_2 firstItem = (f0.l_2) kotlin.collections.CollectionsKt.first(currentSnapshot.n());
                                                if (currentSnapshot.m() - firstItem.getOffset() < f2) {
                                                    h0.o0_2 prefetchJob3 = scrollState.b;
                                                    if (prefetchJob3 != null) {
                                                        prefetchJob3.b();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    scrollState.e = f2;
                                }
                            } else {
                                dragController.f(pageAt, dragController.b, true);
                                dragController.v_3.setValue(Unit.INSTANCE);
                                float f3 = f - dragController.h;
                                if (z2) {
                                    if ((!pageAt.n().isEmpty()) == true) {
                                        int findTargetIndex2 = f0.a_2.a(pageAt, f3 < 0.0f);
                                        if (findTargetIndex2 >= 0 && findTargetIndex2 < pageAt.f()) {
                                            if (findTargetIndex2 != scrollState.a) {
                                                if (scrollState.c != (f3 < 0.0f)) {
                                                    scrollState.a = -1;
                                                    h0.o0_2 prefetchJob4 = scrollState.b;
                                                    if (prefetchJob4 != null) {
                                                        prefetchJob4.cancel();
                                                    }
                                                    scrollState.b = null;
                                                }
                                                scrollState.c = f3 < 0.0f;
                                                scrollState.a = findTargetIndex2;
                                                scrollState.b = elementHolder.J(findTargetIndex2);
                                            }
                                            if (f3 < 0.0f) {
                                                f0.l_2 lastItem2 = (f0.l_2) kotlin.collections.CollectionsKt.last(pageAt.n());
                                                if (lastItem2.a() + lastItem2.getOffset() + pageAt.i() - pageAt.e() < (-f3)) {
                                                    h0.o0_2 prefetchJob5 = scrollState.b;
                                                    if (prefetchJob5 != null) {
                                                        prefetchJob5.b();
                                                    }
                                                }
                                            } else {
                                                f0.l_2 firstItem2 = (f0.l_2) kotlin.collections.CollectionsKt.first(pageAt.n());
                                                if (pageAt.m() - firstItem2.getOffset() < f3) {
                                                    h0.o0_2 prefetchJob6 = scrollState.b;
                                                    if (prefetchJob6 != null) {
                                                        prefetchJob6.b();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    scrollState.e = f3;
                                }
                            }
                        }
                        // Any remainder still beyond ±0.5 is given back as unconsumed and cleared.
                        // For example, floatValue -3.7 with h left at -0.7 becomes -3.0, and 3.0
                        // is returned.
                        if (!(Math.abs(dragController.h) <= 0.5f)) {
                            floatValue -= dragController.h;
                            dragController.h = 0.0f;
                        }
                    }
                    return Float.valueOf(-floatValue);
                case 18:
                    f3.g_2 editCommand = (f3.g_2) this.captured;
                    f3.g_2 editCommand2 = (f3.g_2) obj;
                    // The " > " marker is used only when the command is the very instance captured
                    // here, compared by reference. Three spaces keep the other lines aligned.
                    StringBuilder prefixed = k2.a_2.t(editCommand == editCommand2 ? " > " : "   ");
                    if (editCommand2 instanceof f3.a_2) {
                        f3.a_2 textInsertion = (f3.a_2) editCommand2;
                        // Commit and set-composing commands log only the length of their text,
                        // never the text itself.
                        StringBuilder sb = new StringBuilder("CommitTextCommand(text.length=");
                        sb.append(textInsertion.a_4.z.length());
                        sb.append(", newCursorPosition=");
                        return prefixed.append(b0.h_2.k(sb, textInsertion.b, ')')).toString();
                    }
                    if (editCommand2 instanceof f3.y_2) {
                        f3.y_2 setComposingCommand = (f3.y_2) editCommand2;
                        StringBuilder sb3 = new StringBuilder("SetComposingTextCommand(text.length=");
                        sb3.append(setComposingCommand.a_4.z.length());
                        sb3.append(", newCursorPosition=");
                        return prefixed.append(b0.h_2.k(sb3, setComposingCommand.b, ')')).toString();
                    }
                    if (editCommand2 instanceof f3.x_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.e_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.f_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.z_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.h_2) {
                        return prefixed.append("FinishComposingTextCommand()").toString();
                    }
                    if (editCommand2 instanceof f3.d_2) {
                        return prefixed.append("DeleteAllCommand()").toString();
                    }
                    // This covers commands not matched above. When the class has no simple name, a
                    // fixed placeholder is used.
                    String simpleName = vj.e0_2.a.b(editCommand2.getClass()).v();
                    if (simpleName == null) {
                        simpleName = "{anonymous EditCommand}";
                    }
                    return prefixed.append("Unknown EditCommand: ".concat(simpleName)).toString();
                case 19:
                    return (o7.l_2) this.captured;
                case 20:
                    vj.b0_2 counter = (vj.b0_2) this.captured;
                    LabeledItem labeledItem = (LabeledItem) obj;
                    // Post-increment numbers the items in call order. For example, with i = 0 and
                    // label "A" this yields "0:A" and leaves i at 1.
                    return counter.i++ + ":" + labeledItem.label;
                case 21:
                    Set<String> set = (LinkedHashSet) this.captured;
                    String str3 = (String) obj;
                    Intrinsics.checkNotNullParameter(str3, "fragment");
                    Pattern compile = Pattern.compile("\\s+");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    kotlin.text.t_2.g1(0);
                    Matcher matcher = compile.matcher(str3);
                    // This splits on runs of whitespace, including empty leading parts. For
                    // example, " foo  Bar" gives "", "foo", "Bar", and input with no whitespace
                    // gives a one-element list. Parts accepted by V0 are then dropped.
                    Iterable m;
                    if (!matcher.find()) {
                        m = kotlin.collections.CollectionsKt.listOf(str3.toString());
                    } else {
                        ArrayList parts = new ArrayList(10);
                        int i5 = 0;
                        do {
                            parts.add(str3.subSequence(i5, matcher.start()).toString());
                            i5 = matcher.end();
                        } while (matcher.find());
                        parts.add(str3.subSequence(i5, str3.length()).toString());
                        m = parts;
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : m) {
                        if (!kotlin.text.StringsKt.isBlank((String) obj2)) {
                            arrayList.add(obj2);
                        }
                    }
                    // True when some word is not in the set and the fragment has at least 3 characters.
                    z = false;
                    // If no words remain, the result is false.
                    if (!arrayList.isEmpty()) {
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                // Locale.ROOT keeps lowercasing independent of the device
                                // language, so the set lookup gives the same result everywhere.
                                String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                if (!set.contains(lowerCase)) {
                                    // The length check counts the whole fragment, spaces included.
                                    // It runs only for the first word missing from the set.
                                    z = str3.length() >= 3;
                                    break;
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(z);
                case 22:
                    DanmakuPrefs danmakuPrefs = (DanmakuPrefs) this.captured;
                    String str4 = (String) obj;
                    Intrinsics.checkNotNullParameter(str4, "url");
                    // Any exception from checking, normalizing or saving the URL makes this return
                    // the error message shown to the user. Success returns null.
                    try {
                        // Empty input skips the URI check and is saved like any other value.
                        if (str4.length() > 0) {
                            MediaUtils.buildApiUri(str4);
                        }
                        String normalizedUrl = kotlin.text.t_2.B1(str4, '/');
                        danmakuPrefs.getClass();
                        Intrinsics.checkNotNullParameter(normalizedUrl, "url");
                        qw.a_2 logger2 = qw.c_2.a;
                        Object[] objArr = new Object[1];
                        objArr[0] = !kotlin.text.StringsKt.isBlank(normalizedUrl);
                        logger2.f("[DanmakuPrefs] API updated configured=%s", objArr);
                        // apply() writes the preference asynchronously. The next log line may run
                        // before the value reaches storage.
                        danmakuPrefs.prefs.edit().putString("danmaku_api_url", normalizedUrl).apply();
                        Object[] objArr2 = new Object[1];
                        objArr2[0] = str4.length() > 0;
                        logger2.f("[DanmakuDialog] API saved configured=%s", objArr2);
                        return null;
                    } catch (Exception unused) {
                        return "请输入有效地址：公网使用 HTTPS，局域网可用 HTTP";
                    }
                case 23:
                    ((gn.c_2) this.captured).f(null);
                    return Unit.INSTANCE;
                case 24:
                    h0.y_2 androidHost = (h0.y_2) this.captured;
                    return new androidx.compose.ui.platform.u0_2(3, androidHost);
                case 25:
                    h0.k0_2 windowHost = (h0.k0_2) this.captured;
                    return new androidx.compose.ui.platform.u0_2(5, windowHost);
                case 26:
                    n1.f_2 eventPredicate = (n1.f_2) this.captured;
                    // With no predicate captured, every event is accepted.
                    return eventPredicate != null ? eventPredicate.a(obj) : Boolean.TRUE;
                case 27:
                    Intrinsics.checkNotNullParameter((androidx.activity.c0_2) obj, "$this$addCallback");
                    ((DeviceQrActivity) this.captured).cancelAuthorization();
                    return Unit.INSTANCE;
                case 28:
                    Pan123AuthActivity pan123AuthActivity = (Pan123AuthActivity) this.captured;
                    int defaultValue = Pan123AuthActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter((androidx.activity.c0_2) obj, "$this$addCallback");
                    pan123AuthActivity.onUserCancelled();
                    return Unit.INSTANCE;
                default:
                    androidx.compose.ui.text.android.v_2 multiRoleController = (androidx.compose.ui.text.android.v_2) this.captured;
                    AudioItem audioItem = (AudioItem) obj;
                    Intrinsics.checkNotNullParameter(audioItem, "item");
                    ((AudioItemHandler) multiRoleController.A).invoke(audioItem);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch, including CancellationException and checked
            // reflection exceptions, passes through unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) unchanged and undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
