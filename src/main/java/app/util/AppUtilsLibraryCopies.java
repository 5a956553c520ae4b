/*
 * Library code that stood among the static helpers of app/util/AppUtils, moved here whole and
 * unchanged. None of it is the app's own: each member is a copy of a library member that the build
 * takes from its jar (BouncyCastle's PQC private-key factory and public-key encoder, kotlin-reflect's
 * JVM signatures, kotlin-metadata's version reader, the Kotlin standard library's char and Throwable
 * helpers, Material's end-icon tinting and animator helpers, androidx.transition's ViewUtils, androidx.core's
 * MotionEvent check, Compose's unit, geometry and font-synthesis helpers, OkHttp's HttpMethod check, Ktor's
 * delegate unwrapping, Guava's lenientFormat and an ASN.1 tag label, the Kotlin standard library's
 * checkRadix, coil3's toImmutableList and toImmutableMap (copyOfList, copyOfMap), and
 * activity-compose's BackHandler on the navigation-event dispatcher, which
 * app/ui/ComposeEffectAction names CompatUtils.BackPressHandler), and no project code calls it.
 * Kept out of the build (build/excluded.txt) as a copy.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.f4_2;
import androidx.core.os.e_2;
import androidx.core.view.w1_2;
import androidx.fragment.app.h0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.t_2;
import org.jellyfin.sdk.api.client.ApiClient;
import asn1.Asn1Int;
import asn1.Asn1Sequence;
import asn1.BitString;
import asn1.Encodable;
import asn1.ObjectId;
import asn1.OctetString;
import asn1.Primitive;
import app.ui.BackHandlerController;
import app.ui.BackHandlerInfo;
import app.ui.ComposeEffectAction;
import app.ui.FadeSpecs;
import app.ui.TranscodingProfileAction;
import binary.BinaryVersion;
import kotlinx.coroutines.flow.FlowCollector;
import builtins.KotlinBuiltIns;
import builtins.StandardNames;
import byteorder.LittleEndianReader;
import app.cards.HomeDiffCallback;
import category.CategoryPrivateKey;
import classdesc.ClassDescriptors;
import clip.ClipModifiers;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garretec.tv.R;
import com.garretec.tv.GarretecApplication;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import compact.CompactKeyParams;
import compact.CompactPrivateKey;
import component.ComponentKeyParams;
import component.ComponentPrivateKey;
import annotations3.ComposableContent;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.ComposerEmptyMarker;
import androidx.compose.runtime.ComposerImpl;
import composeruntime.CompositionLocalMap;
import app.compose.runtime.EffectHandler;
import androidx.compose.runtime.ScopeUpdateScope;
import coroutines.CoroutineLauncher;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationContainer;
import descriptors.FunctionDescriptor;
import descriptors.PropertyAccessorDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.SimpleFunctionDescriptor;
import descriptors.ValueParameterDescriptor;
import descriptorutil.DescriptorUtils;
import app.diagnostics2.LogRedactor2;
import digested.DigestedPrivateKey;
import draw.BackgroundModifiers;
import app.emby.EmbyItem;
import app.emby.EmbyMediaSource;
import app.emby.EmbyMediaStream;
import encoded.EncodedKeyParams;
import encoded.EncodedPrivateKey;
import app.episodes.RowFetchCoroutine;
import events.IndexedPayload;
import fieldkeys.FieldPrivateKey;
import flagged.FlaggedKeyParams;
import flagged.FlaggedPrivateKey;
import fonts.ElevationHolder;
import fonts.FontSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import geometry.Bounds;
import gf2.GF2mField;
import gf2.IntEncoding;
import gf2.Permutation;
import gf2.PolynomialGF2m;
import graphics.Colors;
import graphics.Outline2;
import hierarchical.HierarchicalPrivateKey;
import hierarchical.HierarchicalPublicKey;
import hierarchical.SinglePrivateKey;
import hierarchical.SinglePublicKey;
import net.CloseUtils;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import jvmtypes.JvmType;
import jvmtypes.TypeFactories;
import keys.AsymmetricKey;
import keyutil.KeyHelpers;
import kotlin.collections.d0_2;
import kotlin.collections.w_2;
import kotlin.collections.x_2;
import app.di.LambdaDispatcher;
import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.PosterSize;
import logging.LogTree;
import app.log.Loggers;
import math.Ranges;
import app.media5.MediaTitleResolver;
import modifiers.BoxModifierScope;
import modifiers.ModifierExtensions;
import modifierutil.Materializer;
import multipart.QuadKeyParams;
import multipart.QuadPrivateKey;
import multipart.QuintKeyParams;
import multipart.QuintPrivateKey;
import names.FqName;
import navevent.NavigationEventOwner;
import naveventcompose.LocalNavigationEventOwner;
import navigation.BackEventBridge;
import node.ComposeEntity;
import node.ComposeLayoutNodeSetter;
import app.items.TrailerItem;
import app.items.LocalItem;
import app.items.SeriesItem;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest;
import packed.PackedKeyParams;
import packed.PackedPrivateKey;
import pkcs.KeyInfo;
import pkcs.PkcsIdentifiers;
import platform.PlatformVersion;
import pqcasn1.ComponentKeyStructure;
import pqcasn1.ComponentPublicKeyStructure;
import pqcasn1.DigestParams;
import pqcasn1.FieldKeyStructure;
import pqcasn1.MultiTreeKeyParams;
import pqcasn1.MultiTreeKeyStructure;
import pqcasn1.PqcIds;
import pqcasn1.SeededKeyStructure;
import pqcasn1.SeededPublicKeyStructure;
import pqcasn1.SphincsPlusKeyStructure;
import pqcasn1.SphincsPlusPublicKeyStructure;
import pqcasn1.TreeKeyParams;
import pqcasn1.TreeKeyStructure;
import pqcasn1.TripleKeyStructure;
import pqcids.AlgorithmIds;
import pqcutil.KeyUtils;
import pqcutil.PublicKeyDecoder;
import ranges.IntIterator;
import ranges.IntProgression;
import kotlin.ranges.IntRange;
import raw.RawKeyParams;
import raw.RawPrivateKey;
import reflection.ThrowableMethods;
import reflectutil.SignatureMapper;
import registry.Binding;
import registry.BindingRegistry;
import app.di.factories.CardItem;
import app.di.factories.CardItemWithFlag;
import app.di.factories.Scope;
import runtime.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import seeded.SeededKeyParams;
import seeded.SeededPrivateKey;
import app.settings.DefaultProviders;
import app.settings.DispatchCallback;
import shortkeys.ShortArrayPrivateKey;
import signatures.ErrorReporter2;
import split.SplitKeyParams;
import split.SplitPrivateKey;
import input.BoolHashHelper;
import support.SegmentHeader;
import support.TreeUtil;
import textbuild.StringBuilders;
import textutil.Strings;
import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.ShapeDefaultsB;
import app.theme2.Shapes;
import trees.BdsState;
import trees.MultiTreeBdsState;
import trees.MultiTreeKeyBuilder;
import trees.MultiTreeParams;
import trees.MultiTreePrivateKey;
import trees.TreeKeyBuilder;
import trees.TreeParams;
import trees.TreePrivateKey;
import triple.TripleKeyParams;
import triple.TriplePrivateKey;
import typemapping.TypeMappingMode;
import types.KotlinType;
import types.TypeUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import unit.Color2;
import unit.ColorSaver;
import versioned.VersionedKeyParams;
import versioned.VersionedPrivateKey;
import versioned.VersionedPublicKey;
import app.media6.EmbySource;
import app.media6.LocalSource;
import versions.MediaSourceKind;
import app.media6.MediaVersion;
import app.media6.VersionStatus;
import wrapped.WrappedKeyParams;
import wrapped.WrappedPrivateKey;
import x509.AlgorithmId;

/**
 * Static helpers plus three instance methods: setViewAlpha, setViewFlags and getViewAlpha. Because
 * the class is abstract, those three need an instance of a subclass. The static fields below are
 * shared by every caller and hold facts about the running platform, learned on first use.
 */
abstract class AppUtilsLibraryCopies {
    public static Boolean cachedFlag;

    /**
     * Starts true and flips to false for good the first time the androidx.core.graphics.b_2 call
     * throws NoSuchMethodError. From then on, setViewAlpha and getViewAlpha go straight to View.
     */
    public static boolean useCompatAlpha = true;

    /**
     * Reflective handle on View's private mViewFlags field; it stays null when the lookup fails.
     */
    public static Field viewFlagsField;

    /**
     * Set after the first lookup attempt whether or not the field was found, so a failed lookup is
     * never retried.
     */
    public static boolean viewFlagsFieldLoaded;

    /**
     * Because & binds tighter than |, this is j | (bits & 0xffffffffL): the float's raw bits fill
     * the low word and j supplies the high word. The mask stops sign extension. For example, -1.0f
     * has bits 0xBF800000 and would otherwise widen to 0xFFFFFFFFBF800000, overwriting the high
     * word. The low word of j should be zero, or its bits are ORed with the float's.
     */
    public static final long packFloatIntoLong(long j, float f) {
        long packed = j | Float.floatToRawIntBits(f) & 0xffffffffL;
        // Touches the unit types so their class is initialized.
        ColorSaver[] colorSavers = Color2.savers;
        return packed;
    }

    /**
     * This is an exact, case-sensitive match: only "GET" and "HEAD" return false. Every other
     * string returns true, including "get" or an unknown verb. A null method fails the null check
     * instead.
     */
    public static final boolean allowsRequestBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return !str.equals("GET") && !str.equals("HEAD");
    }

    /**
     * Adds a 0-to-0 ValueAnimator whose duration is the latest end time, start delay plus
     * duration, among the given animators, so the set runs at least that long. For 100+200 and
     * 0+250 the extra animator lasts 300. It is inserted at index 0 of the caller's list, which is
     * changed in place; an empty list ends up holding one animator of duration 0.
     */
    public static void playTogetherWithDelays(AnimatorSet animatorSet, ArrayList<Animator> arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        Animator timing = ValueAnimator.ofInt(0, 0);
        timing.setDuration(j);
        arrayList.add(0, timing);
        animatorSet.playTogether(arrayList);
    }

    /**
     * Reads a count n and then n ints, all big-endian as DataInputStream reads them. Bytes
     * encoding 3, 1, 4, 0 give the version [1, 4, 0]. A count of zero or less makes IntRange(1, n)
     * empty, so nothing more is read. A stream that ends early throws EOFException.
     */
    public static BinaryVersion readIntArray(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        IntProgression range = new IntRange(1, dataInputStream.readInt(), 1);
        ArrayList arrayList = new ArrayList<>(kotlin.collections.s_2.A(range, 10));
        Iterator it = range.iterator();
        while (true) {
            IntIterator intIterator = (IntIterator) it;
            if (!intIterator.hasNext) {
                break;
            }
            // nextInt only advances the range; the index value itself is not used.
            intIterator.nextInt();
            arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        int[] values = kotlin.collections.r_2.A0(arrayList);
        return new BinaryVersion(Arrays.copyOf(values, values.length));
    }

    /**
     * Resolves one color from a stateful tint list for the combined state of the layout and the
     * button. Without a drawable, without a list, or with a list that is not stateful, the icon is
     * left as it is.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        // The merged array holds the layout's states followed by the button's, so a state from
        // either one can match the list's selectors.
        int[] mergedState = Arrays.copyOf(drawableState, length + drawableState2.length);
        System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
        int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
        // mutate gives the drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource. The tint becomes a single-color list and does not follow
        // later state changes until this runs again.
        Drawable mutated = drawable.mutate();
        mutated.setTintList(ColorStateList.valueOf(color));
        checkableImageButton.setImageDrawable(mutated);
    }

    /**
     * Interactivity is derived from the listeners. The button is focusable and important for
     * accessibility when it has a click listener or onLongClickListener is non-null. It is
     * clickable and pressable only with a click listener, and long-clickable only with the
     * long-click listener. With neither, accessibility importance is 2 (no); otherwise it is 1
     * (yes). The long-click listener itself is not installed here.
     */
    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap viewPropertyMap = w1_2.a;
        boolean z = true;
        boolean z2 = checkableImageButton.hasOnClickListeners();
        boolean z3 = onLongClickListener != null;
        if (!z2 && !z3) {
            z = false;
        }
        checkableImageButton.setFocusable(z);
        checkableImageButton.setClickable(z2);
        checkableImageButton.setPressable(z2);
        checkableImageButton.setLongClickable(z3);
        checkableImageButton.setImportantForAccessibility(!z ? 2 : 1);
    }

    /**
     * printStackTrace writes the whole chain, causes and suppressed exceptions included, into the
     * string buffer, which is flushed before it is read.
     */
    public static String getStackTraceString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Applies synthetic bold or italic. Bit 1 of i allows weight synthesis and bit 2 allows style
     * synthesis. Weight is synthesized only when the requested weight differs from the font's, is
     * at least ElevationHolder.REFERENCE, and the font's own weight is below it. Style is
     * synthesized only when i2 differs from the font's style. Objects other than Typeface, and
     * cases needing neither, are returned unchanged.
     */
    public static final Object resolveTypeface(int i, Object obj, FontSpec fontSpec, ElevationHolder elevationHolder, int i2) {
        if (obj instanceof Typeface) {
            boolean z = (i & 1) != 0 && !Intrinsics.areEqual(fontSpec.getWeight(), elevationHolder) && elevationHolder.compareTo(ElevationHolder.REFERENCE) >= 0 && Intrinsics.compare(fontSpec.getWeight().value, ElevationHolder.REFERENCE.value) < 0;
            boolean z2 = (i & 2) != 0 && i2 != fontSpec.getStyle();
            if (z2 || z) {
                int i3 = 0;
                if (Build.VERSION.SDK_INT < 28) {
                    // Before API 28 only the four Typeface styles exist: bold with italic gives 3,
                    // bold alone 1, italic alone 2, and anything else 0. Italic counts only when
                    // the requested style i2 is 1.
                    boolean z3 = z2 && i2 == 1;
                    if (z3 && z) {
                        i3 = 3;
                    } else if (z) {
                        i3 = 1;
                    } else if (z3) {
                        i3 = 2;
                    }
                    return Typeface.create((Typeface) obj, i3);
                }
                // From API 28, e_2.a receives a target weight: the requested weight when bold is
                // synthesized, otherwise the font's own. It also receives an italic flag, taken
                // from i2 when the style differs and from the font otherwise.
                return e_2.a((Typeface) obj, z ? elevationHolder.value : fontSpec.getWeight().value, z2 ? i2 == 1 : fontSpec.getStyle() == 1);
            }
        }
        return obj;
    }

    /**
     * When obj is an io.ktor.util.internal.c_2 whose field a is set, that value is returned. In
     * every other case obj itself is cast to b_2, so an object of neither type throws
     * ClassCastException.
     */
    public static final io.ktor.util.internal.b_2 unwrapDelegate(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        io.ktor.util.internal.c_2 wrapper = obj instanceof io.ktor.util.internal.c_2 ? (io.ktor.util.internal.c_2) obj : null;
        if (wrapper != null) {
            io.ktor.util.internal.b_2 delegate = wrapper.a;
            if (delegate != null) {
                return delegate;
            }
        }
        return (io.ktor.util.internal.b_2) obj;
    }

    /**
     * Each long holds two floats as raw bits, high word first: j gives left and top, j2 gives
     * width and height. Right is left plus width and bottom is top plus height, so (10, 20) with
     * size (30, 40) gives 10, 20, 40, 60. The int cast of j >> 32 takes the high word, and the
     * mask 4294967295L keeps the low one.
     */
    public static final Bounds toRect(long j, long j2) {
        return new Bounds(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (j2 & 4294967295L)));
    }

    /**
     * Joins the method name, then the parameter type descriptors concatenated with no separator
     * inside parentheses, then the return type's descriptor. A method f taking A and B and
     * returning R gives f, (, A's descriptor, B's descriptor, ), R's descriptor. Parameter types
     * come from reflection, so they are erased.
     */
    public static final String methodSignature(Method method) {
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(kotlin.collections.p_2.d0(parameterTypes, "", "(", ")", SignatureMapper.TYPE_DESCRIPTOR, 24));
        Class<?> returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        sb.append(ClassDescriptors.descriptorOf(returnType));
        return sb.toString();
    }

    /**
     * Records th2 as suppressed by th, skipping self-suppression, which Throwable.addSuppressed
     * rejects. When PlatformVersion.sdkVersion is unknown or at least 19, addSuppressed is called
     * directly. Below 19 the reflective ThrowableMethods.addSuppressed is used, and when that is
     * null the exception is dropped. Any Throwable from these calls is passed to sneakyThrow, and
     * its result is thrown.
     */
    public static void addSuppressedException(Throwable th, Throwable th2) {
        try {
            Intrinsics.checkNotNullParameter(th, "<this>");
            Intrinsics.checkNotNullParameter(th2, "exception");
            if (th != th2) {
                Integer sdkVersion = PlatformVersion.sdkVersion;
                if (sdkVersion == null || sdkVersion.intValue() >= 19) {
                    th.addSuppressed(th2);
                    return;
                }
                Method addSuppressed = ThrowableMethods.addSuppressed;
                if (addSuppressed != null) {
                    addSuppressed.invoke(th, th2);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike applyIconTint, this always mutates a present drawable and also handles plain lists. A
     * null or non-stateful list is set as the tint directly; a stateful one is reduced to the
     * color for the merged layout-then-button state. The mode changes only when one is given.
     * setImageDrawable runs only when mutate returned a different object, and with no drawable
     * nothing is set.
     */
    public static void applyTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] mergedState = Arrays.copyOf(drawableState, length + drawableState2.length);
                System.arraycopy(drawableState2, 0, mergedState, length, drawableState2.length);
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Bit 1 of i adds the return type and bit 2 adds the name; getJvmSignature passes 3 for both.
     * A constructor is named <init> and returns V. An extension receiver is written as a leading
     * parameter, so fun String.f(x: Int) lists String's type before Int's. A Unit return becomes V
     * unless the type is nullable or the descriptor is a property accessor; then the mapped type
     * is written. Every type is mapped by h_2.S with TypeFactories and TypeMappingMode.DEFAULT.
     */
    public static String buildJvmSignature(FunctionDescriptor descriptor, int i) {
        boolean z = (i & 1) != 0;
        boolean z2 = (i & 2) != 0;
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        StringBuilder sb = new StringBuilder();
        if (z2) {
            sb.append(descriptor instanceof ConstructorDescriptor ? "<init>" : descriptor.getName().asString());
        }
        sb.append("(");
        ReceiverParameterDescriptor receiver = descriptor.getExtensionReceiverParameter();
        TypeMappingMode mode = TypeMappingMode.DEFAULT;
        if (receiver != null) {
            KotlinType type = receiver.getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            sb.append((JvmType) android.support.v4.media.session.h_2.S(type, TypeFactories.INSTANCE, mode));
        }
        Iterator it = descriptor.getValueParameters().iterator();
        while (it.hasNext()) {
            KotlinType type2 = ((ValueParameterDescriptor) it.next()).getType();
            Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
            sb.append((JvmType) android.support.v4.media.session.h_2.S(type2, TypeFactories.INSTANCE, mode));
        }
        sb.append(")");
        if (z) {
            if (descriptor instanceof ConstructorDescriptor) {
                sb.append("V");
            } else {
                KotlinType returnType = descriptor.getReturnType();
                Intrinsics.checkNotNull(returnType);
                FqName builtInsPackage = KotlinBuiltIns.BUILT_INS_PACKAGE;
                if (KotlinBuiltIns.isOfType(returnType, StandardNames.UNIT)) {
                    KotlinType returnType2 = descriptor.getReturnType();
                    Intrinsics.checkNotNull(returnType2);
                    if (TypeUtils.isNullableType(returnType2) || (descriptor instanceof PropertyAccessorDescriptor)) {
                        KotlinType returnType3 = descriptor.getReturnType();
                        Intrinsics.checkNotNull(returnType3);
                        sb.append((JvmType) android.support.v4.media.session.h_2.S(returnType3, TypeFactories.INSTANCE, mode));
                    } else {
                        sb.append("V");
                    }
                } else {
                    KotlinType returnType4 = descriptor.getReturnType();
                    Intrinsics.checkNotNull(returnType4);
                    sb.append((JvmType) android.support.v4.media.session.h_2.S(returnType4, TypeFactories.INSTANCE, mode));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns null in four cases: local declarations, callables not directly inside a class,
     * classes with special names, and an original descriptor that is not a simple function, such
     * as a constructor. The class comes from the descriptor's container, while the signature, with
     * name and return type, is built from the original.
     */
    public static final String getJvmSignature(CallableDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (DescriptorUtils.isLocal(descriptor)) {
            return null;
        }
        DeclarationContainer container = descriptor.getContainingDeclaration();
        ClassDescriptor classDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor) container : null;
        if (classDescriptor == null || classDescriptor.getName().isSpecial) {
            return null;
        }
        CallableDescriptor original = descriptor.getOriginal();
        SimpleFunctionDescriptor function = original instanceof SimpleFunctionDescriptor ? (SimpleFunctionDescriptor) original : null;
        if (function == null) {
            return null;
        }
        return ErrorReporter2.signature(classDescriptor, buildJvmSignature(function, 3));
    }

    /**
     * The value 4 shares the default branch, so any value outside 0–6 also gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        switch (i) {
            case 0:
                return ImageView.ScaleType.FIT_XY;

            case 1:
                return ImageView.ScaleType.FIT_START;

            case 2:
                return ImageView.ScaleType.FIT_CENTER;

            case 3:
                return ImageView.ScaleType.FIT_END;

            case 4:
            default:
                return ImageView.ScaleType.CENTER;

            case 5:
                return ImageView.ScaleType.CENTER_CROP;

            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * Turns a KeyInfo into a private-key object by testing its algorithm OID against each
     * supported family in a fixed order; the first test that passes decides how the bytes are
     * parsed. isBranchOf tests accept every OID under a family's arc, while matches tests accept
     * one exact OID. Reordering the tests can therefore change which branch claims an OID. A null
     * keyInfo throws IllegalArgumentException.
     */
    public static AsymmetricKey createPrivateKeyParams(KeyInfo keyInfo) throws IOException {
        if (keyInfo == null) {
            throw new IllegalArgumentException("keyInfo array null");
        }
        BitString publicKeyBits = keyInfo.publicKey;
        AlgorithmId algorithmId = keyInfo.algorithm;
        ObjectId oid = algorithmId.algorithm;
        Encodable parameters = algorithmId.parameters;
        boolean isCategoryKey = oid.isBranchOf(PqcIds.securityCategoryKey);
        // cursor starts at 1 and is reused later. The seeded branch lowers it to 0 when a public
        // key sits inside the sequence, and the field branch uses it as the row counter of its
        // power table.
        int cursor = 1;
        // Security-category keys are one OCTET STRING whose size is fixed by the category found in
        // KeyUtils.securityCategories: category 5 needs 5224 bytes and category 6 needs 12392. Any
        // other category, or a size that does not match, throws IllegalArgumentException. An OID
        // absent from the map fails when the null is unboxed.
        if (isCategoryKey) {
            OctetString octetString = OctetString.getInstance(keyInfo.parsePrivateKey());
            int category = (Integer) KeyUtils.securityCategories.get(algorithmId.algorithm);
            byte[] keyBytes = octetString.octets;
            CategoryPrivateKey key = new CategoryPrivateKey(true);
            int length = keyBytes.length;
            int expectedLength;
            if (category != 5) {
                if (category != 6) {
                    String message = StringBuilders.withInt(category, "unknown security category: ");
                    throw new IllegalArgumentException(message);
                }
                expectedLength = 12392;
            } else {
                expectedLength = 5224;
            }
            if (length != expectedLength) {
                throw new IllegalArgumentException("invalid key size for security category");
            }
            key.securityCategory = category;
            key.keyData = KeyHelpers.clone(keyBytes);
            return key;
        }
        // The digest name comes from the algorithm parameters, not from the key bytes.
        if (oid.matches(PqcIds.digestedKey)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            String digestName = KeyUtils.digestName(DigestParams.getInstance(parameters));
            return new DigestedPrivateKey(keyBytes, digestName);
        }
        // Key bytes are read as little-endian 16-bit values, low byte first, so 0x34, 0x12 gives
        // 0x1234. count is length / 2, so an odd trailing byte is ignored.
        boolean isShortArrayKey = oid.matches(PqcIds.shortArrayKey);
        // bitStep also serves as the starting coefficient width, 8 bits, in the field branch at
        // the end.
        int bitStep = 8;
        int valueIndex = 0;
        if (isShortArrayKey) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            int count = keyBytes.length / 2;
            short[] values = new short[count];
            for (; valueIndex != count; valueIndex++) {
                int position = valueIndex * 2;
                int low = keyBytes[position] & 0xff;
                values[valueIndex] = (short) ((keyBytes[position + 1] & 0xff) << 8 | low);
            }
            return new ShortArrayPrivateKey(values);
        }
        // The first four bytes form a big-endian int. When it is 1, the bytes after it are parsed
        // as a HierarchicalPrivateKey; otherwise as a SinglePrivateKey. In the hierarchical case a
        // present public key is stripped of its own four-byte prefix and attached. In the single
        // case the public key is parsed whole and the result is not kept.
        if (oid.matches(PkcsIdentifiers.hssLms)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            if (SegmentHeader.readIntBigEndian(keyBytes, 0) == 1) {
                if (publicKeyBits != null) {
                    byte[] publicBytes = publicKeyBits.getOctets();
                    byte[] privatePart = KeyHelpers.copyRange(keyBytes, 4, keyBytes.length);
                    byte[] publicPart = KeyHelpers.copyRange(publicBytes, 4, publicBytes.length);
                    HierarchicalPrivateKey key = HierarchicalPrivateKey.parse(privatePart);
                    key.publicKey = HierarchicalPublicKey.parse(publicPart);
                    return key;
                }
                return HierarchicalPrivateKey.parse(KeyHelpers.copyRange(keyBytes, 4, keyBytes.length));
            }
            if (publicKeyBits != null) {
                byte[] publicBytes = publicKeyBits.getOctets();
                SinglePrivateKey key = SinglePrivateKey.parse(KeyHelpers.copyRange(keyBytes, 4, keyBytes.length));
                SinglePublicKey.parse(publicBytes);
                return key;
            }
            return SinglePrivateKey.parse(KeyHelpers.copyRange(keyBytes, 4, keyBytes.length));
        }
        // The SEQUENCE holds a version, which must be 0, then the secret seed and secret PRF, and
        // optionally a fourth element with the public seed and root. That fourth element may
        // arrive already parsed or as a nested SEQUENCE. The returned key takes its public seed
        // and root from that element and its parameter set from KeyUtils.sphincsPlusParams by OID.
        boolean isSphincsPlus = oid.isBranchOf(AlgorithmIds.sphincsPlus);
        SphincsPlusKeyStructure sphincsStructure = null;
        ComponentKeyStructure componentStructure = null;
        SeededKeyStructure seededStructure = null;
        TreeKeyStructure treeStructure = null;
        MultiTreeKeyStructure multiTreeStructure = null;
        FieldKeyStructure fieldStructure = null;
        SphincsPlusPublicKeyStructure sphincsPublic = null;
        if (isSphincsPlus) {
            Primitive primitive = keyInfo.parsePrivateKey();
            if (primitive != null) {
                Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                sphincsStructure = new SphincsPlusKeyStructure();
                if ((sphincsStructure.version = Asn1Int.getInstance(sequence.getObjectAt(0)).intValue()) != 0) {
                    throw new IllegalArgumentException("unrecognized version");
                }
                sphincsStructure.secretSeed = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(1)).octets);
                sphincsStructure.secretPrf = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(2)).octets);
                if (sequence.size() == 4) {
                    Encodable element = sequence.getObjectAt(3);
                    if (element instanceof SphincsPlusPublicKeyStructure) {
                        sphincsPublic = (SphincsPlusPublicKeyStructure) element;
                    } else if (element != null) {
                        Asn1Sequence publicSequence = Asn1Sequence.getInstance(element);
                        sphincsPublic = new SphincsPlusPublicKeyStructure();
                        sphincsPublic.seed = KeyHelpers.clone(OctetString.getInstance(publicSequence.getObjectAt(0)).octets);
                        sphincsPublic.root = KeyHelpers.clone(OctetString.getInstance(publicSequence.getObjectAt(1)).octets);
                    }
                    sphincsStructure.publicKey = sphincsPublic;
                }
            }
            org.bouncycastle.pqc.crypto.sphincsplus.c_2 params = (org.bouncycastle.pqc.crypto.sphincsplus.c_2) KeyUtils.sphincsPlusParams.get(oid);
            SphincsPlusPublicKeyStructure publicKey = sphincsStructure.publicKey;
            byte[] secretSeed = KeyHelpers.clone(sphincsStructure.secretSeed);
            byte[] secretPrf = KeyHelpers.clone(sphincsStructure.secretPrf);
            byte[] publicSeed = KeyHelpers.clone(publicKey.seed);
            byte[] root = KeyHelpers.clone(publicKey.root);
            return new org.bouncycastle.pqc.crypto.sphincsplus.d_2(params, secretSeed, secretPrf, publicSeed, root);
        }
        if (oid.isBranchOf(AlgorithmIds.packedKey)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            PackedKeyParams params = (PackedKeyParams) KeyUtils.packedParams.get(oid);
            return new PackedPrivateKey(params, keyBytes);
        }
        // Version 0 is followed by five OCTET STRINGs. When the sequence has seven entries, the
        // seventh is read as the public key but is not passed to the returned key.
        if (oid.isBranchOf(AlgorithmIds.componentKey)) {
            Primitive primitive = keyInfo.parsePrivateKey();
            if (primitive != null) {
                Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                componentStructure = new ComponentKeyStructure();
                if ((componentStructure.version = Asn1Int.getInstance(sequence.getObjectAt(0)).intValue()) != 0) {
                    throw new IllegalArgumentException("unrecognized version");
                }
                componentStructure.firstPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(1)).octets);
                componentStructure.secondPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(2)).octets);
                componentStructure.thirdPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(3)).octets);
                componentStructure.fourthPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(4)).octets);
                componentStructure.fifthPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(5)).octets);
                if (sequence.size() == 7) {
                    componentStructure.publicKey = ComponentPublicKeyStructure.getInstance(sequence.getObjectAt(6));
                }
            }
            ComponentKeyParams params = (ComponentKeyParams) KeyUtils.componentParams.get(oid);
            byte[] firstPart = KeyHelpers.clone(componentStructure.firstPart);
            byte[] secondPart = KeyHelpers.clone(componentStructure.secondPart);
            byte[] thirdPart = KeyHelpers.clone(componentStructure.thirdPart);
            byte[] fourthPart = KeyHelpers.clone(componentStructure.fourthPart);
            byte[] fifthPart = KeyHelpers.clone(componentStructure.fifthPart);
            return new ComponentPrivateKey(params, firstPart, secondPart, thirdPart, fourthPart, fifthPart);
        }
        // Flagged, encoded and raw keys are each a single OCTET STRING joined to a parameter set
        // looked up by OID. Flagged and encoded keys store a clone of the bytes, while a raw key
        // receives the parsed array.
        if (oid.isBranchOf(AlgorithmIds.flaggedKey)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            FlaggedKeyParams params = (FlaggedKeyParams) KeyUtils.flaggedParams.get(oid);
            FlaggedPrivateKey key = new FlaggedPrivateKey(params, true);
            key.encoded = KeyHelpers.clone(keyBytes);
            return key;
        }
        if (oid.isBranchOf(AlgorithmIds.encodedKey)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            EncodedKeyParams params = (EncodedKeyParams) KeyUtils.encodedParams.get(oid);
            EncodedPrivateKey key = new EncodedPrivateKey(params, true);
            key.encoded = KeyHelpers.clone(keyBytes);
            return key;
        }
        if (oid.isBranchOf(AlgorithmIds.rawKey)) {
            byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
            RawKeyParams params = (RawKeyParams) KeyUtils.rawParams.get(oid);
            return new RawPrivateKey(params, keyBytes);
        }
        // Version 0 and a seed are followed either by two parts, or by a public key and two parts.
        // With five entries the public key is at index 2 and cursor becomes 0, so the parts come
        // from indices 3 and 4. With four entries cursor stays 1 and they come from 2 and 3.
        if (oid.isBranchOf(AlgorithmIds.seededKey)) {
            Primitive primitive = keyInfo.parsePrivateKey();
            if (primitive != null) {
                Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                seededStructure = new SeededKeyStructure();
                if ((seededStructure.version = Asn1Int.getInstance(sequence.getObjectAt(0)).intValue()) != 0) {
                    throw new IllegalArgumentException("unrecognized version");
                }
                seededStructure.seed = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(1)).octets);
                if (sequence.size() == 5) {
                    seededStructure.publicKey = SeededPublicKeyStructure.getInstance(sequence.getObjectAt(2));
                    cursor = 0;
                }
                seededStructure.secondPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(3 - cursor)).octets);
                seededStructure.thirdPart = KeyHelpers.clone(OctetString.getInstance(sequence.getObjectAt(4 - cursor)).octets);
            }
            SeededKeyParams params = (SeededKeyParams) KeyUtils.seededParams.get(oid);
            SeededPublicKeyStructure publicKey = seededStructure.publicKey;
            byte[] thirdPart = seededStructure.thirdPart;
            byte[] secondPart = seededStructure.secondPart;
            byte[] seed = seededStructure.seed;
            // With a public key, its two parts are cloned into the result; without one, both
            // public slots are null.
            if (publicKey != null) {
                byte[] seedCopy = KeyHelpers.clone(seed);
                byte[] secondCopy = KeyHelpers.clone(secondPart);
                byte[] thirdCopy = KeyHelpers.clone(thirdPart);
                byte[] publicFirst = KeyHelpers.clone(publicKey.firstPart);
                byte[] publicSecond = KeyHelpers.clone(publicKey.secondPart);
                return new SeededPrivateKey(params, seedCopy, secondCopy, thirdCopy, publicFirst, publicSecond);
            }
            byte[] seedCopy = KeyHelpers.clone(seed);
            byte[] secondCopy = KeyHelpers.clone(secondPart);
            byte[] thirdCopy = KeyHelpers.clone(thirdPart);
            return new SeededPrivateKey(params, seedCopy, secondCopy, thirdCopy, null, null);
        }
        // Quad and quint keys are bare SEQUENCEs of four or five OCTET STRINGs with no version
        // field, and the parsed arrays are passed on without cloning.
        if (oid.isBranchOf(AlgorithmIds.quadKey)) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(keyInfo.parsePrivateKey());
            QuadKeyParams params = (QuadKeyParams) KeyUtils.quadParams.get(oid);
            byte[] first = OctetString.getInstance(sequence.getObjectAt(0)).octets;
            byte[] second = OctetString.getInstance(sequence.getObjectAt(1)).octets;
            byte[] third = OctetString.getInstance(sequence.getObjectAt(2)).octets;
            byte[] fourth = OctetString.getInstance(sequence.getObjectAt(3)).octets;
            return new QuadPrivateKey(params, first, second, third, fourth);
        }
        if (oid.isBranchOf(AlgorithmIds.quintKey)) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(keyInfo.parsePrivateKey());
            QuintKeyParams params = (QuintKeyParams) KeyUtils.quintParams.get(oid);
            byte[] first = OctetString.getInstance(sequence.getObjectAt(0)).octets;
            byte[] second = OctetString.getInstance(sequence.getObjectAt(1)).octets;
            byte[] third = OctetString.getInstance(sequence.getObjectAt(2)).octets;
            byte[] fourth = OctetString.getInstance(sequence.getObjectAt(3)).octets;
            byte[] fifth = OctetString.getInstance(sequence.getObjectAt(4)).octets;
            return new QuintPrivateKey(params, first, second, third, fourth, fifth);
        }
        // Six exact OIDs lead to the versioned format at the end of the method and two to the
        // triple format; every other OID continues through the chain inside.
        if (!oid.matches(AlgorithmIds.versionedKeyVariant1) && !oid.matches(AlgorithmIds.versionedKeyVariant2) && !oid.matches(AlgorithmIds.versionedKeyVariant3)
                && !oid.matches(AlgorithmIds.versionedKeyVariant4) && !oid.matches(AlgorithmIds.versionedKeyVariant5) && !oid.matches(AlgorithmIds.versionedKeyVariant6)) {
            if (!oid.matches(AlgorithmIds.tripleKeyVariant1) && !oid.matches(AlgorithmIds.tripleKeyVariant2)) {
                // The key splits into three parts. The first two are each (bitLength + 7) / 8
                // bytes, bitLength / 8 rounded up, and the third takes the rest. For bitLength 256
                // or 255 that is 32, so the parts are bytes 0–31, 32–63 and 64 onward.
                if (oid.isBranchOf(AlgorithmIds.splitKey)) {
                    byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
                    SplitKeyParams params = (SplitKeyParams) KeyUtils.splitParams.get(oid);
                    int bitLength = params.bitLength;
                    int bitLength2 = params.bitLength;
                    byte[] first = KeyHelpers.copyRange(keyBytes, 0, (bitLength + 7) / 8);
                    byte[] second = KeyHelpers.copyRange(keyBytes, (bitLength2 + 7) / 8, (bitLength2 + 7) / 8 * 2);
                    byte[] third = KeyHelpers.copyRange(keyBytes, (bitLength2 + 7) / 8 * 2, keyBytes.length);
                    SplitPrivateKey key = new SplitPrivateKey(params, true);
                    key.first = KeyHelpers.clone(first);
                    key.second = KeyHelpers.clone(second);
                    key.third = KeyHelpers.clone(third);
                    return key;
                }
                // Wrapped keys keep a clone of the bytes; compact keys receive the parsed array.
                if (oid.isBranchOf(AlgorithmIds.wrappedKey)) {
                    byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
                    WrappedKeyParams params = (WrappedKeyParams) KeyUtils.wrappedParams.get(oid);
                    WrappedPrivateKey key = new WrappedPrivateKey(params);
                    key.encoded = KeyHelpers.clone(keyBytes);
                    return key;
                }
                if (oid.isBranchOf(AlgorithmIds.compactKey)) {
                    byte[] keyBytes = OctetString.getInstance(keyInfo.parsePrivateKey()).octets;
                    CompactKeyParams params = (CompactKeyParams) KeyUtils.compactParams.get(oid);
                    return new CompactPrivateKey(params, keyBytes);
                }
                // Height and digest come from the algorithm parameters; index, seeds and root come
                // from the private-key SEQUENCE. The limit is copied only when the structure's
                // version is not 0. A serialized BDS state, when present, is deserialized and
                // rebound to the digest OID. ClassNotFoundException during that step becomes an
                // IOException.
                if (oid.matches(PqcIds.treeKey)) {
                    TreeKeyParams treeParams = TreeKeyParams.getInstance(parameters);
                    ObjectId digestOid = treeParams.digest.algorithm;
                    Primitive primitive = keyInfo.parsePrivateKey();
                    if (primitive != null) {
                        Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                        treeStructure = new TreeKeyStructure(sequence);
                    }
                    try {
                        TreeParams params = new TreeParams(treeParams.height, KeyUtils.createDigest(digestOid));
                        TreeKeyBuilder builder = new TreeKeyBuilder(params);
                        int index = treeStructure.index;
                        byte[] bdsStateBytes = treeStructure.bdsStateBytes;
                        builder.index = index;
                        builder.secretKeySeed = TreeUtil.cloneBytes(KeyHelpers.clone(treeStructure.secretKeySeed));
                        builder.secretKeyPrf = TreeUtil.cloneBytes(KeyHelpers.clone(treeStructure.secretKeyPrf));
                        builder.publicSeed = TreeUtil.cloneBytes(KeyHelpers.clone(treeStructure.publicSeed));
                        builder.root = TreeUtil.cloneBytes(KeyHelpers.clone(treeStructure.root));
                        if (treeStructure.version != 0) {
                            builder.limit = treeStructure.limit;
                        }
                        if (KeyHelpers.clone(bdsStateBytes) != null) {
                            BdsState state = (BdsState) TreeUtil.deserialize(KeyHelpers.clone(bdsStateBytes), BdsState.class);
                            builder.bdsState = new BdsState(state, digestOid);
                        }
                        return new TreePrivateKey(builder);
                    } catch (ClassNotFoundException e) {
                        String message = "ClassNotFoundException processing BDS state: " + e.getMessage();
                        throw new IOException(message);
                    }
                }
                // Same steps as the single-tree case, with a long index and a layer count in the
                // parameters.
                if (oid.matches(PqcIds.multiTreeKey)) {
                    MultiTreeKeyParams multiTreeParams = MultiTreeKeyParams.getInstance(parameters);
                    ObjectId digestOid = multiTreeParams.digest.algorithm;
                    try {
                        Primitive primitive = keyInfo.parsePrivateKey();
                        if (primitive != null) {
                            Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                            multiTreeStructure = new MultiTreeKeyStructure(sequence);
                        }
                        int height = multiTreeParams.height;
                        MultiTreeParams params = new MultiTreeParams(height, multiTreeParams.layers, KeyUtils.createDigest(digestOid));
                        MultiTreeKeyBuilder builder = new MultiTreeKeyBuilder(params);
                        long index = multiTreeStructure.index;
                        byte[] bdsStateBytes = multiTreeStructure.bdsStateBytes;
                        builder.index = index;
                        builder.secretKeySeed = TreeUtil.cloneBytes(KeyHelpers.clone(multiTreeStructure.secretKeySeed));
                        builder.secretKeyPrf = TreeUtil.cloneBytes(KeyHelpers.clone(multiTreeStructure.secretKeyPrf));
                        builder.publicSeed = TreeUtil.cloneBytes(KeyHelpers.clone(multiTreeStructure.publicSeed));
                        builder.root = TreeUtil.cloneBytes(KeyHelpers.clone(multiTreeStructure.root));
                        if (multiTreeStructure.version != 0) {
                            builder.limit = multiTreeStructure.limit;
                        }
                        if (KeyHelpers.clone(bdsStateBytes) != null) {
                            MultiTreeBdsState state = ((MultiTreeBdsState) TreeUtil.deserialize(KeyHelpers.clone(bdsStateBytes), MultiTreeBdsState.class)).withDigest(digestOid);
                            // A stored state whose index is 0 is rebuilt from itself and (1 <<
                            // height) - 1, so height 10 gives 1023; any other state is kept as
                            // deserialized.
                            if (state.index == 0L) {
                                builder.bdsState = new MultiTreeBdsState(state, (1L << height) - 1L);
                            } else {
                                builder.bdsState = state;
                            }
                        }
                        return new MultiTreePrivateKey(builder);
                    } catch (ClassNotFoundException e) {
                        String message = "ClassNotFoundException processing BDS state: " + e.getMessage();
                        throw new IOException(message);
                    }
                }
                // The field-based format is the last one tried; an OID not matched so far throws
                // RuntimeException.
                if (!oid.matches(PqcIds.fieldKey)) {
                    throw new RuntimeException("algorithm identifier in private key not recognised");
                }
                // The six elements are read with direct casts, so an element of the wrong type
                // throws ClassCastException rather than IllegalArgumentException.
                Primitive primitive = keyInfo.parsePrivateKey();
                if (primitive != null) {
                    Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
                    fieldStructure = new FieldKeyStructure();
                    fieldStructure.length = ((Asn1Int) sequence.getObjectAt(0)).intValue();
                    fieldStructure.dimension = ((Asn1Int) sequence.getObjectAt(1)).intValue();
                    fieldStructure.fieldEncoding = ((OctetString) sequence.getObjectAt(2)).octets;
                    fieldStructure.polynomialEncoding = ((OctetString) sequence.getObjectAt(3)).octets;
                    fieldStructure.permutationEncoding = ((OctetString) sequence.getObjectAt(4)).octets;
                    fieldStructure.digest = AlgorithmId.getInstance(sequence.getObjectAt(5));
                }
                int length = fieldStructure.length;
                int dimension = fieldStructure.dimension;
                GF2mField field = fieldStructure.getField();
                GF2mField polynomialField = fieldStructure.getField();
                byte[] polynomialBytes = fieldStructure.polynomialEncoding;
                PolynomialGF2m polynomial = new PolynomialGF2m();
                polynomial.field = polynomialField;
                // Each coefficient takes as many whole bytes as the field degree needs, because
                // bitStep grows by 8 until it reaches the degree. Degree 13 gives 16 bits and 2
                // bytes; degree 8 gives 1 byte.
                int bytesPerCoefficient = 1;
                for (; polynomialField.degree > bitStep; bitStep += 8) {
                    bytesPerCoefficient++;
                }
                // The polynomial bytes must divide into whole coefficients.
                if (polynomialBytes.length % bytesPerCoefficient != 0) {
                    throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
                }
                polynomial.coefficients = new int[polynomialBytes.length / bytesPerCoefficient];
                int coefficientIndex = 0;
                int byteIndex = 0;
                int[] coefficients;
                // Coefficients are little-endian, with byte k shifted left by 8k, and each must be
                // an element of the field.
                while (true) {
                    coefficients = polynomial.coefficients;
                    if (coefficientIndex >= coefficients.length) {
                        break;
                    }
                    int shift = 0;
                    while (shift < bitStep) {
                        polynomial.coefficients[coefficientIndex] ^= (polynomialBytes[byteIndex] & 0xff) << shift;
                        shift += 8;
                        byteIndex++;
                    }
                    if (!polynomial.field.isElement(polynomial.coefficients[coefficientIndex])) {
                        throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
                    }
                    coefficientIndex++;
                }
                // When there is more than one coefficient, the leading one must be nonzero, so the
                // coefficient count fixes the degree. A single zero coefficient passes.
                if (coefficients.length != 1 && coefficients[coefficients.length - 1] == 0) {
                    throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
                }
                polynomial.computeDegree();
                byte[] permutationBytes = fieldStructure.permutationEncoding;
                Permutation permutation = new Permutation();
                // The encoding starts with the size n as a 4-byte little-endian int, and each
                // value then uses the fewest bytes that hold n - 1. For n = 300 the largest value,
                // 299, needs 2 bytes, so the encoding must be 4 + 600 bytes; n = 1 uses 1 byte per
                // value. Encodings of 4 bytes or fewer are rejected.
                if (permutationBytes.length <= 4) {
                    throw new IllegalArgumentException("invalid encoding");
                }
                int size = LittleEndianReader.readInt(permutationBytes, 0);
                int maxValue = size - 1;
                int base = IntEncoding.BASE;
                int bytesPerValue;
                if (maxValue == 0) {
                    bytesPerValue = 1;
                } else {
                    if (maxValue < 0) {
                        maxValue = -maxValue;
                    }
                    bytesPerValue = 0;
                    for (; maxValue > 0; maxValue >>>= 8) {
                        bytesPerValue++;
                    }
                }
                if (permutationBytes.length != size * bytesPerValue + 4) {
                    throw new IllegalArgumentException("invalid encoding");
                }
                permutation.elements = new int[size];
                // Values are little-endian too: byte b of entry i sits at offset 4 + i *
                // bytesPerValue + b.
                for (int i = 0; i < size; i++) {
                    int[] target = permutation.elements;
                    int start = i * bytesPerValue + 4;
                    int value = 0;
                    for (int b = bytesPerValue - 1; b >= 0; b--) {
                        value |= (permutationBytes[start + b] & 0xff) << b * 8;
                    }
                    target[i] = value;
                }
                // Every value must lie between 0 and n - 1 and appear exactly once; the seen array
                // catches out-of-range values and repeats.
                int[] elements = permutation.elements;
                int count = elements.length;
                boolean[] seen = new boolean[count];
                for (int i = 0; i < count; i++) {
                    int value = elements[i];
                    if (value < 0 || value >= count || seen[value]) {
                        throw new IllegalArgumentException("invalid encoding");
                    }
                    seen[value] = true;
                }
                String digestName = KeyUtils.digestNameOf(fieldStructure.digest.algorithm);
                // The matrices computed below are not kept; only the key is returned.
                int degree = field.degree;
                int fieldPolynomial = field.polynomial;
                int fieldSize = 1 << degree;
                int[] polyCoefficients = polynomial.coefficients;
                // rows is the polynomial's degree, taken from its coefficient count; it becomes -1
                // when the only coefficient is zero.
                int rows = polyCoefficients.length - 1;
                if (polyCoefficients[rows] == 0) {
                    rows = -1;
                }
                int[] dims = new int[2];
                dims[1] = fieldSize;
                dims[0] = rows;
                Class intClass = int.class;
                int[][] hMatrix = (int[][]) Array.newInstance(intClass, dims);
                int[] dims1 = new int[2];
                dims1[1] = fieldSize;
                dims1[0] = rows;
                int[][] powerMatrix = (int[][]) Array.newInstance(intClass, dims1);
                int column = 0;
                // The first row of the power table holds, for every field element x, the inverse
                // of the polynomial evaluated at x by Horner's rule.
                while (column < fieldSize) {
                    int[] topRow = powerMatrix[0];
                    int[] coeffs = polynomial.coefficients;
                    int polyDegree = polynomial.degree;
                    int value = coeffs[polyDegree];
                    for (int k = polyDegree - 1; k >= 0; k--) {
                        value = CloseUtils.gfMultiply(value, column, polynomial.field.polynomial) ^ polynomial.coefficients[k];
                    }
                    topRow[column] = field.inverse(value);
                    column++;
                    // Resetting cursor to 1 makes the next loop start from the second row.
                    cursor = 1;
                }
                // Each later row multiplies the row above by the column's field element, so row k
                // holds x^k times the inverse of the polynomial's value at x.
                for (; cursor < rows; cursor++) {
                    for (int j = 0; j < fieldSize; j++) {
                        powerMatrix[cursor][j] = CloseUtils.gfMultiply(powerMatrix[cursor - 1][j], j, fieldPolynomial);
                    }
                }
                // Row r of hMatrix sums, for each m from 0 to r, power row m multiplied by
                // coefficient rows + m - r of the polynomial, using field multiplication and XOR
                // as addition.
                for (int r = 0; r < rows; r++) {
                    for (int j = 0; j < fieldSize; j++) {
                        for (int m = 0; m <= r; m++) {
                            hMatrix[r][j] ^= CloseUtils.gfMultiply(powerMatrix[m][j], polynomial.getCoefficient(rows + m - r), fieldPolynomial);
                        }
                    }
                }
                // Columns are packed 32 to an int, (fieldSize + 31) >>> 5 words per row. Each
                // field entry expands into degree bit rows, its bit b landing in row (r + 1) *
                // degree - b - 1, so the high bit comes first. Degree 11 gives 2048 columns in 64
                // words and rows * 11 bit rows.
                int words = fieldSize + 31;
                int[] dims2 = new int[2];
                dims2[1] = words >>> 5;
                dims2[0] = rows * degree;
                int[][] checkMatrix = (int[][]) Array.newInstance(intClass, dims2);
                for (int j = 0; j < fieldSize; j++) {
                    int word = j >>> 5;
                    int bit = 1 << (j & 0x1f);
                    for (int r = 0; r < rows; r++) {
                        int entry = hMatrix[r][j];
                        for (int b = 0; b < degree; b++) {
                            if ((entry >>> b & 1) != 0) {
                                checkMatrix[(r + 1) * degree - b - 1][word] ^= bit;
                            }
                        }
                    }
                }
                int[] firstRow = checkMatrix[0];
                // For a non-negative size, words >> 5 equals the packed width, so the matrix built
                // above passes this check.
                if (firstRow.length != words >> 5) {
                    throw new ArithmeticException("Int array does not match given number of columns.");
                }
                int rowCount = checkMatrix.length;
                int columnWords = firstRow.length;
                int rest = fieldSize & 0x1f;
                // Bits past the last column in the final word are cleared. A fieldSize of 2048
                // leaves no remainder and a mask of -1; a size of 100 would leave 4 bits and a
                // mask of 0xF.
                int mask = rest == 0 ? -1 : (1 << rest) - 1;
                for (int r = 0; r < rowCount; r++) {
                    checkMatrix[r][columnWords - 1] &= mask;
                }
                // The key takes the parsed length, dimension, field, polynomial and permutation
                // before the square table is built.
                FieldPrivateKey key = new FieldPrivateKey(true, digestName);
                key.length = length;
                key.dimension = dimension;
                key.field = field;
                key.polynomial = polynomial;
                key.permutation = permutation;
                int[] keyCoefficients = polynomial.coefficients;
                int squareRows = keyCoefficients.length - 1;
                if (keyCoefficients[squareRows] == 0) {
                    squareRows = -1;
                }
                // squares[i] holds x^(2i) modulo the polynomial. While 2i is below the degree, the
                // monomial is already reduced, so the lower half is written directly.
                PolynomialGF2m[] squares = new PolynomialGF2m[squareRows];
                int squareIndex = 0;
                int half;
                while (true) {
                    half = squareRows >> 1;
                    if (squareIndex >= half) {
                        break;
                    }
                    int exponent = squareIndex << 1;
                    int[] monomial = new int[exponent + 1];
                    monomial[exponent] = 1;
                    squares[squareIndex] = new PolynomialGF2m(field, monomial);
                    squareIndex++;
                }
                // The upper half reduces x^(2i) by long division. Each step scales the divisor by
                // the remainder's leading coefficient times the inverse of the divisor's, shifts
                // it to the remainder's degree, and adds it; in characteristic 2 adding equals
                // subtracting. This repeats until the remainder's degree drops below the
                // divisor's.
                for (; half < squareRows; half++) {
                    int exponent = half << 1;
                    int[] monomial = new int[exponent + 1];
                    monomial[exponent] = 1;
                    PolynomialGF2m dividend = new PolynomialGF2m(field, monomial);
                    int[] dividendCoefficients = dividend.coefficients;
                    int[] divisorCoefficients = polynomial.coefficients;
                    int divisorDegree = PolynomialGF2m.degreeOf(divisorCoefficients);
                    if (divisorDegree == -1) {
                        throw new ArithmeticException("Division by zero");
                    }
                    int dividendLength = dividendCoefficients.length;
                    int[] remainder = new int[dividendLength];
                    int leadIndex = PolynomialGF2m.degreeOf(divisorCoefficients);
                    int leadInverse = field.inverse(leadIndex == -1 ? 0 : divisorCoefficients[leadIndex]);
                    System.arraycopy(dividendCoefficients, 0, remainder, 0, dividendLength);
                    int factor;
                    int[] shifted;
                    for (; divisorDegree <= PolynomialGF2m.degreeOf(remainder); remainder = dividend.add(dividend.multiplyWithElement(shifted, factor), remainder)) {
                        int remainderDegree = PolynomialGF2m.degreeOf(remainder);
                        factor = CloseUtils.gfMultiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse, fieldPolynomial);
                        int shift = PolynomialGF2m.degreeOf(remainder) - divisorDegree;
                        int currentDegree = PolynomialGF2m.degreeOf(divisorCoefficients);
                        if (currentDegree == -1) {
                            shifted = new int[1];
                        } else {
                            shifted = new int[currentDegree + shift + 1];
                            currentDegree++;
                            System.arraycopy(divisorCoefficients, 0, shifted, shift, currentDegree);
                        }
                    }
                    squares[half] = new PolynomialGF2m(field, remainder);
                }
                int[] finalCoefficients = polynomial.coefficients;
                int matrixSize = finalCoefficients.length - 1;
                if (finalCoefficients[matrixSize] == 0) {
                    matrixSize = -1;
                }
                // The elimination below works on copies, so squares keeps the reduced values.
                PolynomialGF2m[] squareCopies = new PolynomialGF2m[matrixSize];
                int last = matrixSize - 1;
                for (int r = last; r >= 0; r--) {
                    PolynomialGF2m source = squares[r];
                    PolynomialGF2m copy = new PolynomialGF2m();
                    copy.field = source.field;
                    copy.degree = source.degree;
                    int[] sourceCoefficients = source.coefficients;
                    int[] copied = new int[sourceCoefficients.length];
                    System.arraycopy(sourceCoefficients, 0, copied, 0, sourceCoefficients.length);
                    copy.coefficients = copied;
                    squareCopies[r] = copy;
                }
                // inverses starts as the identity, with row r being the monomial x^r, and receives
                // every row operation applied to squareCopies.
                PolynomialGF2m[] inverses = new PolynomialGF2m[matrixSize];
                for (; last >= 0; last--) {
                    PolynomialGF2m unit = new PolynomialGF2m();
                    unit.field = field;
                    unit.degree = last;
                    (unit.coefficients = new int[last + 1])[last] = 1;
                    inverses[last] = unit;
                }
                // Gauss–Jordan elimination. A zero pivot is swapped with the first lower row that
                // has a nonzero entry in column r, and the same swap is made in inverses; setting
                // s to matrixSize ends the search. With no such row the matrix is singular and
                // ArithmeticException is thrown. The pivot row is then scaled to 1, and its
                // multiples are added to every other row to clear column r.
                for (int r = 0; r < matrixSize; r++) {
                    if (squareCopies[r].getCoefficient(r) == 0) {
                        int found = 0;
                        for (int s = r + 1; s < matrixSize; s++) {
                            if (squareCopies[s].getCoefficient(r) != 0) {
                                PolynomialGF2m swap = squareCopies[r];
                                squareCopies[r] = squareCopies[s];
                                squareCopies[s] = swap;
                                PolynomialGF2m inverseSwap = inverses[r];
                                inverses[r] = inverses[s];
                                inverses[s] = inverseSwap;
                                s = matrixSize;
                                found = 1;
                            }
                        }
                        if (found == 0) {
                            throw new ArithmeticException("Squaring matrix is not invertible.");
                        }
                    }
                    int pivotInverse = field.inverse(squareCopies[r].getCoefficient(r));
                    PolynomialGF2m pivot = squareCopies[r];
                    if (!pivot.field.isElement(pivotInverse)) {
                        throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                    }
                    pivot.coefficients = pivot.multiplyWithElement(pivot.coefficients, pivotInverse);
                    pivot.computeDegree();
                    PolynomialGF2m inverseRow = inverses[r];
                    if (!inverseRow.field.isElement(pivotInverse)) {
                        throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                    }
                    inverseRow.coefficients = inverseRow.multiplyWithElement(inverseRow.coefficients, pivotInverse);
                    inverseRow.computeDegree();
                    for (int t = 0; t < matrixSize; t++) {
                        if (t != r) {
                            int coefficient = squareCopies[t].getCoefficient(r);
                            if (coefficient != 0) {
                                PolynomialGF2m pivotRow = squareCopies[r];
                                GF2mField pivotField = pivotRow.field;
                                if (!pivotField.isElement(coefficient)) {
                                    throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                                }
                                int[] scaled = pivotRow.multiplyWithElement(pivotRow.coefficients, coefficient);
                                PolynomialGF2m scaledRow = new PolynomialGF2m(pivotField, scaled);
                                PolynomialGF2m inversePivot = inverses[r];
                                GF2mField inverseField = inversePivot.field;
                                if (!inverseField.isElement(coefficient)) {
                                    throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                                }
                                int[] scaledInverse = inversePivot.multiplyWithElement(inversePivot.coefficients, coefficient);
                                PolynomialGF2m scaledInverseRow = new PolynomialGF2m(inverseField, scaledInverse);
                                PolynomialGF2m targetRow = squareCopies[t];
                                targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                                targetRow.computeDegree();
                                PolynomialGF2m inverseTarget = inverses[t];
                                inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverseRow.coefficients);
                                inverseTarget.computeDegree();
                            }
                        }
                    }
                }
                return key;
            }
            // TripleKeyStructure parses the encoding. Its three parts are cloned, while the public
            // key octets are passed as parsed.
            TripleKeyStructure tripleStructure = TripleKeyStructure.getInstance(keyInfo.parsePrivateKey());
            TripleKeyParams params = (TripleKeyParams) KeyUtils.tripleParams.get(oid);
            byte[] first = KeyHelpers.clone(tripleStructure.first);
            byte[] second = KeyHelpers.clone(tripleStructure.second);
            byte[] third = KeyHelpers.clone(tripleStructure.third);
            byte[] publicBytes = tripleStructure.publicKey.octets;
            return new TriplePrivateKey(params, first, second, third, publicBytes);
        }
        // The encoding must be a SEQUENCE with version 0 at index 0 followed by six BIT STRINGs.
        // Any other primitive throws IOException("not supported"), and a nonzero version throws an
        // IOException naming it.
        Primitive primitive = keyInfo.parsePrivateKey();
        VersionedKeyParams params = (VersionedKeyParams) KeyUtils.versionedParams.get(oid);
        if (!(primitive instanceof Asn1Sequence)) {
            throw new IOException("not supported");
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(primitive);
        int version = Asn1Int.getInstance(sequence.getObjectAt(0)).intValue();
        if (version != 0) {
            String message = StringBuilders.withInt(version, "unknown private key version: ");
            throw new IOException(message);
        }
        // When KeyInfo carries public key bits, they are decoded with the same parameters and a
        // clone of their encoding is stored; otherwise the public part is null.
        if (publicKeyBits != null) {
            VersionedPublicKey publicKey = PublicKeyDecoder.decodeVersioned(params, publicKeyBits);
            byte[] part1 = BitString.getInstance(sequence.getObjectAt(1)).getOctets();
            byte[] part2 = BitString.getInstance(sequence.getObjectAt(2)).getOctets();
            byte[] part3 = BitString.getInstance(sequence.getObjectAt(3)).getOctets();
            byte[] part4 = BitString.getInstance(sequence.getObjectAt(4)).getOctets();
            byte[] part5 = BitString.getInstance(sequence.getObjectAt(5)).getOctets();
            byte[] part6 = BitString.getInstance(sequence.getObjectAt(6)).getOctets();
            byte[] publicEncoded = KeyHelpers.clone(publicKey.encoded);
            return new VersionedPrivateKey(params, part1, part2, part3, part4, part5, part6, publicEncoded);
        }
        byte[] part1 = BitString.getInstance(sequence.getObjectAt(1)).getOctets();
        byte[] part2 = BitString.getInstance(sequence.getObjectAt(2)).getOctets();
        byte[] part3 = BitString.getInstance(sequence.getObjectAt(3)).getOctets();
        byte[] part4 = BitString.getInstance(sequence.getObjectAt(4)).getOctets();
        byte[] part5 = BitString.getInstance(sequence.getObjectAt(5)).getOctets();
        byte[] part6 = BitString.getInstance(sequence.getObjectAt(6)).getOctets();
        return new VersionedPrivateKey(params, part1, part2, part3, part4, part5, part6, null);
    }

    /**
     * An exact match wins at once, and without ignoreCase nothing else matches. With it, both
     * chars are upper-cased; if they still differ, those upper forms are lower-cased and compared.
     * Pairs whose upper forms differ but lower forms agree therefore also match.
     */
    public static boolean equalsChar(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Character.getType returns 0 to 30 and has no category 17. The list is therefore indexed
     * directly below 17 and one lower from 18 up, so type 18 reads index 17. Any other value, 17
     * included, throws IllegalArgumentException.
     */
    public static kotlin.text.a_2 getCharCategory(char c) {
        int type = Character.getType(c);
        if (type >= 0 && type < 17) {
            return (kotlin.text.a_2) kotlin.text.a_2.B.get(type);
        }
        if (18 <= type && type < 31) {
            return (kotlin.text.a_2) kotlin.text.a_2.B.get(type - 1);
        }
        throw new IllegalArgumentException(Strings.surround(type, "Category #", " is not defined."));
    }

    /**
     * Private keys are rejected with IllegalArgumentException before any encoding. Any exception
     * while building or encoding the public-key info gives null instead of propagating.
     */
    public static byte[] encodePublicKey(AsymmetricKey key) {
        if (key.isPrivate) {
            throw new IllegalArgumentException("private key found");
        }
        try {
            return KeyHelpers.toPublicKeyInfo(key).getEncoded();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * payload.value must be a DragEvent. x goes in the high word and y in the low word, masked
     * against sign extension; this is the layout toRect reads. x 1.0 and y 2.0 give
     * 0x3F80000040000000.
     */
    public static final long getDragPosition(IndexedPayload payload) {
        DragEvent event = (DragEvent) payload.value;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Both overloads put 1 in the high word (4294967296 is 1L << 32) and the value's float bits in
     * the low word, so 2 gives 0x140000000. The double is narrowed to float first.
     */
    public static final long toSp(double d) {
        return packFloatIntoLong(4294967296L, (float) d);
    }

    /**
     * The int is converted to float, which is exact only up to 16777216 in magnitude.
     */
    public static final long toSp(int i) {
        return packFloatIntoLong(4294967296L, i);
    }

    /**
     * The class bits pick the prefix: 64 gives APPLICATION, 128 CONTEXT and 192 PRIVATE. Every
     * other value, 0 included, gives UNIVERSAL. The tag number i2 and the closing bracket complete
     * the label through Strings.surround.
     */
    public static String formatTagLabel(int i, int i2) {
        return Strings.surround(i2, i != 64 ? i != 128 ? i != 192 ? "[UNIVERSAL " : "[PRIVATE " : "[CONTEXT " : "[APPLICATION ", "]");
    }

    /**
     * True only when every bit of i is set in the event's source. A source of 0x1002 matches i of
     * 0x1002 or 0x2, but not 0x2002; an i of 0 always matches.
     */
    public static boolean hasSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * Character.isWhitespace leaves out non-breaking spaces such as U+00A0, which isSpaceChar
     * accepts, so those count as well.
     */
    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Each argument is first turned into a string in place, which changes the caller's array. A
     * null becomes "null", and a toString that throws is logged and replaced by a marker naming
     * the object and the exception class. Placeholders are then filled left to right. ("%s and
     * %s", 1) gives "1 and %s", leaving the spare placeholder as text. ("x=%s", 1, 2) gives "x=1
     * [2]", with spare arguments listed in brackets.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectName = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectName, e);
                    obj = StringBuilders.startBuilder("<", objectName, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            objArr[i2] = obj;
        }
        // The builder is sized for the template plus 16 characters per argument; longer text
        // simply makes it grow.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i3 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i3, indexOf);
            sb.append(objArr[i]);
            i++;
            i3 = indexOf + 2;
        }
        sb.append((CharSequence) str, i3, str.length());
        if (i < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * The compat call is tried first. A NoSuchMethodError turns useCompatAlpha off for all later
     * calls, and this call falls through to View.setAlpha.
     */
    public void setViewAlpha(View view, float f) {
        if (useCompatAlpha) {
            try {
                androidx.core.graphics.b_2.l(view, f);
                return;
            } catch (NoSuchMethodError e) {
                useCompatAlpha = false;
            }
        }
        view.setAlpha(f);
    }

    /**
     * Writes View's private mViewFlags. The field is looked up once. The new value is the old one
     * with the bits of mask 12 cleared, since -13 is ~12, and i ORed in, so i should only use
     * those two bits. Without the field, or when access is refused, nothing changes; a failed
     * lookup is logged once.
     */
    public void setViewFlags(View view, int i) {
        if (!viewFlagsFieldLoaded) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldLoaded = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i2 = field.getInt(view);
                viewFlagsField.setInt(view, (i2 & (-13)) | i);
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * Same fallback as setViewAlpha: once the compat getter is found missing, View.getAlpha
     * answers directly.
     */
    public float getViewAlpha(View view) {
        if (useCompatAlpha) {
            try {
                return androidx.core.graphics.b_2.g(view);
            } catch (NoSuchMethodError e) {
                useCompatAlpha = false;
            }
        }
        return view.getAlpha();
    }


    /**
     * Registers function0 as a back handler enabled by z. The changed mask keeps z in bits 2–3 (4
     * changed, 2 unchanged) and function0 in bits 4–5 (32 changed, 16 unchanged). Owners are
     * sought in this order: LocalNavigationEventOwner, the FadeSpecs.fadeSpec local, the view
     * tree's owner tag, then the Context chain. A navigation owner, when present, is used in place
     * of the dispatcher owner, and finding neither throws.
     */
    public static final void BackPressHandler(boolean z, Function0 function0, Composer composer, int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(-361453782);
        int i2 = (composerImpl.changedBoolean(z) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            NavigationEventOwner navigationOwner = LocalNavigationEventOwner.current(composerImpl);
            OnBackPressedDispatcherOwner dispatcherOwner = (OnBackPressedDispatcherOwner) composerImpl.consume(FadeSpecs.fadeSpec);
            if (dispatcherOwner == null) {
                // Each lookup branch opens a replace group with its own key, so the slot table
                // keeps a consistent shape whichever branch runs.
                composerImpl.startReplaceGroup(1208426157);
                View view = (View) composerImpl.consume(a1_2.f);
                Intrinsics.checkNotNullParameter(view, "<this>");
                // Walks from the composition's View up through its parents and stops at the first
                // one tagged with an OnBackPressedDispatcherOwner. A parent that is not a View
                // ends the walk with null.
                while (true) {
                    if (view == null) {
                        dispatcherOwner = null;
                        break;
                    }
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    dispatcherOwner = tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
                    if (dispatcherOwner != null) {
                        break;
                    }
                    ViewParent parent = SegmentHeader.getParentOrNull(view);
                    view = parent instanceof View ? (View) parent : null;
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1208423708);
                composerImpl.end(false);
            }
            if (dispatcherOwner == null) {
                composerImpl.startReplaceGroup(1208428160);
                Context context = (Context) composerImpl.consume(a1_2.b);
                // Unwraps ContextWrapper base contexts until one is an
                // OnBackPressedDispatcherOwner. A context that is not a ContextWrapper ends the
                // search with null, so only owners that are ContextWrappers are found here.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        context = null;
                        break;
                    }
                    if (context instanceof OnBackPressedDispatcherOwner) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                dispatcherOwner = (OnBackPressedDispatcherOwner) context;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1208423789);
                composerImpl.end(false);
            }
            Object owner = navigationOwner == null ? dispatcherOwner : navigationOwner;
            if (owner == null) {
                throw new IllegalArgumentException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
            }
            // The bridge is remembered once, holding the dispatchers available at first
            // composition; owners that change later do not rebuild it.
            Object bridgeValue = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerDefaults.EMPTY;
            if (bridgeValue == empty) {
                bridgeValue = new BackEventBridge(navigationOwner != null ? navigationOwner.getDispatcher() : null, dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null);
                composerImpl.updateRememberedValue(bridgeValue);
            }
            BackEventBridge bridge = (BackEventBridge) bridgeValue;
            long keyHash = composerImpl.compoundKeyHash;
            // The controller is rebuilt when the bridge or the compound key hash changes, so it is
            // tied to this call site's position.
            boolean controllerInvalid = composerImpl.changed(bridge) | composerImpl.changedLong(keyHash);
            Object controllerValue = composerImpl.rememberedValue();
            if (controllerInvalid || controllerValue == empty) {
                BackHandlerController controller = new BackHandlerController(new BackHandlerInfo(keyHash, owner));
                controllerValue = controller;
                controller.onBackCallback = new DefaultProviders(21);
                composerImpl.updateRememberedValue(controllerValue);
            }
            BackHandlerController backHandlerController = (BackHandlerController) controllerValue;
            composerImpl.startReplaceGroup(-585289004);
            // (i2 & 0x70) == 32 means function0 changed. In that case, or with a new controller, a
            // fresh DispatchCallback is remembered. It is recorded as a side effect, which runs
            // after the composition is applied.
            boolean callbackInvalid = (i2 & 0x70) == 32 | composerImpl.changedInstance(backHandlerController);
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackInvalid || callbackValue == empty) {
                callbackValue = new DispatchCallback(15, backHandlerController, function0);
                composerImpl.updateRememberedValue(callbackValue);
            }
            composerImpl.recordSideEffect((Function0) callbackValue);
            Boolean enabled = z;
            boolean controllerChanged = composerImpl.changedInstance(backHandlerController);
            // i3 keeps z's bits, and 4 means z changed. That, like a new controller, rebuilds the
            // TranscodingProfileAction passed with z and the controller to
            // androidx.work.impl.z_2.a.
            int i3 = i2 & 0xe;
            boolean enabledInvalid = controllerChanged | i3 == 4;
            Object enabledValue = composerImpl.rememberedValue();
            if (enabledInvalid || enabledValue == empty) {
                enabledValue = new TranscodingProfileAction(backHandlerController, z);
                composerImpl.updateRememberedValue(enabledValue);
            }
            androidx.work.impl.z_2.a(enabled, backHandlerController, null, (Function1) enabledValue, composerImpl, i3);
            // The disposable effect is keyed on the bridge and the controller, so it is disposed
            // and started again when either instance changes.
            boolean effectInvalid = composerImpl.changedInstance(bridge) | composerImpl.changedInstance(backHandlerController);
            Object effectValue = composerImpl.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new e1_2(18, bridge, backHandlerController);
                composerImpl.updateRememberedValue(effectValue);
            }
            EffectHandler.disposableEffect(bridge, backHandlerController, (Function1) effectValue, composerImpl);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When recomposition is possible, the update block re-enters BackPressHandler with the
        // same z, function0 and flags.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ComposeEffectAction(z, function0, i, 0);
        }
    }

    /**
     * Accepts 2 to 36 inclusive. A radix of 1 or 37 throws IllegalArgumentException whose message
     * names the radix and appends the range 2..36.
     */
    public static void checkRadix(int i) {
        if (2 > i || i >= 37) {
            StringBuilder message = BoolHashHelper.wrapInt(i, "radix ", " was not in valid range ");
            message.append(new IntRange(2, 36, 1));
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Returns a list that cannot be modified and does not follow later changes to the input. An
     * empty input gives the shared w_2.i and a single element gives a singletonList of it. A
     * larger input gives an unmodifiable view over a fresh ArrayList copy.
     */
    public static final List copyOfList(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? Collections.unmodifiableList(new ArrayList(list)) : Collections.singletonList(kotlin.collections.r_2.U(list));
        }
        return w_2.i;
    }

    /**
     * Same size cases as copyOfList. The LinkedHashMap copy keeps the input's iteration order, and
     * a one-entry map becomes a singletonMap of its only key and value.
     */
    public static final Map copyOfMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry entry = (Map.Entry) kotlin.collections.r_2.T((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return x_2.i;
    }
}
