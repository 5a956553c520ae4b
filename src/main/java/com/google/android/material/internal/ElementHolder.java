/*
 * Carries an int tag and one untyped value slot, and implements many unrelated callback, visitor
 * and policy interfaces whose methods each read value as the specific object they need, so a
 * holder only works for the calls that match what its constructor stored. Three static helpers do
 * not use instance state. One scans vector path data into a list of path nodes, using the holder's
 * float array as a growable argument buffer. The other two build a prompt listing subtitle
 * candidates and turn the JSON reply into a match or an error. Members such as balance, produce
 * and the file-descriptor check keep data between calls, in value or in static counter fields, so
 * their calls must arrive in order.
 */
package com.google.android.material.internal;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.compose.foundation.text.selection.c1_2;
import androidx.compose.ui.platform.e0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.f3_2;
import androidx.core.view.w1_2;
import androidx.emoji2.text.EmojiCompat;

import arrays.ByteArrays;

import bindings.Binding;

import bitmaps.FileDescriptorCounter;
import bitmaps.HardwareBitmapPolicy;
import bitmaps.LogLevel;
import bitmaps.Logger;

import builders.HeaderMapBuilder;

import callbacks.PremeasureCallback;

import checks.Preconditions;

import collection.LongMap;

import com.garretec.tv.data.scraper.ai.AiClient;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import coordinator.BehaviorLayoutParams;

import delegates.DelegateAccess;

import descriptorimpl.ConstructorDescriptor;
import descriptorimpl.ModuleDescriptor;
import descriptorimpl.PackageFragmentDescriptor;
import descriptorimpl.PackageViewDescriptor;
import descriptorimpl.PropertyDescriptor;
import descriptorimpl.PropertyGetterDescriptor;
import descriptorimpl.PropertySetterDescriptor;
import descriptorimpl.ReceiverParameterDescriptor;
import descriptorimpl.ScriptDescriptor;
import descriptorimpl.TypeAliasDescriptor;
import descriptorimpl.TypeParameterDescriptor;
import descriptorimpl.ValueParameterDescriptor;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationVisitor;
import descriptors.DescriptorProcessor;
import descriptors.FunctionDescriptor;

import emoji.EmojiStateSource;
import emoji.FixedState;
import emoji.LoadCallback;

import events.InputEvent;

import functions.PlayerListener;
import functions.SwitchFunction;

import graphs.Neighbors;

import handles.DisposableHandle;
import handles.TaskOwner;

import headers.HeaderRules;

import imaging.ImageCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import joins.Concat;

import kotlin.collections.Grouping;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString;

import lambdas.ObserverFunction;

import lazylayout.PrefetchHandle;
import lazylayout.PrefetchHandles;
import lazylayout.PrefetchRequest;
import lazylayout.PrefetchScheduler;
import lazylayout.PrefetchState;
import lazylayout.PriorityPrefetchScheduler;

import lazylist.ListLayoutInfo;
import lazylist.ListPrefetchScope;
import lazylist.ListState;
import lazylist.PrefetchMetrics;

import legacy.ParamValidator;

import locks.Lockable;

import logging.Log;

import mapping.ClassMapper;

import media.AudioControl;

import network.HeaderSource;

import org.json.JSONObject;

import outcomes.MatchOutcome;

import owners.StateOwner;

import packing.VelocityPacker;

import platform.Api28Impl;
import platform.PlatformCallback;

import playback.PlayerController;

import pointerinput.PointerChange;
import pointerinput.PointerEventData;
import pointerinput.PointerSnapshot;

import producers.EventProducer;

import reflection.DeclarationContainer;
import reflection.FunctionRef;
import reflection.MutablePropertyRef0;
import reflection.MutablePropertyRef1;
import reflection.MutablePropertyRef2;
import reflection.PropertyRef0;
import reflection.PropertyRef1;
import reflection.PropertyRef2;
import reflection.ReflectionError;

import registry.ClassEntry;
import registry.ClassLookup;

import requests.RequestBuilder;

import scopes.ScopeRegistry;

import size.Dimension;
import size.PixelDimension;
import size.Size;

import snapshots.SnapshotScopes;
import snapshots.StateSnapshot;

import state.MutableValueState;
import state.StateFactory;
import state.ValueState;

import strings.BuilderParts;

import app.subtitle.SubtitleCandidate;
import subtitle.SubtitleMatch;
import subtitle.SubtitleMatchError;
import subtitle.SubtitlePreferences;
import subtitle.VideoInfo;

import tasks.CancellableTask;
import tasks.TaskHandle;
import tasks.TaskJob;

import tracking.AxisTracker;

import types.KotlinType;

import units.PackedConstraints;
import units.VelocityValues;

import vectorpath.ArcTo;
import vectorpath.Close;
import vectorpath.CurveTo;
import vectorpath.FloatScanner;
import vectorpath.HorizontalTo;
import vectorpath.LineTo;
import vectorpath.MoveTo;
import vectorpath.QuadTo;
import vectorpath.ReflectiveCurveTo;
import vectorpath.ReflectiveQuadTo;
import vectorpath.RelativeArcTo;
import vectorpath.RelativeCurveTo;
import vectorpath.RelativeHorizontalTo;
import vectorpath.RelativeLineTo;
import vectorpath.RelativeMoveTo;
import vectorpath.RelativeQuadTo;
import vectorpath.RelativeReflectiveCurveTo;
import vectorpath.RelativeReflectiveQuadTo;
import vectorpath.RelativeVerticalTo;
import vectorpath.VerticalTo;

import velocity.PointerVelocityTracker;

/**
 * A method that casts value fails with ClassCastException when the holder was built for another
 * role, or with NullPointerException when value is null; the visitor methods that just return null
 * never touch value.
 */
public class ElementHolder implements Binding, Neighbors, PlatformCallback, DescriptorProcessor, ListPrefetchScope, Lockable, ImageCallback, OnApplyWindowInsetsListener, DeclarationVisitor, PlayerListener, EmojiStateSource, DisposableHandle, AudioControl, HeaderSource, ClassLookup, EventProducer, HardwareBitmapPolicy, Grouping, TaskOwner {
    /**
     * Fixed at construction; toString reads it (11 gives the registry form) and the single-int
     * constructor uses it to choose what to store in value.
     */
    public final int type;
    /**
     * The single shared slot, holding for example a float buffer, a Stack, a LongMap, a lock or a
     * map; it is not final because parsePathData swaps in a larger array when its buffer fills.
     */
    public Object value;

    /**
     * Stores both arguments as given; nothing ties the class of value to type.
     */
    public ElementHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** Parses SVG path data into path nodes; holder.value serves as the growable float argument buffer. */
    public static ArrayList parsePathData(ElementHolder holder, String pathData) {
        // Nodes accumulate in input order, and one command letter can yield several nodes.
        ArrayList nodes = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Trims leading and trailing characters at or below a space, which covers spaces, tabs and
        // line breaks; an all-blank string leaves start equal to end and returns an empty list.
        for (start = 0; start < end && pathData.charAt(start) <= ' '; start++) {}
        for (; end > start && pathData.charAt(end - 1) <= ' '; end--) {}
        // Number of arguments read for the current command; it is reset before each argument run
        // so the switch sees only this command's numbers.
        int count = 0;
        while (start < end) {
            int next;
            char command;
            // Skip to the next command letter (any letter except 'e', which belongs to exponents).
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                // OR-ing with 0x20 folds ASCII uppercase letters to lowercase, and the product is
                // non-positive only when lower lies between 97 ('a') and 122 ('z'). Digits, signs
                // and dots stay outside that range, so they are skipped here.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // If the scan reaches end without a letter, command becomes '\0' and next equals
                // end, so the else branch below ends the outer loop.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // 'z' and 'Z' take no arguments, so number parsing is skipped and next stays just
                // after the letter.
                if (lower != 122) {
                    for (; next < end && pathData.charAt(next) <= ' '; next++) {}
                    // 1 for 'a' and 'A'; it turns on the one-character window below for the two
                    // flag slots.
                    int arcCommand = lower == 97 ? 1 : 0;
                    count = 0;
                    float number;
                    do {
                        // High 32 bits hold the next index, low 32 bits the float's bits.
                        long packed;
                        // While count is 3 or 4 the scan window is a single character. For
                        // example, "A5 5 0 105 5" reads 5, 5 and 0, then "1" and "0" as the two
                        // flags, then 5 and 5, giving seven arguments.
                        if (arcCommand != 0 && 3 <= count && count < 5) {
                            // Arc flags are single characters.
                            packed = FloatScanner.nextFloat(next, pathData, Math.min(next + 1, end));
                        } else {
                            packed = FloatScanner.nextFloat(next, pathData, end);
                        }
                        next = (int) (packed >>> 32);
                        number = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // A NaN result means no number was found at next. It ends the argument run
                        // and is not stored.
                        if (!Float.isNaN(number)) {
                            // holder.value must already be a non-empty float[]. After a store, the
                            // array is doubled whenever the next write would fall outside it. With
                            // length 4, storing at index 3 makes grown 4, so an 8-slot copy is
                            // installed before any fifth write.
                            float[] args = (float[]) holder.value;
                            int grown = count + 1;
                            args[count] = number;
                            if (grown >= args.length) {
                                System.arraycopy(args, 0, holder.value = new float[grown * 2], 0, args.length);
                            }
                            count = grown;
                        }
                        // Whitespace and commas separate numbers; skipping them lets the while
                        // test see end of input, and the next scan starts at a number or a command
                        // letter.
                        for (; next < end && (pathData.charAt(next) <= ' ' || pathData.charAt(next) == ','); next++) {}
                    } while (next < end && !Float.isNaN(number));
                }
                // Read again because the buffer may have been replaced during growth.
                float[] args = (float[]) holder.value;
                // Starts at 2 so that M and m turn only the pairs after the first into line nodes.
                int pairIndex = 2;
                switch (command) {
                    case 'A':
                        {
                            // Each command uses its arguments in fixed-size groups, and last is
                            // the start index of the final complete group. Leftover numbers are
                            // ignored, and fewer numbers than one group add no node. For example,
                            // 'L' with 5 numbers gives last 3 and nodes from k=0 and k=2, and the
                            // fifth number is dropped.
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                // Arc flags become true for any nonzero value, so 1.0 and 2.0 both
                                // count as set.
                                nodes.add(new ArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                                        Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                nodes.add(new CurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                nodes.add(new HorizontalTo(args[k]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new LineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            int last = count - 2;
                            // An 'M' with fewer than two numbers adds nothing. "M1 2 3 4 5 6"
                            // yields MoveTo(1,2), LineTo(3,4) and LineTo(5,6).
                            if (last >= 0) {
                                nodes.add(new MoveTo(args[0], args[1]));
                                // Further coordinate pairs after a move are implicit line commands.
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new LineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new QuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new ReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new ReflectiveQuadTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                nodes.add(new VerticalTo(args[k]));
                            }
                            break;
                        }
                    // Close ignores any numbers, and both letter cases add the same shared node.
                    case 'Z':
                    case 'z':
                        {
                            nodes.add(Close.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                nodes.add(new RelativeArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                                        Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                nodes.add(new RelativeCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                nodes.add(new RelativeHorizontalTo(args[k]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new RelativeLineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            if (last >= 0) {
                                // The relative form mirrors 'M': the first pair becomes a
                                // RelativeMoveTo and later pairs become RelativeLineTo nodes.
                                nodes.add(new RelativeMoveTo(args[0], args[1]));
                                for (; pairIndex <= last; pairIndex += 2) {
                                    nodes.add(new RelativeLineTo(args[pairIndex], args[pairIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new RelativeQuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                nodes.add(new RelativeReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                nodes.add(new RelativeReflectiveQuadTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                nodes.add(new RelativeVerticalTo(args[k]));
                            }
                            break;
                        }
                    // Any other letter, such as 'b' or 'X', reaches here; the exception ends the
                    // parse and the nodes built so far are not returned.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // next already points past the arguments and their separators, so the outer loop
                // resumes its command search there.
                start = next;
            } else {
                start = next;
            }
        }
        return nodes;
    }

    /**
     * Builds one string from fixed fragments, the video title, the candidates passed through
     * r_2.G0 and then r_2.a0 with "\n" and a SwitchFunction, and the preference languages passed
     * to r_2.a0 with ",". candidates.size() is placed after the "selected_index" key of the JSON
     * shape in the text, and the whole result goes through u_2.n0 before it is returned. holder is
     * not read.
     */
    public static final String buildSubtitlePrompt(ElementHolder holder, List candidates, VideoInfo video, SubtitlePreferences preferences) {
        String candidateLines = kotlin.collections.r_2.a0(kotlin.collections.r_2.G0(candidates), "\n", null, null, new SwitchFunction(19), 30);
        String title = video.title;
        String languages = kotlin.collections.r_2.a0(preferences.languages, ",", null, null, null, 62);
        int size = candidates.size();
        return kotlin.text.u_2.n0(BuilderParts.builderOf("\n            \u8bf7\u4e3a\u89c6\u9891\"", title,
                "\"\u9009\u62e9\u6700\u4f73\u5b57\u5e55\u3002\n\n            \u5019\u9009\u5b57\u5e55\u5217\u8868\uff1a\n            ",
                candidateLines,
                "\n\n            \u9009\u62e9\u6807\u51c6\uff1a\n            - \u4f18\u5148\u5339\u914d\u8bed\u8a00\uff1a")
                .append(languages)
                .append("\n            - \u907f\u514d\u673a\u7ffb\u5b57\u5e55\uff08\u9664\u975e\u522b\u65e0\u9009\u62e9\uff09\n            - \u4f18\u5148\u9009\u62e9\u8bc4\u5206\u9ad8\u7684\u5b57\u5e55\n            - \u8003\u8651\u53d1\u5e03\u6e90\u8d28\u91cf\uff08BluRay > WEB-DL > HDTV\uff09\n            - \u5173\u6ce8\u5907\u6ce8\u4e2d\u7684\u540c\u6b65\u4fe1\u606f\n\n            \u91cd\u8981\uff1a\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u5019\u9009\u5217\u8868\uff0c\u8fd4\u56de\u683c\u5f0f\u5fc5\u987b\u4e25\u683c\u6309\u7167\u4ee5\u4e0bJSON\u7ed3\u6784\uff1a\n            {\n              \"selected_index\": ")
                .append(size)
                .append(",\n              \"confidence\": 0.0-1.0\u7684\u7f6e\u4fe1\u5ea6,\n              \"reason\": \"\u9009\u62e9\u7406\u7531\"\n            }\n            \n            selected_index \u662f\u5019\u9009\u5217\u8868\u4e2d\u7684\u7d22\u5f15\u53f7\uff08\u4ece1\u5f00\u59cb\uff09\uff0c\u4e0d\u662f\u5b57\u5e55ID\u3002\n        ")
                .toString());
    }

    /**
     * Missing or non-numeric selected_index and confidence fall back to -1, and optString gives an
     * empty string for a missing reason, so each absent field fails the checks below.
     */
    public static final MatchOutcome parseSubtitleSelection(ElementHolder holder, String response, List candidates) {
        try {
            JSONObject object = new JSONObject(response);
            int selectedIndex = object.optInt("selected_index", -1);
            float confidence = (float) object.optDouble("confidence", -1.0);
            String reason = object.optString("reason");
            // Confidence is accepted only within 0 to 1 inclusive, and reason must be non-empty;
            // failing either returns the generic error.
            if (selectedIndex >= 0 && !(confidence < 0.0F) && !(confidence > 1.0F)) {
                if (reason.length() != 0) {
                    // The index is 1-based.
                    if (selectedIndex >= 1 && selectedIndex <= candidates.size()) {
                        SubtitleCandidate candidate = (SubtitleCandidate) candidates.get(selectedIndex - 1);
                        return new SubtitleMatch(candidate.id, confidence, reason);
                    }
                    return new SubtitleMatchError("Selected index " + selectedIndex + " out of range (1-" + candidates.size() + ")");
                }
            }
            return new SubtitleMatchError("Missing required fields or invalid confidence/index");
        } catch (Exception e) {
            return new SubtitleMatchError(Concat.concatPair("Failed to parse JSON: ", e.getMessage()));
        }
    }

    /** Pushes a piece onto the rope-balancing stack, merging smaller prefixes by depth bins. */
    public void balance(ByteString piece) {
        // A balanced piece is placed by its size. An unbalanced one must be a rope and is split
        // recursively, left before right, so leaves reach the stack in byte order.
        if (piece.isBalanced()) {
            int size = piece.size();
            int[] depthLengths = RopeByteString.minLengthByDepth;
            // On a miss, binarySearch returns -(insertion point)-1. Adding one, negating and
            // subtracting one yields the insertion point minus one, which is the index of the
            // largest entry below size. For example, insertion point 5 gives -6, then -5, then 4.
            // An exact match keeps its own index.
            int depthBin = Arrays.binarySearch(depthLengths, size);
            if (depthBin < 0) {
                depthBin++;
                depthBin = -depthBin - 1;
            }
            // The entry after the piece's bin; minLengthByDepth must have an entry past depthBin,
            // or this read throws.
            int binEnd = depthLengths[depthBin + 1];
            Stack prefixes = (Stack) this.value;
            // If the stack is empty or its top is at least binEnd, the piece is pushed as is.
            // Otherwise smaller prefixes are combined before the piece is attached on the right.
            if (!prefixes.isEmpty() && ((ByteString) prefixes.peek()).size() < binEnd) {
                int binStart = depthLengths[depthBin];
                ByteString tree = (ByteString) prefixes.pop();
                // Pops prefixes shorter than the bin's start and joins each on the left of the
                // growing tree. This keeps byte order, because earlier pieces sit lower on the
                // stack.
                while (!prefixes.isEmpty() && ((ByteString) prefixes.peek()).size() < binStart) {
                    ByteString left = (ByteString) prefixes.pop();
                    tree = new RopeByteString(left, tree);
                }
                RopeByteString rope = new RopeByteString(tree, piece);
                // Keeps absorbing stack entries while the top is shorter than the entry one past
                // the rope's own bin, then pushes the rope, so entries get longer toward the
                // bottom of the stack.
                while (!prefixes.isEmpty()) {
                    int[] lengths = RopeByteString.minLengthByDepth;
                    int bin = Arrays.binarySearch(lengths, rope.totalLength);
                    if (bin < 0) {
                        bin++;
                        bin = -bin - 1;
                    }
                    bin++;
                    int limit = lengths[bin];
                    if (((ByteString) prefixes.peek()).size() >= limit) {
                        break;
                    }
                    ByteString left = (ByteString) prefixes.pop();
                    rope = new RopeByteString(left, rope);
                }
                prefixes.push(rope);
                return;
            }
            prefixes.push(piece);
            return;
        }
        // Only a RopeByteString can be unbalanced here; any other type throws with its class name
        // in the message.
        if (!(piece instanceof RopeByteString)) {
            String typeName = String.valueOf(piece.getClass());
            // Sized as the class name plus the 49 characters of the fixed message prefix.
            int capacity = typeName.length() + 49;
            String message = BuilderParts.appendBoth(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", typeName);
            throw new IllegalArgumentException(message);
        }
        RopeByteString rope = (RopeByteString) piece;
        balance(rope.left);
        balance(rope.right);
    }

    /**
     * Gets the list stored under name in the request builder's header entries, using w_2.i when
     * the name is absent, and returns r_2.W's result on that list cast to String.
     */
    public String getHeader(String name) {
        HeaderMapBuilder headers = ((RequestBuilder) value).headers;
        List values = (List) ((Map) headers.entries).get(name);
        return (String) kotlin.collections.r_2.W(values == null ? kotlin.collections.w_2.i : values);
    }

    /**
     * Returns null when no entry is registered for key; value must be a Map keyed by Class.
     */
    public ClassEntry lookup(Class key) {
        return (ClassEntry) ((Map) value).get(key);
    }

    /**
     * Load state 1 returns a fixed true state at once. In any other state, a mutable state
     * starting at false is returned after a LoadCallback holding it and this holder is passed to
     * emojiCompat.h.
     */
    public ValueState getFontLoadState() {
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (emojiCompat.getLoadState() == 1) {
            return new FixedState(true);
        }
        MutableValueState state = StateFactory.mutableOf(Boolean.FALSE);
        emojiCompat.h(new LoadCallback(state, this));
        return state;
    }

    /**
     * Declarations other than functions, accessors, constructors and properties map to null in
     * this visitor.
     */
    @Override
    public Object visitModule(ModuleDescriptor descriptor, Object data) {
        return null;
    }

    /**
     * Pairs each pointer in the event with what was recorded for the same id on the previous
     * event. value must be a LongMap and is updated in place, so events must be fed in order.
     */
    public c1_2 produce(InputEvent event, e0_2 positionCalculator) {
        LongMap previousData = (LongMap) this.value;
        List pointers;
        LongMap changes = new LongMap((pointers = (List) event.pointers).size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) pointers.get(i);
            long id = data.id;
            PointerSnapshot previous = (PointerSnapshot) previousData.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time reports its current time and position as the
            // previous ones, with previousDown false, so a new press shows as an up-to-down change
            // with no movement.
            if (previous == null) {
                previousUptime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // The recorded screen position goes through positionCalculator.p, while the
                // current position is taken from data as is.
                previousPosition = positionCalculator.p(previous.screenPosition);
            }
            changes.put(id, new PointerChange(id, data.uptime, data.position, data.down, data.pressure, previousUptime,
                    previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalPosition));
            // Only pointers still down are remembered. A released pointer's entry is removed, so a
            // later press with the same id starts fresh.
            boolean down = data.down;
            if (down) {
                previousData.put(id, new PointerSnapshot(data.uptime, data.screenPosition, down));
            } else {
                previousData.remove(id);
            }
        }
        return new c1_2(changes, event);
    }

    /**
     * Does nothing while the fragment has no controller.
     */
    public void setPlayerState(Boolean state) {
        PlayerController controller = ((LocalVideoPlayerFragment) value).playerController;
        if (controller != null) {
            controller.applyState(state);
        }
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptor descriptor, Object data) {
        return null;
    }

    /**
     * Builds a prefetch request for index from the list's current layout info and hands it to the
     * host's scheduler. With no host, it schedules nothing and returns PrefetchHandles.NONE.
     */
    public PrefetchHandle schedulePrefetch(int index) {
        ListState state = (ListState) this.value;
        // The current snapshot's read observer is saved so it can be put back after the unobserved
        // read.
        StateSnapshot snapshot = SnapshotScopes.current();
        PriorityPrefetchScheduler noPriorityScheduler = null;
        ObserverFunction readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // Read the layout info without registering a snapshot read.
        StateSnapshot previous = SnapshotScopes.makeNonObservable(snapshot);
        ListLayoutInfo layoutInfo;
        try {
            layoutInfo = (ListLayoutInfo) state.layoutInfoState.getValue();
        } finally {
            // Runs in finally so the snapshot state is restored even if reading the layout info
            // throws.
            SnapshotScopes.restore(snapshot, previous, readObserver);
        }
        PrefetchState prefetchState = state.prefetchState;
        long constraints = layoutInfo.childConstraints;
        boolean highPriority = state.highPriority;
        PremeasureCallback onPremeasured = new PremeasureCallback(index, layoutInfo);
        androidx.media3.exoplayer.d_2 host = prefetchState.host;
        if (host != null) {
            PrefetchMetrics metrics = prefetchState.metrics;
            PrefetchScheduler scheduler = (PrefetchScheduler) host.d;
            // Only a PriorityPrefetchScheduler is passed into the request and gets a high or low
            // priority call chosen by state.highPriority; any other scheduler receives
            // schedule(request).
            boolean prioritized = scheduler instanceof PriorityPrefetchScheduler;
            PrefetchRequest request = new PrefetchRequest(host, index, metrics,
                    prioritized ? (PriorityPrefetchScheduler) scheduler : noPriorityScheduler, onPremeasured);
            // Child constraints come from the layout info just read, so the request uses the same
            // constraints as that layout.
            request.constraints = new PackedConstraints(constraints);
            if (prioritized) {
                if (highPriority) {
                    ((PriorityPrefetchScheduler) scheduler).scheduleHighPriority(request);
                } else {
                    ((PriorityPrefetchScheduler) scheduler).scheduleLowPriority(request);
                }
            } else {
                scheduler.schedule(request);
            }
            androidx.core.graphics.b_2.r(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return PrefetchHandles.NONE;
    }

    @Override
    public Object visitProperty(PropertyDescriptor descriptor, Object data) {
        // Picks the reference class by mutability and receiver count. For example, a var with one
        // receiver gives MutablePropertyRef1, and a val with both a dispatch and an extension
        // receiver gives PropertyRef2.
        DeclarationContainer container = (DeclarationContainer) this.value;
        int receiverCount = (descriptor.dispatchReceiverParameter != null ? 1 : 0) + (descriptor.extensionReceiverParameter != null ? 1 : 0);
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return new MutablePropertyRef0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutablePropertyRef1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutablePropertyRef2(container, descriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new PropertyRef0(container, descriptor);
            }
            if (receiverCount == 1) {
                return new PropertyRef1(container, descriptor);
            }
            if (receiverCount == 2) {
                return new PropertyRef2(container, descriptor);
            }
        }
        throw new ReflectionError("Unsupported property: " + descriptor);
    }

    @Override
    public void dispose() {
        // Cancels the job only while it is active, so calling dispose again after completion or
        // cancellation does nothing.
        CancellableTask task = (TaskJob) this.value;
        if (!task.isActive()) {
            return;
        }
        task.cancel(null);
    }

    @Override
    public TaskHandle getTask() {
        return (TaskJob) value;
    }

    @Override
    public Iterable getNeighbors(Object node) {
        // Returns the node's direct supertypes as class descriptors. Each one is replaced by
        // mapper.mapClass's result when that is non-null, and supertypes whose original classifier
        // is not a ClassDescriptor are left out. node must be a ClassDescriptor.
        ClassMapper mapper = (ClassMapper) this.value;
        Collection collection = ((ClassDescriptor) node).getTypeConstructor().getSupertypes();
        Iterable iterable = (Iterable) collection;
        ArrayList list = new ArrayList<>();
        for (KotlinType supertype : (Iterable<KotlinType>) iterable) {
            ClassifierDescriptor classifier = supertype.getConstructor().getDeclarationDescriptor();
            ClassDescriptor mapped = null;
            ClassifierDescriptor original;
            if (classifier != null) {
                original = classifier.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = mapper.mapClass(classDescriptor);
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    @Override
    public Object visitPropertyGetter(PropertyGetterDescriptor descriptor, Object data) {
        // Getters, setters and constructors are all turned into function references through
        // visitFunction.
        return visitFunction(descriptor, data);
    }

    @Override
    public Object keyOf(Object element) {
        // Each element must be a Character and serves as its own key.
        Character character = (Character) element;
        return character;
    }

    @Override
    public boolean allowOnMainThread(Size size) {
        // Returns false only when a dimension given in pixels is 100 or less; a dimension of any
        // other kind counts as Integer.MAX_VALUE. For example, 101x101 px gives true, 100x500 px
        // gives false, and a non-pixel width with a 50 px height gives false.
        Dimension width = size.width;
        boolean isPixels = width instanceof PixelDimension;
        int fallback = Integer.MAX_VALUE;
        if ((isPixels ? ((PixelDimension) width).px : Integer.MAX_VALUE) > 100) {
            Dimension height = size.height;
            if ((height instanceof PixelDimension ? ((PixelDimension) height).px : fallback) > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean allowOnWorkerThread() {
        // The counter's fields are static and guarded by the lock on its single instance, so all
        // holders share one cached answer.
        FileDescriptorCounter counter = FileDescriptorCounter.INSTANCE;
        Logger logger = (Logger) this.value;
        boolean available;
        synchronized (counter) {
            // Re-count open file descriptors every 30 decodes or every 30 seconds.
            if (FileDescriptorCounter.decodesSinceCheck++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
                boolean hasRoom = false;
                // The counter is compared before it is incremented, so after a reset the
                // count-based re-check happens on the 31st call; resetting both fields restarts
                // both windows.
                FileDescriptorCounter.decodesSinceCheck = 0;
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] entries = FileDescriptorCounter.descriptorDir.list();
                // A null listing counts as zero entries, which leaves hardware bitmaps allowed.
                int used = (entries == null ? new String[0] : entries).length;
                // Fewer than 800 entries allows hardware bitmaps, and the result is cached until
                // the next re-count.
                if (used < 800) {
                    hasRoom = true;
                }
                FileDescriptorCounter.available = hasRoom;
                // The warning is logged only when a logger is set and its minimum level is at or
                // below Warn.
                if (!hasRoom && logger != null) {
                    LogLevel level = LogLevel.Warn;
                    if (logger.getMinLevel().compareTo(level) <= 0) {
                        logger.log("FileDescriptorCounter", level,
                                "Unable to allocate more hardware bitmaps. Number of used file descriptors: " + used,
                                null);
                    }
                }
            }
            available = FileDescriptorCounter.available;
        }
        return available;
    }

    @Override
    public Object visitConstructor(ConstructorDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor descriptor, Object data) {
        return null;
    }

    /**
     * lock and unlock must be paired on a holder whose value is a ReentrantLock; unlocking from a
     * thread that does not hold it makes ReentrantLock throw IllegalMonitorStateException.
     */
    @Override
    public void lock() {
        ((ReentrantLock) value).lock();
    }

    @Override
    public Object visitPackageView(PackageViewDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitPropertySetter(PropertySetterDescriptor descriptor, Object data) {
        return visitFunction(descriptor, data);
    }

    @Override
    public Iterator sourceIterator() {
        // value must be a CharSequence, and a new b0_2 is made over it on each call.
        CharSequence text = (CharSequence) this.value;
        return new kotlin.text.b0_2(text);
    }

    /**
     * Reports idle when there is no controller or when the controller is not busy.
     */
    public boolean isIdle() {
        PlayerController controller = ((LocalVideoPlayerFragment) value).playerController;
        return !(controller != null && controller.isBusy());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        f3_2 impl = insets.a;
        CoordinatorLayout layout = (CoordinatorLayout) this.value;
        // Work happens only when the insets differ from those stored in layout.L, so repeated
        // identical dispatches trigger no layout.
        if (!Objects.equals(layout.L, insets)) {
            layout.L = insets;
            int topInset = insets.d();
            int index = 0;
            boolean willNotDraw = true;
            boolean drawStatusBar;
            // A positive insets.d() sets layout.M. The layout then draws when M is set or it has a
            // background, and otherwise keeps willNotDraw true.
            if (topInset > 0) {
                drawStatusBar = true;
            } else {
                drawStatusBar = false;
            }
            layout.M = drawStatusBar;
            layout.setWillNotDraw(drawStatusBar || layout.getBackground() != null ? false : willNotDraw);
            if (!impl.o()) {
                int childCount = layout.getChildCount();
                for (; index < childCount; index++) {
                    View child = layout.getChildAt(index);
                    WeakHashMap viewMap = w1_2.a;
                    if (child.getFitsSystemWindows() && ((BehaviorLayoutParams) child.getLayoutParams()).behavior != null && impl.o()) {
                        break;
                    }
                }
            }
            // Requested after the new insets are stored, so a layout pass follows every change of
            // insets.
            layout.requestLayout();
        }
        // The same insets object is returned.
        return insets;
    }

    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object data) {
        // value must be the DeclarationContainer that the reference is created against.
        return new FunctionRef((DeclarationContainer) value, descriptor);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public String toString() {
        // Only type 11 has a custom form: the registry followed by the key set of its entries map,
        // read through its delegate. Other types use Object.toString.
        switch (type) {
            case 11:
                {
                    ScopeRegistry registry = (ScopeRegistry) this.value;
                    return registry + ": " + ((Map) DelegateAccess.getValue(registry.entriesDelegate, ScopeRegistry.PROPERTIES[0])).keySet();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void unlock() {
        ((ReentrantLock) value).unlock();
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDescriptor descriptor, Object data) {
        return null;
    }

    public void appendHeader(String name, String headerValue, boolean checkUnsafe) {
        // When checkUnsafe is set, a name matching either of the first two UNSAFE_HEADERS entries
        // through a0_2.y0 with its flag true throws before any change. The loop needs the array to
        // have at least two entries.
        if (checkUnsafe) {
            String[] unsafeHeaders = HeaderRules.UNSAFE_HEADERS;
            for (int i = 0; i < 2; i++) {
                if (kotlin.text.a0_2.y0(unsafeHeaders[i], name, true)) {
                    throw new kotlin.time.i_2(Concat.concatTriple("Header(s) ", name,
                            " are controlled by the engine and cannot be set explicitly"));
                }
            }
        }
        // Name and value are checked before append, so an invalid pair leaves the headers
        // unchanged.
        HeaderRules.checkName(name);
        HeaderRules.checkValue(headerValue);
        ((RequestBuilder) this.value).headers.append(name, headerValue);
    }

    public void applyGain() {
        // A null enhancer only logs and returns. Otherwise the effect is disabled, then its target
        // gain is set to 0.
        if ((LoudnessEnhancer) this.value == null) {
            Log.TREE.debug("LoudnessEnhancer is not initialized");
            return;
        }
        Log.TREE.debug(new StringBuilder("Applying gain (targetGain=").append((Object) null).append(")").toString());
        AudioEffect effect = (LoudnessEnhancer) this.value;
        if (effect != null) {
            effect.setEnabled(false);
        }
        LoudnessEnhancer enhancer = (LoudnessEnhancer) this.value;
        if (enhancer != null) {
            enhancer.setTargetGain(0);
        }
    }

    public long calculateVelocity(long maximumVelocity) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.value;
        // maximumVelocity packs an x and a y limit in one long, and both must be strictly
        // positive. NaN also fails, because the test is written as !(v > 0). Each axis tracker
        // computes against its own limit, and the two results are packed back into one long.
        if (!(VelocityValues.x(maximumVelocity) > 0.0F) || !(VelocityValues.y(maximumVelocity) > 0.0F)) {
            Preconditions.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValues.describe(maximumVelocity));
        }
        return VelocityPacker.pack(((AxisTracker) tracker.xTracker).calculateVelocity(VelocityValues.x(maximumVelocity)),
                ((AxisTracker) tracker.yTracker).calculateVelocity(VelocityValues.y(maximumVelocity)));
    }

    @Override
    public Object visitScript(ScriptDescriptor descriptor, Object data) {
        return null;
    }

    /**
     * Stores type only; value stays null and flag is not read, so methods that cast value fail
     * until value is assigned.
     */
    public ElementHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Before storing the key, checks that params is non-null, every part is non-null, the number
     * of parts equals params.d and each part's length equals params.b. For example, with d 3 and b
     * 32 the key must be three 32-byte arrays. Null checks run first, so a null part raises
     * NullPointerException even if the count is also wrong.
     */
    public ElementHolder(androidx.compose.foundation.text.selection.z_2 params, byte[][] publicKey) {
        this.type = 12;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        for (byte[] part : publicKey) {
            if (part == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKey.length != params.d) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (byte[] part : publicKey) {
            if (part.length != params.b) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        this.value = ByteArrays.deepCopy(publicKey);
    }

    /**
     * Chooses value by type: 15 stores an AiClient with the default config, 20 an empty Stack for
     * balance, 24 an empty LongMap for produce, 28 a PointerVelocityTracker for calculateVelocity
     * and 29 an empty HashSet. Any other type stores Api28Impl on API 28 or later and a
     * ParamValidator below that.
     */
    public ElementHolder(int type) {
        this.type = type;
        switch (type) {
            case 15:
                {
                    AiClient client = new AiClient(AiClient.DEFAULT_CONFIG, null);
                    this.value = client;
                    return;
                }
            case 20:
                this.value = new Stack<>();
                return;
            case 24:
                this.value = new LongMap(null);
                return;
            case 28:
                this.value = new PointerVelocityTracker();
                return;
            case 29:
                {
                    HashSet set = new HashSet<>();
                    this.value = set;
                    return;
                }
            default:
                this.value = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new ParamValidator(16, (byte) 0);
                return;
        }
    }

    /**
     * Sets type 17 and keeps owner; observer is not stored.
     */
    public ElementHolder(androidx.lifecycle.i0_2 observer, StateOwner owner) {
        this.type = 17;
        this.value = owner;
    }
}
