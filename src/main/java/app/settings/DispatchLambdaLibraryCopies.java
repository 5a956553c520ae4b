/*
 * Library code that stood in DispatchLambda (the constructors that only these kinds use, the private
 * handleSelectionAction of kind 16 and the cases of invoke below), moved here whole (NOTES item 14). None of
 * it is the app's own: the project constructs DispatchLambda only with kinds 6, 9, 11, 22 and 23 (the default
 * branch); kind 2's only caller is LambdaDispatcher's selection toolbar and kind 15's is SettingsTaskHandler's
 * text input session, both library code. In the build the libraries run their own classes. Kept out of the
 * build (build/excluded.txt) as a copy:
 * - kinds 1, 2, 12, 13, 14, 15, 16: Compose foundation text (selection handle drag, the selection context menu,
 *   BasicTextField's value-change callback and cursor/highlight drawing, AnnotatedString span merging, the IME
 *   input session update, TextFieldKeyInput's edit actions)
 * - kinds 3, 4: Compose foundation scrolling (animateScrollBy step, the fling frame of ScrollingLogic)
 * - kind 7: Compose ui layout placement of a measured list
 * - kind 18: Compose runtime saveable's SaveableStateHolder registration
 * - kind 19: lifecycle-runtime-compose's lifecycle effect observer
 * - kind 20: Compose foundation's context-menu popup items
 * - kind 21: navigationevent-compose's handler registration
 */
package app.settings;

import android.content.res.Resources;
import android.os.Build;
import app.animation.ScrollFrame;
import app.collection.ItemList;
import app.collection.SlotTable;
import app.combined.MultiTypeHolder;
import app.compose.pipeline.FlingAnimationImpl;
import app.compose.pipeline.FlingPhysics;
import app.compose.pipeline.ScrollAnimationState;
import app.compose.pipeline.ScrollAnimator;
import app.compose.pipeline.ScrollConsumer;
import app.compose.pipeline.ScrollState;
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
import app.internal.ObjectHolder;
import app.internal.ScrollMetrics;
import app.lang.IllegalStateException;
import app.layout.PlacementAction;
import app.lifecycle.EffectObserver;
import app.lifecycle.ObservedEntry;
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
import app.pointer.PointerChange;
import app.popup.PopupEntry;
import app.popup.PopupMenuBuilder;
import app.saveable.EntryContent;
import app.saveable.KeyedEntry;
import app.saveable.ScopedDisposable;
import app.shapes.Rects;
import app.tasks2.ContextMenuItem;
import app.tasks2.CursorState;
import app.tasks2.EditAction;
import app.tasks2.ItemClickHandler;
import app.tasks2.TextFieldController;
import app.tasks2.TextLayoutEntry;
import app.tasks2.TextLayoutHolder;
import app.tasks2.UndoStack;
import app.ui.CleanupTask;
import app.update.LambdaDispatcher;
import java.util.Collection;

    /**
     * Kind 3 constructor: the scroll state, the deferred and the consumer go into receiver, arg1
     * and arg2, the order in which the kind 3 branch of invoke casts them back.
     */
    public DispatchLambda(ScrollState receiver, ScrollAnimationState animationState, Deferred deferred, ScrollConsumer consumer) {
        this.kind = 3;
        this.receiver = receiver;
        this.arg1 = deferred;
        this.arg2 = consumer;
    }

    /**
     * Runs the edit action in receiver against the selection state passed as input. The controller
     * in arg1 serves clipboard, edit lists and undo, and the flag in arg2 carries the boolean
     * result of single-line Enter and Tab. Ordinals 0 to 48 each have a branch, any other ordinal
     * throws IllegalStateException, and every handled ordinal returns Unit.
     */
    private final Object handleSelectionAction(Object input) {
        EditAction action = (EditAction) this.receiver;
        TextFieldController controller = (TextFieldController) this.arg1;
        FlagHolder flag = (FlagHolder) this.arg2;
        androidx.compose.foundation.text.selection.f1_2 selection = (androidx.compose.foundation.text.selection.f1_2) input;
        // Ordinals 27 to 42 repeat earlier moves and then call selection.p(): 27 and 28 call i()
        // and m() directly, 29 to 34 match 10, 11, 13, 14, 15 and 16, 35 and 36 match 3 and 2, and
        // 37 to 42 match 4 to 9.
        int ordinal = action.ordinal();
        // pending stays null unless ordinal 46 or 47 actually moves a state between the lists, and
        // onCommit is called only when it is set.
        AnnotatedText pending = null;
        switch (ordinal) {
            case 0:
                // Clearing selection.e.a comes before the empty-text check, so it is cleared even
                // when the text is empty and nothing else changes.
                selection.e.a = null;
                if (selection.g.text.length() > 0) {
                    // A collapsed range calls i(); otherwise the range collapses onto an end
                    // chosen by f(). For the range 2 to 5 this gives q(2, 2) when f() is true and
                    // q(5, 5) when it is false.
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
                    // Mirror of ordinal 0: a collapsed range calls m(), and a wider range
                    // collapses onto the opposite end, so 2 to 5 gives q(5, 5) when f() is true
                    // and q(2, 2) otherwise.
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
                // text and text2 are the same string, so the inner length checks repeat the outer
                // one. f() true picks d() and false picks e(), and a null Number from either
                // leaves the selection as it was.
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
                break;
            }
            case 3: {
                androidx.compose.foundation.text.selection.x1_2 state = selection.e;
                state.a = null;
                SaveableState saved = selection.g;
                String text = saved.text;
                String text2 = saved.text;
                // Mirror of ordinal 2: f() true picks e() and false picks d(), with the same
                // handling of a null Number.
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
                // Moves to g(layout, -1) only when the text is non-empty and selection.c holds a
                // layout; with no layout the action does nothing. Ordinal 11 passes 1 instead.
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
            // Ordinals 12 and 48 change nothing and still return Unit.
            case 12:
            case 48:
                break;
            case 13:
                // Works like 10 and 11 but through h with the layout entry in selection.i,
                // stepping -1 here and 1 in ordinal 14; a null entry skips the move.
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
                    // Puts a collapsed caret at offset 0, and only when the text is non-empty.
                    selection.q(0, 0);
                    break;
                }
                break;
            case 16: {
                selection.e.a = null;
                SaveableState saved = selection.g;
                if (saved.text.length() > 0) {
                    // Collapses at the text length, so "abc" gives q(3, 3), after the last
                    // character.
                    int length = saved.text.length();
                    selection.q(length, length);
                    break;
                }
                break;
            }
            case 17: {
                // Ordinals 17, 18 and 19 hand copy, paste and cut to the controller's editor with
                // no text or selection check here.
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
                // Ordinals 20 to 25 ask selection.a for an edit list, built with LambdaDispatcher
                // kinds 6 to 11 in step; a null list means no edit, and the controller is not
                // touched.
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
                    // Selects the whole text, so "abc" gives q(0, 3); empty text leaves the
                    // selection alone.
                    selection.q(0, saved.text.length());
                    break;
                }
                break;
            }
            case 27:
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
                // Unlike ordinal 10, selection.p() runs here even when the text is empty or no
                // layout is held; the same holds for 30 to 34.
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
                    // The low 32 bits of the packed range become the offset: packed
                    // 0x0000000200000005 yields 5 and q(5, 5).
                    int index = (int) (packed & 0xffffffffL);
                    selection.q(index, index);
                }
                break;
            case 44: {
                // Multi-line fields insert a newline as one TextInsertion edit. Single-line fields
                // instead run the controller's actionId through the current layout's actions and
                // store the boolean result in flag.
                if (!controller.singleLine) {
                    controller.applyEdits(kotlin.collections.CollectionsKt.listOf(new TextInsertion("\n", 1)));
                } else {
                    TextLayoutHolder layoutStore = controller.state.layoutHolder;
                    int actionId = controller.actionId;
                    flag.value = layoutStore.layout.actions.perform(actionId);
                }
                break;
            }
            case 45:
                // Multi-line fields insert a tab; single-line fields insert nothing and set flag
                // to false.
                if (!controller.singleLine) {
                    controller.applyEdits(kotlin.collections.CollectionsKt.listOf(new TextInsertion("\t", 1)));
                } else {
                    flag.value = false;
                }
                break;
            case 46: {
                // Undo first records a snapshot of the current text, selection and h state onto
                // the stack. It then pops only when the head has a next node, so the stack always
                // keeps its last node and an undo with a single entry commits nothing.
                UndoStack undo = controller.undo;
                if (undo != null) {
                    undo.record(AnnotatedText.snapshot(selection.h, selection.g, selection.f, 4));
                }
                UndoStack undo1 = controller.undo;
                if (undo1 != null) {
                    // Nodes are MultiTypeHolder links whose primary is the next node and whose
                    // secondary is the AnnotatedText; the popped node's text moves to the front of
                    // the redo list.
                    MultiTypeHolder top = undo1.undoHead;
                    if (top != null) {
                        MultiTypeHolder next = (MultiTypeHolder) top.primary;
                        if (next != null) {
                            undo1.undoHead = next;
                            // charCount drops by the popped text's length: 10 minus a popped "abc"
                            // gives 7.
                            undo1.charCount -= ((AnnotatedText) top.secondary).state.text.length();
                            AnnotatedText popped = (AnnotatedText) top.secondary;
                            MultiTypeHolder redo = undo1.redoHead;
                            undo1.redoHead = new MultiTypeHolder(21, redo, popped);
                            // The new head's text is the state to restore, and it is handed to
                            // onCommit below.
                            pending = (AnnotatedText) next.secondary;
                        }
                    }
                    if (pending != null) {
                        // onCommit runs after both lists and charCount are already updated.
                        controller.onCommit.invoke(pending);
                    }
                }
                break;
            }
            case 47: {
                // Redo takes no snapshot; it moves the redo head back onto the undo list and adds
                // its length back, so 7 plus a redone "abc" gives 10. An empty redo list commits
                // nothing.
                UndoStack undo = controller.undo;
                if (undo != null) {
                    MultiTypeHolder redo = undo.redoHead;
                    if (redo != null) {
                        undo.redoHead = (MultiTypeHolder) redo.primary;
                        AnnotatedText popped = (AnnotatedText) redo.secondary;
                        MultiTypeHolder top = undo.undoHead;
                        undo.undoHead = new MultiTypeHolder(21, top, popped);
                        int count = undo.charCount;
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
                throw new IllegalStateException();
        }
        return Unit.INSTANCE;
    }

            /**
             * Kind 1: when receiver.g accepts the pointer position with the adjustment, the change
             * is consumed and flag is set true. A rejected change leaves both untouched, and flag
             * is never reset here.
             */
            case 1: {
                androidx.compose.foundation.text.selection.o_2 receiver = (androidx.compose.foundation.text.selection.o_2) this.receiver;
                androidx.compose.foundation.text.selection.e0_2 adjustment = (androidx.compose.foundation.text.selection.e0_2) this.arg1;
                FlagHolder flag = (FlagHolder) this.arg2;
                PointerChange change = (PointerChange) input;
                if (receiver.g(change.position, adjustment)) {
                    change.consume();
                    flag.value = true;
                }
                return Unit.INSTANCE;
            }
            /**
             * Kind 2 builds the selection context menu in the order divider, cut, copy, paste,
             * select all, autofill, divider. Each item is added only when its condition holds, but
             * its action objects are built either way.
             */
            case 2: {
                androidx.compose.foundation.text.selection.q1_2 receiver = (androidx.compose.foundation.text.selection.q1_2) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.arg1;
                Context context = (Context) this.arg2;
                MenuScope menu = (MenuScope) input;
                ItemList menuBuilder = menu.items;
                ItemList menuBuilder2 = menu.items;
                MenuSeparator divider = MenuSeparator.INSTANCE;
                menuBuilder.add(divider);
                ContextMenuItem autofill = ContextMenuItem.Autofill;
                // Cut needs a non-collapsed selection, j() true and a non-null receiver.h. Copy
                // drops the j() check, and paste instead needs j(), the value in receiver.y and
                // receiver.h.
                int showCut = !SaverLong.isCollapsed(receiver.n().selection) && receiver.j() && receiver.h != null ? 1 : 0;
                androidx.compose.foundation.text.selection.i1_2 cutAction = new androidx.compose.foundation.text.selection.i1_2(receiver, null, 1);
                // Each ScopeAction pairs the coroutine scope with an i1_2 action, built with 1 for
                // cut, 2 for copy and 3 for paste.
                ScopeAction cutScope = new ScopeAction(scope, cutAction);
                Resources resources = context.getResources();
                androidx.compose.foundation.layout.e1_2 cutLayout = new androidx.compose.foundation.layout.e1_2(1, cutScope, null);
                if (showCut != 0) {
                    Object cutIcon = MenuKeys.CUT;
                    // Labels come from the platform's android.R strings and icons from its
                    // action-mode drawable attributes, so they follow the device's language and
                    // theme.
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
                // Select all is hidden only when the whole text is already selected. For
                // example, with "abc" the range 0 to 3 hides it, and a collapsed caret shows it.
                int showSelectAll = SaverLong.endOf(receiver.n().selection) - SaverLong.startOf(receiver.n().selection) != receiver.n().state.text.length() ? 1 : 0;
                androidx.compose.foundation.text.selection.u1_2 selectAllAction = new androidx.compose.foundation.text.selection.u1_2(receiver, 0);
                androidx.compose.foundation.text.selection.u1_2 selectAllAction1 = new androidx.compose.foundation.text.selection.u1_2(receiver, 1);
                Resources resources3 = context.getResources();
                // The select-all layout gets two u1_2 actions, built with 1 and 0, while the other
                // items get a single action and null.
                androidx.compose.foundation.layout.e1_2 selectAllLayout = new androidx.compose.foundation.layout.e1_2(1, selectAllAction1, selectAllAction);
                if (showSelectAll != 0) {
                    Object selectAllIcon = MenuKeys.SELECT_ALL;
                    String string = resources3.getString(android.R.string.selectAll);
                    menuBuilder2.add(new MenuAction(selectAllIcon, string, android.R.attr.actionModeSelectAllDrawable, selectAllLayout));
                }
                // Autofill is offered only on API 26 and above, and only for a collapsed selection
                // with j() true; its key, label and icon come from ContextMenuItem.Autofill.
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
                // Kind 3 handles one step of an animated scroll, and the input is the requested
                // delta.
                float floatValue = (Float) input;
                float sign;
                // The sign is -1 unless the state is reversed. It is applied before the physics
                // conversions and again after them, so the consumed value comes back in the
                // caller's direction.
                if (receiver.reversed) {
                    sign = 1.0F;
                } else {
                    sign = -1.0F;
                }
                float signed = sign * floatValue;
                FlingPhysics physics = receiver.physics;
                // The delta goes through toTime and then toPosition into consumer.consume, and the
                // consumed amount comes back through toPosition and toVelocity.
                float consumed = physics.toVelocity(physics.toPosition(consumer.consume(physics.toPosition(physics.toTime(signed))))) * sign;
                // A step that consumes less than it asked, in absolute terms, fails the deferred
                // with a cancellation: asking for 10 and consuming 4 gives the message ending
                // "(4.0 < 10.0)".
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
                // Kind 4 runs once per fling frame, and delta is the animated value minus the
                // offset reached on the last frame.
                float delta = ((Number) frame.animatedValue.getValue()).floatValue() - receiver.offset;
                float flung = fling.flingStep(delta);
                // Storing the current animated value makes the next frame's delta only the new
                // increment; metrics receives the frame velocity converted to a float.
                receiver.offset = ((Number) frame.animatedValue.getValue()).floatValue();
                metrics.offset = ((Number) frame.converter.convertToFloat().invoke(frame.velocity)).floatValue();
                // A gap above 0.5 between the frame delta and what flingStep consumed stops the
                // animation and cancels it. A delta of 12 with 11.2 consumed leaves 0.8 and stops;
                // 11.8 consumed leaves 0.2 and the fling goes on.
                if (Math.abs(delta - flung) > 0.5F) {
                    frame.running.setValue(Boolean.FALSE);
                    frame.canceller.cancel();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ValueState receiver = (State) this.receiver;
                ArrayList list = (ArrayList) this.arg1;
                Object extra = this.arg2;
                androidx.compose.ui.layout.c2_2 scope = (androidx.compose.ui.layout.c2_2) input;
                // Kind 7 places every action of the arg1 list and then every action of the arg2
                // list, each in index order, with scope.i true only while they run.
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
                // The state's value is read after placement, and the result is discarded.
                receiver.getValue();
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 receiver = (Function1) this.receiver;
                State valueState = (State) this.arg1;
                State valueState1 = (State) this.arg2;
                AnnotatedText annotated = (AnnotatedText) input;
                valueState.setValue(annotated);
                // Kind 12 stores the new value and compares the old text in valueState1 with the
                // new text before overwriting it. The receiver is called only when the text
                // changed, so moving the cursor in "ab" stores the value but fires no callback.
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
                // Kind 13 draws the field's highlight and then its text; with no current layout
                // entry it draws nothing.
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
                    // Only one range is highlighted: first the selection range state, then the
                    // highlight range state, then the value's own selection. Collapsed ranges are
                    // skipped, and offsets pass through scope.mapOffset, so a range that maps to
                    // equal ends draws nothing.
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
                        // The highlight range is painted in the text color at a fifth of its
                        // alpha, so alpha 1.0 paints at 0.2; a missing color falls back to
                        // PointHolder.UNSPECIFIED.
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
                    // An overflowing layout, unless the paragraph overflow is 3, is clipped to a
                    // rectangle from the origin to the layout size, built from the two 32-bit
                    // halves of layout.size.
                    if (layout.hasOverflow() && paragraph.overflow != 3) {
                        drawCursor = 1;
                    } else {
                        drawCursor = 0;
                    }
                    if (drawCursor != 0) {
                        long caret = layout.size;
                        long hi = Float.floatToRawIntBits((int) (caret >> 32));
                        RectHolder rect = Rects.toRect(0L, Float.floatToRawIntBits((int) (caret & 0xffffffffL)) & 0xffffffffL | hi << 32);
                        canvas.save();
                        canvas.clipRect(rect);
                    }
                    SpanStyle spanStyle = paragraph.style.spanStyle;
                    RadiusHolder radius = spanStyle.decoration;
                    Measure measure = spanStyle.foreground;
                    RadiusHolder radiusOrDefault = radius == null ? RadiusHolder.NONE : radius;
                    ShadowStyle shadow = spanStyle.shadow;
                    ShadowStyle shadowOrDefault = shadow == null ? ShadowStyle.NONE : shadow;
                    DrawStyle drawStyle = spanStyle.drawStyle;
                    if (drawStyle == null) {
                        drawStyle = FillStyle.INSTANCE;
                    }
                    // The restore in finally is guarded by the same drawCursor flag as the save,
                    // so save and restore stay paired even if painting throws.
                    try {
                        // A foreground brush paints with the measure's alpha, and otherwise its
                        // color is used. The NONE measure gives alpha 1 or an unspecified color,
                        // and a null decoration, shadow or draw style falls back to NONE, NONE or
                        // fill.
                        Brush brush = measure.brush();
                        if (brush != null) {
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
                // Kind 14 maps one span item and carries state between calls in receiver.value,
                // which is true when the item seen just before equalled previous.
                if (receiver.value) {
                    Object value = current.item;
                    int end = current.end;
                    int start = current.start;
                    // A SpanStyle item that follows one equal to previous and has previous's start
                    // and end is rebuilt with spanStyle, or with an all-default SpanStyle when
                    // that is null. Every other item passes through. For items [P, S], with P
                    // equal to previous and S over P's range, S comes back carrying spanStyle.
                    if (value instanceof SpanStyle && start == previous.start && end == previous.end) {
                        SpanStyle spanStyle1 = spanStyle == null ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : spanStyle;
                        result = new SaverItem(start, end, spanStyle1);
                    } else {
                        result = current;
                    }
                } else {
                    result = current;
                }
                // The flag is updated after the result is chosen, so it affects only the next
                // item.
                receiver.value = previous.equals(current);
                return result;
            }
            case 15: {
                androidx.room.b_2 receiver = (androidx.room.b_2) this.receiver;
                Function1 callback = (Function1) this.arg1;
                ObjectHolder details = (ObjectHolder) this.arg2;
                List list = (List) input;
                InputSession session = (InputSession) details.value;
                // Kind 15 turns the edit list into a value through receiver.s, pushes it into the
                // input session held in details when there is one, and always passes it to the
                // callback.
                AnnotatedText annotated = receiver.s(list);
                if (session != null) {
                    session.updateState(null, annotated);
                }
                callback.invoke(annotated);
                return Unit.INSTANCE;
            }
            case 16:
                return handleSelectionAction(input);
            case 18: {
                KeyedEntry receiver = (KeyedEntry) this.receiver;
                Object key = this.arg1;
                EntryContent content = (EntryContent) this.arg2;
                ComposableScope scope = (ComposableScope) input;
                SlotTable table = receiver.slots;
                // Kind 18 registers content under a key in the slot table. A key already present
                // throws IllegalArgumentException before anything changes, so key "a" gives "Key a
                // was used multiple times ". Otherwise the key leaves the stale set and is stored.
                if (table.contains(key)) {
                    String message = ("Key " + key + " was used multiple times ").toString();
                    throw new IllegalArgumentException(message);
                }
                receiver.stale.remove(key);
                table.put(key, content);
                // The returned disposable is built with mode 0 and carries the holder, the key and
                // the content.
                return new ScopedDisposable(receiver, key, content, 0);
            }
            case 19: {
                androidx.lifecycle.x_2 receiver = (androidx.lifecycle.x_2) this.receiver;
                ObservedEntry entry = (ObservedEntry) this.arg1;
                Function1 callback = (Function1) this.arg2;
                ComposableScope scope = (ComposableScope) input;
                // Kind 19 gives each call a fresh ObjectHolder, shared by the new EffectObserver
                // and the returned mode 1 disposable, and adds the observer to the object from
                // receiver.b().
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
                // Kind 20 turns each menu component into popup entries in list order. Actions
                // become items, text items are added only on API 28 and above, separators add a
                // divider, and any other type is skipped.
                Object items = receiver.components;
                int size = ((Collection) items).size();
                for (int index = 0; index < size; index++) {
                    MenuComponent entry = (MenuComponent) ((List) items).get(index);
                    if (entry instanceof MenuAction) {
                        MenuAction action = (MenuAction) entry;
                        ImportFailure icon = new ImportFailure(28, action);
                        ComposableLambda content;
                        // An icon id of 0 gives no icon content; any other id gets a composable
                        // lambda that renders the icon.
                        if (action.icon == 0) {
                            content = null;
                        } else {
                            MenuIconContent iconContent = new MenuIconContent(0, action);
                            content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1930700965, true, iconContent);
                        }
                        // Clicks go to an ItemClickHandler built with 11 that holds the action and
                        // the menu state.
                        PopupMenuBuilder.item(menuLayout, icon, content, new ItemClickHandler(11, action, state), 6);
                    } else if (entry instanceof MenuTextItem) {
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
                // Kind 21 lets a state hold one handler. A second registration throws
                // IllegalArgumentException naming the state and the handler; a first one stores
                // the handler, enqueues it in the hub and returns a CleanupTask built with 9 over
                // the handler and the state.
                if (receiver.handler != null) {
                    String message = ("NavigationEventState '" + receiver + "' is already registered with a NavigationEventHandler '" + handler + "'.").toString();
                    throw new IllegalArgumentException(message);
                }
                receiver.handler = handler;
                MediaResourceHub.enqueueHandler(hub, handler);
                return new CleanupTask(9, handler, receiver);
            }
    /**
     * Kind 7 constructor: the state and the two placement lists go into receiver, arg1 and arg2,
     * and the kind 7 branch places arg1 first.
     */
    public DispatchLambda(State receiver, ArrayList list, List list1, boolean flag) {
        this.kind = 7;
        this.receiver = receiver;
        this.arg1 = list;
        this.arg2 = list1;
    }

    /**
     * Kind 4 constructor: the offset holder, the fling and the velocity holder go into receiver,
     * arg1 and arg2, the order in which the kind 4 branch reads them.
     */
    public DispatchLambda(ScrollMetrics receiver, FlingAnimationImpl fling, ScrollMetrics metrics, ScrollAnimator animator) {
        this.kind = 4;
        this.receiver = receiver;
        this.arg1 = fling;
        this.arg2 = metrics;
    }

