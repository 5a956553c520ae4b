package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import app.animation.ScrollFrame;
import app.annotations10.NavEntry;
import androidx.compose.runtime.internal.ComposableLambda;
import app.auth.callback.ResultHandler;
import app.collection.ItemList;
import app.collection.SlotTable;
import app.combined.MultiTypeHolder;
import app.commands.RemoteControlService;
import app.compose.pipeline.FlingAnimationImpl;
import app.compose.pipeline.FlingPhysics;
import app.compose.pipeline.ScrollAnimationState;
import app.compose.pipeline.ScrollAnimator;
import app.compose.pipeline.ScrollConsumer;
import app.compose.pipeline.ScrollState;
import app.compose.runtime.ComposableScope;
import androidx.compose.runtime.State;
import app.compose.runtime.ValueState;
import app.contextmenu.MenuAction;
import app.contextmenu.MenuComponent;
import app.contextmenu.MenuData;
import app.contextmenu.MenuKeys;
import app.contextmenu.MenuSeparator;
import app.contextmenu.MenuState;
import app.contextmenu.MenuTextItem;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import app.drawing.FillStyle;
import app.enums.EntryList;
import app.flow.StateFlowHolder;
import app.focus.BoxModifierScope;
import app.font.FontSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.geometry.RectHolder;
import androidx.compose.ui.graphics.Brush;
import app.graphics.DrawCanvas;
import app.graphics.PointHolder;
import app.graphics.ShadowStyle;
import app.input.AnnotatedText;
import app.input.InputSession;
import app.input.TextInsertion;
import app.input.TextLayoutScope;
import app.internal.FlagHolder;
import kotlin.jvm.internal.Intrinsics;
import app.internal.ObjectHolder;
import kotlin.jvm.internal.Reflection;
import app.internal.ScrollMetrics;
import app.lang.FailureResult;
import app.lang.IllegalStateException;
import app.lang.KeyValuePair;
import app.lang.Result;
import kotlin.Unit;
import app.layout.PlacementAction;
import app.lifecycle.EffectObserver;
import app.lifecycle.ObservedEntry;
import app.log.Logger2;
import timber.log.Timber;
import app.lyrics.LyricsSection;
import androidx.compose.ui.text.ParagraphStyle;
import app.mapping.SaveableState;
import app.mapping.SaverItem;
import app.mapping.SaverLong;
import androidx.compose.ui.text.SpanStyle;
import app.mapping.TextLayout;
import app.mapping.TextPainter;
import app.measure.Measure;
import app.measure.NoMeasure;
import app.measure.RadiusHolder;
import app.media.codec.MediaResourceHub;
import app.menu.MenuScope;
import app.menuui.MenuIconContent;
import app.menuui.MenuItems;
import app.navevent.BackEventHandler;
import app.navevent.BackEventState;
import app.navigation.NavController;
import app.navigation.NoOpHandle;
import app.navigation.RouteContext;
import app.plugin.Plugin;
import app.pointer.PointerChange;
import app.popup.PopupEntry;
import app.popup.PopupMenuBuilder;
import kotlinx.coroutines.DisposableHandle;
import app.saveable.EntryContent;
import app.saveable.KeyedEntry;
import app.saveable.ScopedDisposable;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;
import app.server3.LinkTarget;
import app.server3.Server;
import app.shapes.Rects;
import org.jellyfin.sdk.api.client.ApiClient;
import database.DatabaseConnection;
import database.DatabaseCursor;
import app.player.events.BackStack;
import app.tasks2.ContextMenuItem;
import app.tasks2.CursorState;
import app.tasks2.EditAction;
import app.tasks2.ItemClickHandler;
import app.tasks2.TextFieldController;
import app.tasks2.TextLayoutEntry;
import app.tasks2.TextLayoutHolder;
import app.tasks2.UndoStack;
import app.text.StringBuilders;
import app.ui.CleanupTask;
import app.update.LambdaDispatcher;
import app.util2.AppUtils;
import playback.PlaybackReporter;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod;
import org.jellyfin.sdk.model.deviceprofile.DeviceProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder;

/**
 * Multi-purpose function object; {@link #kind} selects which body {@link #invoke} runs
 * with the captured {@link #receiver}, {@link #arg1} and {@link #arg2}.
 */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    /**
     * Kind 3, the scroll step: the state, deferred and consumer are kept in that order.
     */
    public DispatchLambda(ScrollState receiver, ScrollAnimationState animationState, Deferred deferred, ScrollConsumer consumer) {
        this.kind = 3;
        this.receiver = receiver;
        this.arg1 = deferred;
        this.arg2 = consumer;
    }

    /**
     * Applies one EditAction to the selection, chosen by ordinal. Cases 27 to 42 repeat the moves
     * of 0 to 16 and then call p(). 12 and 48 do nothing, and an ordinal with no case throws.
     */
    private final Object handleSelectionAction(Object input) {
        EditAction action = (EditAction) this.receiver;
        TextFieldController controller = (TextFieldController) this.arg1;
        FlagHolder flag = (FlagHolder) this.arg2;
        androidx.compose.foundation.text.selection.f1_2 selection = (androidx.compose.foundation.text.selection.f1_2) input;
        int ordinal = action.ordinal();
        AnnotatedText pending = null;
        switch (ordinal) {
            case 0:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    // With a collapsed selection, i() moves the caret. Otherwise the selection
                    // collapses to one end, and f() picks which end; case 1 uses the opposite
                    // ends.
                    if (SaverLong.isCollapsed(selection.f)) {
                        selection.i();
                        break;
                    } else if (selection.f()) {
                        int start = SaverLong.startOf(selection.f);
                        selection.q(start, start);
                        break;
                    } else {
                        int end = SaverLong.endOf(selection.f);
                        selection.q(end, end);
                        break;
                    }
                }
                break;
            case 1:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    if (SaverLong.isCollapsed(selection.f)) {
                        selection.m();
                        break;
                    } else if (selection.f()) {
                        int end = SaverLong.endOf(selection.f);
                        selection.q(end, end);
                        break;
                    } else {
                        int start = SaverLong.startOf(selection.f);
                        selection.q(start, start);
                        break;
                    }
                }
                break;
            case 2: {
                androidx.compose.foundation.text.selection.x1_2 state = selection.e;
                state.a = null;
                SaveableState saved = selection.g;
                String text = saved.text;
                String text2 = saved.text;
                if (text.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (text2.length() > 0) {
                            // d() or e() may return null, which leaves the caret where it is. Case
                            // 3 swaps which of them f() selects.
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                androidx.compose.foundation.text.selection.x1_2 state = selection.e;
                state.a = null;
                SaveableState saved = selection.g;
                String text = saved.text;
                String text2 = saved.text;
                if (text.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                break;
            }
            case 4:
                selection.j();
                break;
            case 5:
                selection.l();
                break;
            case 6:
                selection.o();
                break;
            case 7:
                selection.n();
                break;
            case 8:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    if (selection.f()) {
                        selection.o();
                        break;
                    } else {
                        selection.n();
                        break;
                    }
                }
                break;
            case 9:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    if (selection.f()) {
                        selection.n();
                        break;
                    } else {
                        selection.o();
                        break;
                    }
                }
                break;
            case 10:
                if (selection.g.text.length() > 0) {
                    TextLayout layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                        break;
                    }
                }
                break;
            case 11:
                if (selection.g.text.length() > 0) {
                    TextLayout layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                        break;
                    }
                }
                break;
            case 12:
            case 48:
                break;
            case 13:
                if (selection.g.text.length() > 0) {
                    TextLayoutEntry entry = selection.i;
                    if (entry != null) {
                        int line = selection.h(entry, -1);
                        selection.q(line, line);
                        break;
                    }
                }
                break;
            case 14:
                if (selection.g.text.length() > 0) {
                    TextLayoutEntry entry = selection.i;
                    if (entry != null) {
                        int line = selection.h(entry, 1);
                        selection.q(line, line);
                        break;
                    }
                }
                break;
            case 15:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    // Moves the caret to the start; on empty text nothing moves.
                    selection.q(0, 0);
                    break;
                }
                break;
            case 16: {
                selection.e.a = null;
                SaveableState saved = selection.g;
                if (saved.text.length() > 0) {
                    int length = saved.text.length();
                    // Puts the caret after the last character. For example, "abc" puts it at 3.
                    selection.q(length, length);
                    break;
                }
                break;
            }
            case 17: {
                controller.editor.copySelection(false);
                break;
            }
            case 18:
                controller.editor.pasteClipboard();
                break;
            case 19:
                controller.editor.cutSelection();
                break;
            case 20: {
                // The edit list is applied only when a() returns one; null means there is nothing
                // to change.
                List list = selection.a(new LambdaDispatcher(6));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 21: {
                List list = selection.a(new LambdaDispatcher(7));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 22: {
                List list = selection.a(new LambdaDispatcher(8));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 23: {
                List list = selection.a(new LambdaDispatcher(9));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 24: {
                List list = selection.a(new LambdaDispatcher(10));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 25: {
                List list = selection.a(new LambdaDispatcher(11));
                if (list != null) {
                    controller.applyEdits(list);
                    break;
                }
                break;
            }
            case 26: {
                selection.e.a = null;
                SaveableState saved = selection.g;
                if (saved.text.length() > 0) {
                    // Selects the whole text. For example, "abc" gives 0 to 3; empty text leaves
                    // the selection alone.
                    selection.q(0, saved.text.length());
                    break;
                }
                break;
            }
            case 27:
                // Unlike case 0, this always calls i(), even when a range is selected.
                selection.i();
                selection.p();
                break;
            case 28:
                selection.m();
                selection.p();
                break;
            case 29:
                if (selection.g.text.length() > 0) {
                    TextLayout layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, -1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                break;
            case 30:
                if (selection.g.text.length() > 0) {
                    TextLayout layout = selection.c;
                    if (layout != null) {
                        int offset = selection.g(layout, 1);
                        selection.q(offset, offset);
                    }
                }
                selection.p();
                break;
            case 31:
                if (selection.g.text.length() > 0) {
                    TextLayoutEntry entry = selection.i;
                    if (entry != null) {
                        int line = selection.h(entry, -1);
                        selection.q(line, line);
                    }
                }
                selection.p();
                break;
            case 32:
                if (selection.g.text.length() > 0) {
                    TextLayoutEntry entry = selection.i;
                    if (entry != null) {
                        int line = selection.h(entry, 1);
                        selection.q(line, line);
                    }
                }
                selection.p();
                break;
            case 33:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    selection.q(0, 0);
                }
                selection.p();
                break;
            case 34: {
                selection.e.a = null;
                SaveableState saved = selection.g;
                if (saved.text.length() > 0) {
                    int length = saved.text.length();
                    selection.q(length, length);
                }
                selection.p();
                break;
            }
            case 35: {
                androidx.compose.foundation.text.selection.x1_2 state = selection.e;
                state.a = null;
                SaveableState saved = selection.g;
                String text = saved.text;
                String text2 = saved.text;
                if (text.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                selection.p();
                break;
            }
            case 36: {
                androidx.compose.foundation.text.selection.x1_2 state = selection.e;
                state.a = null;
                SaveableState saved = selection.g;
                String text = saved.text;
                String text2 = saved.text;
                if (text.length() > 0) {
                    if (selection.f()) {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.d();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    } else {
                        state.a = null;
                        if (text2.length() > 0) {
                            Number number = selection.e();
                            if (number != null) {
                                int intValue = number.intValue();
                                selection.q(intValue, intValue);
                            }
                        }
                    }
                }
                selection.p();
                break;
            }
            case 37:
                selection.j();
                selection.p();
                break;
            case 38:
                selection.l();
                selection.p();
                break;
            case 39:
                selection.o();
                selection.p();
                break;
            case 40:
                selection.n();
                selection.p();
                break;
            case 41:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    if (selection.f()) {
                        selection.o();
                    } else {
                        selection.n();
                    }
                }
                selection.p();
                break;
            case 42:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    if (selection.f()) {
                        selection.n();
                    } else {
                        selection.o();
                    }
                }
                selection.p();
                break;
            case 43:
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    long packed = selection.f;
                    int mask = SaverLong.mask;
                    // The caret goes to the offset in the low 32 bits of the packed selection. For
                    // example, packed 0x0000000500000002 gives 2.
                    int index = (int) (packed & 0xffffffffL);
                    selection.q(index, index);
                }
                break;
            case 44: {
                if (!controller.singleLine) {
                    // Multi-line fields insert a newline. Single-line fields run the field's IME
                    // action instead, and the flag records what perform returned.
                    controller.applyEdits(kotlin.collections.CollectionsKt.listOf(new TextInsertion("\n", 1)));
                } else {
                    TextLayoutHolder layoutStore = controller.state.layoutHolder;
                    int actionId = controller.actionId;
                    flag.value = layoutStore.layout.actions.perform(actionId);
                }
                break;
            }
            case 45:
                // A tab is inserted only in multi-line fields; single-line fields report false in
                // the flag.
                if (!controller.singleLine) {
                    controller.applyEdits(kotlin.collections.CollectionsKt.listOf(new TextInsertion("\t", 1)));
                } else {
                    flag.value = false;
                }
                break;
            case 46: {
                UndoStack undo = controller.undo;
                if (undo != null) {
                    // The current state goes to record before the pop, so the pop acts on whatever
                    // record leaves at the head.
                    undo.record(AnnotatedText.snapshot(selection.h, selection.g, selection.f, 4));
                }
                UndoStack undo1 = controller.undo;
                if (undo1 != null) {
                    MultiTypeHolder top = undo1.undoHead;
                    if (top != null) {
                        MultiTypeHolder next = (MultiTypeHolder) top.primary;
                        // The head is popped only when it has an older node, so the oldest entry
                        // always stays on the undo list and undo never empties it.
                        if (next != null) {
                            undo1.undoHead = next;
                            // charCount tracks the total text length held on the undo list, so it
                            // drops by the popped entry's length. For example, 30 with a popped
                            // text of 5 characters leaves 25.
                            undo1.charCount -= ((AnnotatedText) top.secondary).state.text.length();
                            AnnotatedText popped = (AnnotatedText) top.secondary;
                            MultiTypeHolder redo = undo1.redoHead;
                            // Each MultiTypeHolder(21, older, text) is a list node: primary links
                            // to the older node, secondary holds the AnnotatedText. The popped
                            // text becomes the new redo head.
                            undo1.redoHead = new MultiTypeHolder(21, redo, popped);
                            // After an undo, the text committed is the new undo head, not the
                            // entry that was popped.
                            pending = (AnnotatedText) next.secondary;
                        }
                    }
                    if (pending != null) {
                        // onCommit runs only when a node actually moved; with nothing to undo it
                        // is not called.
                        controller.onCommit.invoke(pending);
                    }
                }
                break;
            }
            case 47: {
                UndoStack undo = controller.undo;
                if (undo != null) {
                    MultiTypeHolder redo = undo.redoHead;
                    if (redo != null) {
                        undo.redoHead = (MultiTypeHolder) redo.primary;
                        AnnotatedText popped = (AnnotatedText) redo.secondary;
                        MultiTypeHolder top = undo.undoHead;
                        undo.undoHead = new MultiTypeHolder(21, top, popped);
                        int count = undo.charCount;
                        // This mirrors undo: the text moved back onto the undo list adds its
                        // length to charCount. For example, 25 plus 5 gives 30.
                        undo.charCount = popped.state.text.length() + count;
                        pending = (AnnotatedText) redo.secondary;
                    }
                    if (pending != null) {
                        controller.onCommit.invoke(pending);
                    }
                }
                break;
            }
            default:
                // Reached only for an ordinal with no case above.
                throw new IllegalStateException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input) {
        // Every body runs inside this try so the catch below can pass exceptions on through
        // rethrow.
        try {
            int kind = this.kind;
            boolean flagValue = false;
            switch (kind) {
            case 0: {
                List items = (List) this.receiver;
                EntryList indexer = (EntryList) this.arg1;
                FontSettings font = (FontSettings) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                Object outcome;
                // Any exception from the lookup or the focus request is wrapped. For example, an
                // index outside items becomes a failure and is reported as accepted=false.
                try {
                    outcome = BoxModifierScope.tryFocus((BoxModifierScope) items.get(indexer.indexOf(font)));
                } catch (Throwable error) {
                    outcome = AppUtils.wrapFailure(error);
                }
                Boolean falseValue = Boolean.FALSE;
                Object accepted = outcome instanceof FailureResult ? falseValue : (Object) outcome;
                Object[] args = new Object[3];
                // A non-failure outcome must be a Boolean, or this cast throws.
                Boolean result = (Boolean) accepted;
                Logger2 logger = Loggers.NOP;
                args[0] = font.family;
                args[1] = reason;
                args[2] = result;
                logger.log("[Appearance] entry focus font=%s reason=%s accepted=%s", args);
                return result;
            }
            case 1: {
                androidx.compose.foundation.text.selection.o_2 receiver = (androidx.compose.foundation.text.selection.o_2) this.receiver;
                androidx.compose.foundation.text.selection.e0_2 adjustment = (androidx.compose.foundation.text.selection.e0_2) this.arg1;
                FlagHolder flag = (FlagHolder) this.arg2;
                PointerChange change = (PointerChange) input;
                // The change is consumed and the flag set only when g accepts the position. This
                // body never resets the flag to false.
                if (receiver.g(change.position, adjustment)) {
                    change.consume();
                    flag.value = true;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.text.selection.q1_2 receiver = (androidx.compose.foundation.text.selection.q1_2) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.arg1;
                Context context = (Context) this.arg2;
                MenuScope menu = (MenuScope) input;
                ItemList menuBuilder = menu.items;
                ItemList menuBuilder2 = menu.items;
                MenuSeparator divider = MenuSeparator.INSTANCE;
                // The same separator instance brackets the items on both ends. Actions are built
                // even when their item is not added.
                menuBuilder.add(divider);
                ContextMenuItem autofill = ContextMenuItem.Autofill;
                // Cut needs a non-collapsed selection, j() true and h present. Copy drops the j()
                // check, and paste instead needs j(), y true and h.
                int showCut = !SaverLong.isCollapsed(receiver.n().selection) && receiver.j() && receiver.h != null ? 1 : 0;
                androidx.compose.foundation.text.selection.i1_2 cutAction = new androidx.compose.foundation.text.selection.i1_2(receiver, null, 1);
                ScopeAction cutScope = new ScopeAction(scope, cutAction);
                Resources resources = context.getResources();
                androidx.compose.foundation.layout.e1_2 cutLayout = new androidx.compose.foundation.layout.e1_2(1, cutScope, null);
                if (showCut != 0) {
                    Object cutIcon = MenuKeys.CUT;
                    String string = resources.getString(android.R.string.cut);
                    menuBuilder2.add(new MenuAction(cutIcon, string, android.R.attr.actionModeCutDrawable, cutLayout));
                }
                ContextMenuItem autofill1 = ContextMenuItem.Autofill;
                int showCopy = !SaverLong.isCollapsed(receiver.n().selection) && receiver.h != null ? 1 : 0;
                androidx.compose.foundation.text.selection.i1_2 copyAction = new androidx.compose.foundation.text.selection.i1_2(receiver, null, 2);
                ScopeAction copyScope = new ScopeAction(scope, copyAction);
                Resources resources1 = context.getResources();
                androidx.compose.foundation.layout.e1_2 copyLayout = new androidx.compose.foundation.layout.e1_2(1, copyScope, null);
                if (showCopy != 0) {
                    Object copyIcon = MenuKeys.COPY;
                    String string = resources1.getString(android.R.string.copy);
                    menuBuilder2.add(new MenuAction(copyIcon, string, android.R.attr.actionModeCopyDrawable, copyLayout));
                }
                ContextMenuItem autofill3 = ContextMenuItem.Autofill;
                int showPaste = receiver.j() && ((Boolean) receiver.y.getValue()).booleanValue() && receiver.h != null ? 1 : 0;
                androidx.compose.foundation.text.selection.i1_2 pasteAction = new androidx.compose.foundation.text.selection.i1_2(receiver, null, 3);
                ScopeAction pasteScope = new ScopeAction(scope, pasteAction);
                Resources resources2 = context.getResources();
                androidx.compose.foundation.layout.e1_2 pasteLayout = new androidx.compose.foundation.layout.e1_2(1, pasteScope, null);
                if (showPaste != 0) {
                    Object pasteIcon = MenuKeys.PASTE;
                    String string = resources2.getString(android.R.string.paste);
                    menuBuilder2.add(new MenuAction(pasteIcon, string, android.R.attr.actionModePasteDrawable, pasteLayout));
                }
                ContextMenuItem autofill4 = ContextMenuItem.Autofill;
                // Select all is hidden only when the caret sits at the end of the text. For
                // example, with "abc" the caret at 3 hides it, and the caret at 1 shows it.
                int showSelectAll = SaverLong.caretOf(receiver.n().selection) != receiver.n().state.text.length() ? 1 : 0;
                androidx.compose.foundation.text.selection.u1_2 selectAllAction = new androidx.compose.foundation.text.selection.u1_2(receiver, 0);
                androidx.compose.foundation.text.selection.u1_2 selectAllAction1 = new androidx.compose.foundation.text.selection.u1_2(receiver, 1);
                Resources resources3 = context.getResources();
                androidx.compose.foundation.layout.e1_2 selectAllLayout = new androidx.compose.foundation.layout.e1_2(1, selectAllAction1, selectAllAction);
                if (showSelectAll != 0) {
                    Object selectAllIcon = MenuKeys.SELECT_ALL;
                    String string = resources3.getString(android.R.string.selectAll);
                    menuBuilder2.add(new MenuAction(selectAllIcon, string, android.R.attr.actionModeSelectAllDrawable, selectAllLayout));
                }
                // Autofill is offered only from API 26, where the platform autofill framework
                // exists, and only for a collapsed selection with j() true.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextMenuItem autofill5 = ContextMenuItem.Autofill;
                    int showAutofill = receiver.j() && SaverLong.isCollapsed(receiver.n().selection) ? 1 : 0;
                    androidx.compose.foundation.text.selection.u1_2 autofillAction = new androidx.compose.foundation.text.selection.u1_2(receiver, 2);
                    Resources resources4 = context.getResources();
                    androidx.compose.foundation.layout.e1_2 autofillLayout = new androidx.compose.foundation.layout.e1_2(1, autofillAction, null);
                    if (showAutofill != 0) {
                        Object autofillIcon = autofill5.key;
                        String string = resources4.getString(autofill5.labelRes);
                        int autofillId = autofill5.iconAttr;
                        menuBuilder2.add(new MenuAction(autofillIcon, string, autofillId, autofillLayout));
                    }
                }
                menuBuilder2.add(divider);
                return Unit.INSTANCE;
            }
            case 3: {
                ScrollState receiver = (ScrollState) this.receiver;
                Deferred deferred = (Deferred) this.arg1;
                ScrollConsumer consumer = (ScrollConsumer) this.arg2;
                float floatValue = (Float) input;
                float sign;
                if (receiver.reversed) {
                    sign = 1.0F;
                } else {
                    sign = -1.0F;
                }
                // The sign is applied on the way in and again on the result, so consumed uses the
                // same sign convention as the input.
                float signed = sign * floatValue;
                FlingPhysics physics = receiver.physics;
                float consumed = physics.toVelocity(physics.toPosition(consumer.consume(physics.toPosition(physics.toTime(signed))))) * sign;
                // A step consumed only partly ends the animation by failing the deferred with a
                // cancellation. For example, asking for 10 and consuming 4 cancels it; an equal
                // magnitude does not.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    deferred.completeExceptionally(CoroutineLauncher.newCancellation("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")", null));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ScrollMetrics receiver = (ScrollMetrics) this.receiver;
                FlingAnimationImpl fling = (FlingAnimationImpl) this.arg1;
                ScrollMetrics metrics = (ScrollMetrics) this.arg2;
                ScrollFrame frame = (ScrollFrame) input;
                // delta must be taken before receiver.offset is overwritten on the next line. For
                // example, a previous offset of 40 and an animated value of 52 give a delta of 12.
                float delta = ((Number) frame.animatedValue.getValue()).floatValue() - receiver.offset;
                float flung = fling.flingStep(delta);
                receiver.offset = ((Number) frame.animatedValue.getValue()).floatValue();
                metrics.offset = ((Number) frame.converter.convertToFloat().invoke(frame.velocity)).floatValue();
                // The frame is stopped when the fling step used more than half a pixel less or
                // more than asked. For example, a delta of 12 with 8 used differs by 4, so running
                // is set false and the animation is cancelled.
                if (Math.abs(delta - flung) > 0.5F) {
                    frame.running.setValue(Boolean.FALSE);
                    frame.canceller.cancel();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                NavController receiver = (NavController) this.receiver;
                String routeName = (String) this.arg1;
                Function4 body = (Function4) this.arg2;
                RouteContext routeContext = (RouteContext) input;
                Intrinsics.checkNotNullParameter(routeContext, "backStackEntry");
                RouteContent routeContent = new RouteContent(routeContext, receiver, routeName, body, 1);
                ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2147302992, true, routeContent);
                // The entry key is the string form of the route context, so contexts with equal
                // strings share a key.
                String key = routeContext.toString();
                kotlin.collections.x_2 empty = kotlin.collections.x_2.i;
                return new NavEntry(routeContext, key, empty, content);
            }
            case 6: {
                Set receiver = (Set) this.receiver;
                ArrayList list = (ArrayList) this.arg1;
                DisposableHandle handle = (DisposableHandle) this.arg2;
                Intrinsics.checkNotNullParameter((ComposableScope) input, "$this$DisposableEffect");
                // Release keys that are no longer present, then remember the current ones.
                for (Object key : kotlin.collections.d0_2.q(receiver, (Iterable) kotlin.collections.r_2.F0(list))) {
                    handle.release(key);
                }
                // Cleared only after the release loop, which needs the old keys. Afterwards the
                // set holds exactly the distinct elements of list.
                receiver.clear();
                receiver.addAll(list);
                // The returned handle has nothing to release on disposal; releasing happened
                // above.
                return new NoOpHandle();
            }
            case 7: {
                ValueState receiver = (State) this.receiver;
                ArrayList list = (ArrayList) this.arg1;
                Object extra = this.arg2;
                androidx.compose.ui.layout.c2_2 scope = (androidx.compose.ui.layout.c2_2) input;
                // scope.i stays true only while the placements run, list first and then extra. If
                // a placement throws, it is not reset.
                scope.i = true;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ((PlacementAction) list.get(index)).place(scope);
                }
                int size1 = ((Collection) extra).size();
                for (int index = 0; index < size1; index++) {
                    ((PlacementAction) ((List) extra).get(index)).place(scope);
                }
                scope.i = false;
                receiver.getValue();
                return Unit.INSTANCE;
            }
            case 8: {
                String receiver = (String) this.receiver;
                String localPath = (String) this.arg1;
                String sourceId = (String) this.arg2;
                DatabaseConnection connection = (DatabaseConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                DatabaseCursor cursor = connection.prepare("\n        UPDATE media SET\n            scrapeStatus = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    // Parameters are 1-based: 1 is the new scrapeStatus, 2 and 3 are the row
                    // match.
                    cursor.bindText(1, receiver);
                    cursor.bindText(2, localPath);
                    cursor.bindText(3, sourceId);
                    // Stepping the cursor executes the update. It changes zero rows silently when
                    // no media row matches localPath and sourceId, and the cursor is closed even
                    // on failure.
                    cursor.moveToNext();
                } finally {
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ScopeCoordinator receiver = (ScopeCoordinator) this.receiver;
                MediaSourceEntity entity = (MediaSourceEntity) this.arg1;
                String requestId = (String) this.arg2;
                Throwable cause = (Throwable) input;
                StateFlowHolder states = receiver.sourceStates;
                Object value;
                // Atomically drop this source's entry from the state map.
                while (!states.compareAndSet(value = states.getValue(), kotlin.collections.e0_2.F((Map) value, entity.getId()))) {
                }
                ScopeScanGate gate = receiver.gate;
                String id = entity.getId();
                Intrinsics.checkNotNullParameter(id, "sourceId");
                synchronized (gate.lock) {
                    // The reservation is released only if it still belongs to this requestId. A
                    // newer request for the same source keeps its reservation, and
                    // onReservationsChanged runs under the lock only when something was removed.
                    if (Intrinsics.areEqual(gate.reservations.get(id), requestId)) {
                        gate.reservations.remove(id);
                        gate.onReservationsChanged();
                        Timber.Forest.i("[ScopeScan][Gate] reservation released requestId=%s sourceId=%s", requestId, id);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                KeyValuePair[] pairs = new KeyValuePair[2];
                Object[] args = new Object[2];
                LinkTarget receiver = (LinkTarget) this.receiver;
                CategoryBuilder category = (CategoryBuilder) this.arg1;
                Server server = (Server) this.arg2;
                LinkBuilder link = (LinkBuilder) input;
                kotlin.reflect.n_2[] properties = EditServerScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(link, "$this$link");
                link.title = receiver.name;
                link.icon = com.garretec.tv.R.drawable.ic_user;
                // lastUsed is epoch milliseconds, shown in the device time zone as a medium date
                // and a short time.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(receiver.lastUsed), ZoneId.systemDefault());
                Context context = category.context;
                args[0] = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                args[1] = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                link.summary = context.getString(com.garretec.tv.R.string.lbl_user_last_used, args);
                UUID serverId = server.id;
                // The arguments bundle carries both ids so EditUserScreen gets the server and the
                // user.
                pairs[0] = new KeyValuePair("server_uuid", serverId);
                UUID userId = receiver.id;
                pairs[1] = new KeyValuePair("user_uuid", userId);
                Bundle bundle = androidx.media3.session.legacy.n_2.j(pairs);
                link.destination = Reflection.factory.createKotlinClass(EditUserScreen.class);
                link.arguments = bundle;
                return Unit.INSTANCE;
            }
            case 11: {
                ApiClient receiver = (ApiClient) this.receiver;
                androidx.lifecycle.z_2 lifecycle = (androidx.lifecycle.z_2) this.arg2;
                ResultHandler.Listener listener = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(listener, "$this$playbackPlugin");
                listener.onSuccess(new Plugin());
                // One reporter instance is shared by the reporter registration and
                // RemoteControlService, so both see the same playback state.
                PlaybackReporter reporter = new PlaybackReporter();
                listener.onCancel(reporter);
                listener.onCancel(new RemoteControlService(receiver, reporter, lifecycle));
                listener.onCancel(new LyricsSection());
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 receiver = (Function1) this.receiver;
                State valueState = (State) this.arg1;
                State valueState1 = (State) this.arg2;
                AnnotatedText annotated = (AnnotatedText) input;
                valueState.setValue(annotated);
                // Compared before valueState1 is updated; the callback fires only when the text
                // string changed, so selection-only changes do not call receiver.
                boolean same = Intrinsics.areEqual((String) valueState1.getValue(), annotated.state.text);
                SaveableState saved = annotated.state;
                valueState1.setValue(saved.text);
                if (!same) {
                    receiver.invoke(saved.text);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                NoMeasure none = NoMeasure.NONE;
                CursorState receiver = (CursorState) this.receiver;
                long valueSelection = ((AnnotatedText) this.arg1).selection;
                TextLayoutScope scope = (TextLayoutScope) this.arg2;
                CanvasDrawScope drawScope = (CanvasDrawScope) input;
                TextLayoutEntry entry = receiver.currentLayout();
                if (entry != null) {
                    DrawCanvas canvas = drawScope.drawContext().canvas();
                    long selectionRange = ((SaverLong) receiver.selectionRange.getValue()).packed;
                    long highlightRange = ((SaverLong) receiver.highlightRange.getValue()).packed;
                    TextLayout layout = entry.layout;
                    TextPainter painter = layout.painter;
                    ParagraphStyle paragraph = layout.input;
                    androidx.media3.exoplayer.z1_2 paint = receiver.paint;
                    long highlightColor = receiver.highlightColor;
                    // Highlight priority: a live selection range, then the highlight range, then
                    // the value's own selection. At most one range is painted, and a range that
                    // maps to equal offsets paints nothing.
                    if (!SaverLong.isCollapsed(selectionRange)) {
                        paint.h(highlightColor);
                        int start = scope.mapOffset(SaverLong.startOf(selectionRange));
                        int end = scope.mapOffset(SaverLong.endOf(selectionRange));
                        if (start != end) {
                            canvas.drawPath(layout.rangePath(start, end), paint);
                        }
                    } else if (!SaverLong.isCollapsed(highlightRange)) {
                        long paintColor = paragraph.style.color();
                        PointHolder point = new PointHolder(paintColor);
                        if (paintColor == 16L) {
                            point = null;
                        }
                        long highlightBase;
                        if (point != null) {
                            highlightBase = point.value;
                        } else {
                            highlightBase = PointHolder.UNSPECIFIED;
                        }
                        // The highlight uses the text color at a fifth of its alpha. For example,
                        // an alpha of 1.0 becomes 0.2.
                        paint.h(PointHolder.withAlpha(highlightBase, PointHolder.alphaOf(highlightBase) * 0.2F));
                        int start = scope.mapOffset(SaverLong.startOf(highlightRange));
                        int end = scope.mapOffset(SaverLong.endOf(highlightRange));
                        if (start != end) {
                            canvas.drawPath(layout.rangePath(start, end), paint);
                        }
                    } else if (!SaverLong.isCollapsed(valueSelection)) {
                        paint.h(highlightColor);
                        int start = scope.mapOffset(SaverLong.startOf(valueSelection));
                        int end = scope.mapOffset(SaverLong.endOf(valueSelection));
                        if (start != end) {
                            canvas.drawPath(layout.rangePath(start, end), paint);
                        }
                    }
                    int drawCursor;
                    if (layout.hasOverflow() && paragraph.overflow != 3) {
                        drawCursor = 1;
                    } else {
                        drawCursor = 0;
                    }
                    // The canvas is saved and clipped to the layout bounds only on this path. The
                    // finally below restores only when this save happened, so save and restore
                    // stay paired even if painting throws.
                    if (drawCursor != 0) {
                        long caret = layout.size;
                        long hi = Float.floatToRawIntBits((int) (caret >> 32));
                        // layout.size holds the width in the high 32 bits and the height in the
                        // low 32 bits, as integers. Each is converted to float bits to form the
                        // rect corner. For example, 200 by 50 clips to 0,0 to 200,50.
                        RectHolder rect = Rects.toRect(0L, Float.floatToRawIntBits((int) (caret & 0xffffffffL)) & 0xffffffffL | hi << 32);
                        canvas.save();
                        canvas.clipRect(rect);
                    }
                    SpanStyle spanStyle = paragraph.style.spanStyle;
                    RadiusHolder radius = spanStyle.decoration;
                    Measure measure = spanStyle.foreground;
                    // Missing decoration, shadow or draw style fall back to NONE, NONE and fill,
                    // so the painters never receive null for these.
                    RadiusHolder radiusOrDefault = radius == null ? RadiusHolder.NONE : radius;
                    ShadowStyle shadow = spanStyle.shadow;
                    ShadowStyle shadowOrDefault = shadow == null ? ShadowStyle.NONE : shadow;
                    DrawStyle drawStyle = spanStyle.drawStyle;
                    if (drawStyle == null) {
                        drawStyle = FillStyle.INSTANCE;
                    }
                    try {
                        Brush brush = measure.brush();
                        if (brush != null) {
                            // When measure is NONE, a brush paints at full alpha and a color paint
                            // uses the unspecified color.
                            TextPainter.paintWithBrush(painter, canvas, brush, measure != none ? measure.alpha() : 1.0F, shadowOrDefault, radiusOrDefault, drawStyle);
                        } else {
                            TextPainter.paintWithColor(painter, canvas, measure != none ? measure.color() : PointHolder.UNSPECIFIED, shadowOrDefault, radiusOrDefault, drawStyle);
                        }
                    } finally {
                        if (drawCursor != 0) {
                            canvas.restore();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                FlagHolder receiver = (FlagHolder) this.receiver;
                SaverItem previous = (SaverItem) this.arg1;
                SpanStyle spanStyle = (SpanStyle) this.arg2;
                SaverItem current = (SaverItem) input;
                SaverItem result;
                if (receiver.value) {
                    Object value = current.item;
                    int end = current.end;
                    int start = current.start;
                    // The flag comes from the previous call: once an item equal to previous has
                    // been seen, the next item is replaced if it is a SpanStyle covering the same
                    // range. For example, previous (2,5) followed by a SpanStyle at (2,5) gets
                    // swapped.
                    if (value instanceof SpanStyle && start == previous.start && end == previous.end) {
                        SpanStyle spanStyle1 = spanStyle == null ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : spanStyle;
                        result = new SaverItem(start, end, spanStyle1);
                    } else {
                        result = current;
                    }
                } else {
                    result = current;
                }
                // Set after the choice, so equality with previous only affects the following item.
                receiver.value = previous.equals(current);
                return result;
            }
            case 15: {
                androidx.room.b_2 receiver = (androidx.room.b_2) this.receiver;
                Function1 callback = (Function1) this.arg1;
                ObjectHolder details = (ObjectHolder) this.arg2;
                List list = (List) input;
                InputSession session = (InputSession) details.value;
                AnnotatedText annotated = receiver.s(list);
                // The IME session may be absent. The new text is pushed to it only when present,
                // but the callback always receives it.
                if (session != null) {
                    session.updateState(null, annotated);
                }
                callback.invoke(annotated);
                return Unit.INSTANCE;
            }
            case 16:
                return handleSelectionAction(input);
            case 17:
                return DeviceProfileBuilder.a((String) this.receiver, (SubtitleDeliveryMethod) this.arg1, (String) this.arg2, (SubtitleProfileBuilder) input);
            case 18: {
                KeyedEntry receiver = (KeyedEntry) this.receiver;
                Object key = this.arg1;
                EntryContent content = (EntryContent) this.arg2;
                ComposableScope scope = (ComposableScope) input;
                SlotTable table = receiver.slots;
                // Keys must be unique among live entries; a second use throws before any state
                // changes.
                if (table.contains(key)) {
                    String message = ("Key " + key + " was used multiple times ").toString();
                    throw new IllegalArgumentException(message);
                }
                // The key is removed from stale before it is stored, so an entry reused in this
                // pass is not treated as stale.
                receiver.stale.remove(key);
                table.put(key, content);
                return new ScopedDisposable(receiver, key, content, 0);
            }
            case 19: {
                androidx.lifecycle.x_2 receiver = (androidx.lifecycle.x_2) this.receiver;
                ObservedEntry entry = (ObservedEntry) this.arg1;
                Function1 callback = (Function1) this.arg2;
                ComposableScope scope = (ComposableScope) input;
                ObjectHolder details = new ObjectHolder(0);
                EffectObserver observer = new EffectObserver(entry, details, callback);
                receiver.b().a(observer);
                return new ScopedDisposable(receiver, observer, details, 1);
            }
            case 20: {
                MenuData receiver = (MenuData) this.receiver;
                Context context = (Context) this.arg1;
                MenuState state = (MenuState) this.arg2;
                PopupMenuBuilder menuLayout = (PopupMenuBuilder) input;
                Object items = receiver.components;
                int size = ((Collection) items).size();
                for (int index = 0; index < size; index++) {
                    MenuComponent entry = (MenuComponent) ((List) items).get(index);
                    if (entry instanceof MenuAction) {
                        MenuAction action = (MenuAction) entry;
                        ImportFailure icon = new ImportFailure(28, action);
                        ComposableLambda content;
                        // An icon of 0 means the item has no icon content.
                        if (action.icon == 0) {
                            content = null;
                        } else {
                            MenuIconContent iconContent = new MenuIconContent(0, action);
                            content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1930700965, true, iconContent);
                        }
                        PopupMenuBuilder.item(menuLayout, icon, content, new ItemClickHandler(11, action, state), 6);
                    } else if (entry instanceof MenuTextItem) {
                        // Text items are shown only from API 28; on older versions they are
                        // skipped. Component types other than these three are ignored.
                        if (Build.VERSION.SDK_INT >= 28) {
                            MenuItems.addTextItem(menuLayout, context, (MenuTextItem) entry);
                        }
                    } else if (entry instanceof MenuSeparator) {
                        menuLayout.entries.add(PopupEntry.DIVIDER);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                BackEventState receiver = (BackEventState) this.receiver;
                BackEventHandler handler = (BackEventHandler) this.arg1;
                MediaResourceHub hub = (MediaResourceHub) this.arg2;
                ComposableScope scope = (ComposableScope) input;
                // A state accepts only one handler; registering again while one is set throws. The
                // handler is set before it is queued with the hub.
                if (receiver.handler != null) {
                    String message = ("NavigationEventState '" + receiver + "' is already registered with a NavigationEventHandler '" + handler + "'.").toString();
                    throw new IllegalArgumentException(message);
                }
                receiver.handler = handler;
                MediaResourceHub.enqueueHandler(hub, handler);
                return new CleanupTask(9, handler, receiver);
            }
            case 22: {
                NavController receiver = (NavController) this.receiver;
                BackStack stack = receiver.backStack;
                ValueState legacyFlag = (State) this.arg1;
                ValueState rootFlag = (State) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Returns false, leaving back to the caller, when the flag is false or only the
                // root remains. Returns true only after an actual pop.
                if (!(Boolean) legacyFlag.getValue()) {
                    Timber.Forest.i("[PelroBexPilot][L1] route back delegated to Legacy reason=".concat(reason));
                } else if (stack.size() <= 1) {
                    Timber.Forest.i(StringBuilders.concat("[PelroBexPilot][L1] route back ignored at root route=", (String) rootFlag.getValue(), " reason=", reason));
                } else {
                    String value = (String) rootFlag.getValue();
                    // The route name is read before popping, so the log shows where back came
                    // from. The new last stack entry, or "none", shows where it went.
                    receiver.popBackStack();
                    Logger2 logger = Loggers.NOP;
                    RouteContext previous = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(stack);
                    logger.log(StringBuilders.builder("[PelroBexPilot][L1] route back handled from=", value, " to=", previous != null ? previous.route : "none", " reason=").append(reason).toString());
                    flagValue = true;
                }
                return flagValue;
            }
            // Every kind other than 0 to 22, including negative values, runs this body.
            default: {
                ValueState receiver = (State) this.receiver;
                ValueState legacyFlag = (State) this.arg1;
                BoxModifierScope focusScope = (BoxModifierScope) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                String value = (String) receiver.getValue();
                Function1 value1 = (Function1) legacyFlag.getValue();
                boolean accepted;
                // The explicit handler wins when present and returns true. Otherwise focus falls
                // back to the content host.
                if (value1 != null && (Boolean) value1.invoke(reason)) {
                    accepted = true;
                } else {
                    accepted = false;
                }
                Logger2 logger = Loggers.NOP;
                logger.log("[PelroBexPilot][L1] explicit default entry request result=" + accepted + " entry=" + (value == null ? "none" : value) + " reason=" + reason);
                if (!accepted) {
                    Object outcome;
                    try {
                        // The return value of tryFocus is ignored: the fallback counts as accepted
                        // when it does not throw. The success log is written only after it
                        // returns.
                        BoxModifierScope.tryFocus(focusScope);
                        logger.log("[PelroBexPilot][L1] default entry fallback to content host reason=".concat(reason));
                        outcome = Boolean.TRUE;
                    } catch (Throwable error) {
                        outcome = AppUtils.wrapFailure(error);
                    }
                    // A failed fallback is logged and reported as false, never thrown.
                    Throwable failure = Result.exceptionOf(outcome);
                    if (failure != null) {
                        Timber.Forest.w(failure, "[PelroBexPilot][L1] default entry fallback failed reason=".concat(reason));
                        outcome = Boolean.FALSE;
                    }
                    if ((Boolean) outcome) {
                        flagValue = true;
                    }
                } else {
                    flagValue = true;
                }
                return flagValue;
            }
            }
        } catch (Throwable invoked) {
            // rethrow never returns normally; writing "throw rethrow(...)" only tells the compiler
            // this path ends, so any exception from a body leaves invoke unchanged and unwrapped.
            throw rethrow(invoked);
        }
    }

    /**
     * Kind 0: the entry list, indexer and font are kept for the focus request.
     */
    public DispatchLambda(ComposableScope scope, List items, EntryList indexer, FontSettings font) {
        this.kind = 0;
        this.receiver = items;
        this.arg1 = indexer;
        this.arg2 = font;
    }

    /**
     * Kind 7: the state, the first placements and the extra placements, placed in that order.
     */
    public DispatchLambda(State receiver, ArrayList list, List list1, boolean flag) {
        this.kind = 7;
        this.receiver = receiver;
        this.arg1 = list;
        this.arg2 = list1;
    }

    /**
     * General form: kind picks the body in invoke, and the three values must have the types that
     * body casts them to.
     */
    public DispatchLambda(Object receiver, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Kind 4, the fling frame: the offset holder, fling and velocity holder are kept in that
     * order.
     */
    public DispatchLambda(ScrollMetrics receiver, FlingAnimationImpl fling, ScrollMetrics metrics, ScrollAnimator animator) {
        this.kind = 4;
        this.receiver = receiver;
        this.arg1 = fling;
        this.arg2 = metrics;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
