/*
 * Bodies that stood in LambdaSwitch.invoke under classIds that no project file constructs (the project builds it
 * with classIds 0, 1, 27 and 28; 0, the background preview's view factory, came back in session 9): 2, 14 (a player event sink), 16 (the
 * application's crash report configuration), 20 (a labelled item counter), 21 (a string set), 22 (the danmaku
 * preferences), 23 (the 123pan sign-in screen), with the imports only they use, moved here verbatim
 * (NOTES 22); some (2, 14, 23) may be library code that R8 merged in. They stand on classes the tree lacks. Kept
 * out of the build (build/excluded.txt) as a leftover. Also the former default (an audio item handed to the
 * player's audio item handler), which nothing constructs; classId 27 is now the default.
 */
package app.settings;

import app.player2.AudioItem;
import app.player2.AudioItemHandler;
import android.content.Context;
import ce.BackgroundStyle;
import app.encoding.AbstractEncoder;
import app.items.LabeledItem;
import app.media.sync.DanmakuPrefs;
import app.metadata2.MediaUtils;
import com.garretec.tv.GarretecApplication;
import com.garretec.tv.telemetry.TelemetryService.AcraReportSenderFactory;
import com.garretec.tv.ui.background.AmbientLightView;
import config.CompositeConfigLoader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

                /**
                 * Case 2 never returns; it throws whatever vj.j_2.g builds from obj.
                 */
                case 2:
                    throw vj.j_2.g(obj);
                case 14:
                    s.h0_2 playerEventSink = (s.h0_2) this.captured;
                    /**
                     * Only o1.j0_2 values get f(4) first; every obj reaches playerEventSink.a.
                     */
                    if (obj instanceof o1.j0_2) {
                        ((o1.j0_2) obj).f(4);
                    }
                    playerEventSink.a(obj);
                    return Unit.INSTANCE;
                /**
                 * Case 16 configures the scope in place. It sets several properties by index into
                 * wo.e_2.D, builds a wo.i_2 by reflection from a wo.k builder, and stores it in
                 * the list held under property 27.
                 */
                case 16:
                    Context context = (GarretecApplication) this.captured;
                    wo.e_2 acraConfigScope = (wo.e_2) obj;
                    Intrinsics.checkNotNullParameter(acraConfigScope, "$this$initAcra");
                    /**
                     * Each d call pairs a value with the descriptor at one index of D, so every
                     * index must match the property it belongs to.
                     */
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
                    /**
                     * A null string from getString throws IllegalStateException before any
                     * reflection runs.
                     */
                    if ((reportConfigBuilder.c = context.getString(com.garretec.tv.R.string.crash_report_toast)) == null) {
                        throw new IllegalStateException("text must be assigned.");
                    }
                    /**
                     * Neither getConstructor nor newInstance is guarded, so a reflective failure
                     * propagates out of invoke.
                     */
                    Constructor<wo.i_2> constructor = wo.i_2.class.getConstructor(Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, vj.f_2.class);
                    kotlin.reflect.n_2[] builderProperties = wo.k.e;
                    Boolean bool = (Boolean) reportConfigBuilder.b.c(reportConfigBuilder, builderProperties[0]);
                    /**
                     * A builder value that is unset falls back to false for the flag and 0 for the
                     * integer.
                     */
                    boolean booleanValue = bool != null ? bool.booleanValue() : false;
                    String str2 = reportConfigBuilder.c;
                    Integer num2 = (Integer) reportConfigBuilder.d.c(reportConfigBuilder, builderProperties[1]);
                    Object newInstance = constructor.newInstance(booleanValue, str2, Integer.valueOf(num2 != null ? num2.intValue() : 0), reportConfigBuilder.a, null);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                    wo.i_2 reportConfig = (wo.i_2) newInstance;
                    /**
                     * A null list, or a null result from k0 on reportConfig and the list, becomes
                     * a one-element list holding reportConfig.
                     */
                    if (list == null || (list = kotlin.collections.r_2.k0(reportConfig, list)) == null) {
                        list = kotlin.collections.CollectionsKt.listOf(reportConfig);
                    }
                    extraReports.d(list, properties[27]);
                    return Unit.INSTANCE;
                case 20:
                    vj.b0_2 counter = (vj.b0_2) this.captured;
                    LabeledItem labeledItem = (LabeledItem) obj;
                    /**
                     * The counter is post-incremented: with i at 4 this returns "4:" followed by
                     * the label and leaves i at 5.
                     */
                    return counter.i++ + ":" + labeledItem.label;
                case 21:
                    /**
                     * Case 21 splits the fragment on whitespace runs, drops blank parts, and tests
                     * the remaining words against the set.
                     */
                    Set<String> set = (LinkedHashSet) this.captured;
                    String str3 = (String) obj;
                    Intrinsics.checkNotNullParameter(str3, "fragment");
                    Pattern compile = Pattern.compile("\\s+");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    kotlin.text.t_2.g1(0);
                    Matcher matcher = compile.matcher(str3);
                    Iterable m;
                    if (!matcher.find()) {
                        m = kotlin.collections.CollectionsKt.listOf(str3.toString());
                    } else {
                        // Example: " a  b" splits at the leading space and then at the double
                        // space into "", "a" and "b"; the blank "" is dropped below.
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
                    if (!arrayList.isEmpty()) {
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                // Words are lowercased with Locale.ROOT before lookup, so the set
                                // must hold lowercase entries to match.
                                String lowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                if (!set.contains(lowerCase)) {
                                    // The loop stops at the first missing word. With a set of
                                    // {"the"}, "the cat" returns true because "cat" is missing and
                                    // the length is 7. "ox" returns false because its length is
                                    // under 3.
                                    z = str3.length() >= 3;
                                    break;
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(z);
                /**
                 * Case 22 returns null when the url is stored and a fixed message string when
                 * anything in the try throws.
                 */
                case 22:
                    DanmakuPrefs danmakuPrefs = (DanmakuPrefs) this.captured;
                    String str4 = (String) obj;
                    Intrinsics.checkNotNullParameter(str4, "url");
                    try {
                        // An empty url skips buildApiUri but is still stored. The result of
                        // buildApiUri is discarded; only an exception from it matters.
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
                        // The stored value is the B1 result, while the second log reports on the
                        // raw input's length.
                        danmakuPrefs.prefs.edit().putString("danmaku_api_url", normalizedUrl).apply();
                        Object[] objArr2 = new Object[1];
                        objArr2[0] = str4.length() > 0;
                        logger2.f("[DanmakuDialog] API saved configured=%s", objArr2);
                        return null;
                    } catch (Exception unused) {
                        // Any exception from validation, logging or the preference write yields
                        // this message instead of null.
                        return "请输入有效地址：公网使用 HTTPS，局域网可用 HTTP";
                    }
                case 23:
                    ((gn.c_2) this.captured).f(null);
                    return Unit.INSTANCE;
                /**
                 * The item is null-checked, and then captured's A, cast to AudioItemHandler, is
                 * invoked with it.
                 */
                default:
                    androidx.compose.ui.text.android.v_2 multiRoleController = (androidx.compose.ui.text.android.v_2) this.captured;
                    AudioItem audioItem = (AudioItem) obj;
                    Intrinsics.checkNotNullParameter(audioItem, "item");
                    ((AudioItemHandler) multiRoleController.A).invoke(audioItem);
                    return Unit.INSTANCE;
