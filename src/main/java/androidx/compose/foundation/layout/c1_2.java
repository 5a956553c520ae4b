/*
 * Bundles many small callbacks behind one invoke method: the selector stored at construction picks
 * a branch, which casts the captured object and the argument to the types it needs and returns a
 * result or UnitValue.INSTANCE. Branches cover pointer-event consumption, database wiring and
 * binding query arguments to a statement, recomposer shutdown, crash-report setup, drag scrolling
 * with item prefetch, edit-command and key strings, a stop-word test, saving an address
 * preference, back-press handling and player panel clicks. The only own state is the two final
 * fields, though several branches change the captured object. Selector 4 feeds another c1_2, and
 * anything thrown inside a branch leaves through sneakyThrow unchanged.
 */
package androidx.compose.foundation.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.layout.j2_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.f2_2;

import auth.AuthBackHandler;
import app.ui.callbacks.CallbackDispatcher;
import checks.Failures;
import completion.Completer;
import consumers.Consumer;
import app.coroutine.PanelController;
import core.UnitValue;
import coroutines.Cancellations;
import coroutines.WorkJob;
import driver.Statement;
import editing.CommitTextCommand;
import editing.DeleteAllCommand;
import editing.DeleteSurroundingCommand;
import editing.EditCommand;
import editing.FinishComposingTextCommand;
import editing.MoveCursorCommand;
import editing.SelectCommand;
import editing.SetComposingTextCommand;
import editing.SetSelectionCommand;
import flow.MutableValue;
import functions.UnaryFunction;
import androidx.compose.ui.geometry.Offset;
import images.Image;
import input.ScopeEvent;
import intrinsics.Checks;
import intrinsics.ConstructorMarker;
import intrinsics.IntCounter;
import kotlin.jvm.internal.Reflection;
import intrinsics.Throwables;
import keys.KeyedItem;
import logging.Logger;
import logging.Logs;
import mapping.OffsetMapper;
import panel.PanelActions;
import prefetch.PrefetchScheduler;
import app.remote.DanmakuPrefs;
import app.remote.SubtitlePrefs;
import properties.Delegate;
import app.report.CompositeConverter;
import reporting.ConfigBuilder;
import reporting.ToastConfigBuilder;
import reporting.ToastSender;
import requests.ImageRequest;
import app.media.internal.ElementConsumer;
import runtime.ProviderHolder;
import runtime.RecomposerState;
import runtime.Scheduler;
import runtime.Snapshot;
import app.media.internal.ViewUpdate;
import screen.Dispatch;
import scrolling.DragState;
import scrolling.LayoutInfo;
import scrolling.MeasuredLayout;
import scrolling.Prefetcher;
import scrolling.ScrollItem;
import selection.QueueDrain;
import sqlite.Database;
import strings.Builders;
import app.subtitle.panel.SubtitlePanel;
import tagging.Tagged;
import tasks.PrefetchHandle;
import textlayout.LayoutCache;
import textlayout.LayoutDirection;
import textlayout.LayoutKey;
import app.util.SharedUtils;
import web.Urls;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.telemetry.TelemetryService;
import com.garretec.tv.ui.auth.Pan123AuthActivity;

import app.player.ui2.AudioUiItem;
import player.DanmakuAction;
import app.player.ui2.DanmakuUiItem;
import app.player.ui2.DispatchRunnable;
import app.player.ui2.EpisodePanel;
import app.player.ui2.PanelItemType;
import app.player.ui2.PlayerActionHandler;
import app.player.ui2.PlayerEpisodeItem;
import app.player.ui2.SettingRowHolder;
import app.player.ui2.SubtitleUiItem;
import app.player.ui2.TrackItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Runs one of several lambda bodies, chosen by i, on the captured object A.
public final class c1_2 implements UnaryFunction {
    /**
     * Fixed at construction; a value outside 0 to 28 falls to the default branch, which expects a
     * SubtitlePanel as the captured object.
     */
    public final int i;
    /**
     * Each branch casts this to its own expected type, so pairing a selector with the wrong kind
     * of object fails with ClassCastException only when invoke runs.
     */
    public final Object A;

    public c1_2(int selector, Object captured) {
        i = selector;
        A = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // One try wraps every branch so that checked exceptions, such as those from the reflective
        // constructor call in case 13, pass out through sneakyThrow without being declared.
        try {
            int selector = this.i;
            // Shared defaults: consumed stays 0 when case 15 refuses a drag, error stays null on a
            // successful save in case 20, and flag starts true as the result for cases 19 and 27
            // and as the direction in case 15.
            float consumed = 0.0F;
            String error = null;
            boolean flag = true;
            int defaultValue = 0;
            switch (selector) {
                case 0:
                    // Selector 0 has no body of its own; it throws whatever Throwables.unexpected
                    // builds from the argument.
                    throw Throwables.unexpected(arg);
                case 1:
                    {
                        androidx.compose.foundation.text.selection.o_2 handles = (androidx.compose.foundation.text.selection.o_2) A;
                        ScopeEvent event = (ScopeEvent) arg;
                        // The event is consumed only when the captured object's b check on the
                        // event position returns true; Unit is returned either way.
                        if (handles.b(event.position)) {
                            event.consume();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        androidx.room.j1_2 roomDatabase = (androidx.room.j1_2) A;
                        Database db = (Database) arg;
                        Checks.parameterNotNull("db", db);
                        // A null database is rejected by the parameter check before it is stored
                        // in the captured object's h field.
                        roomDatabase.h = db;
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        androidx.room.s1_2 delegate = (androidx.room.s1_2) A;
                        androidx.room.j_2 config = (androidx.room.j_2) arg;
                        Checks.parameterNotNull("config", config);
                        // The captured delegate builds the open helper from the configuration, and
                        // that helper is returned as the result.
                        return delegate.createOpenHelper(config);
                    }
                case 4:
                    {
                        c1_2 outer = (c1_2) A;
                        Statement statement = (Statement) arg;
                        Checks.parameterNotNull("it", statement);
                        // The statement is wrapped with 0 in androidx.room.c_2 and passed to the
                        // captured c1_2, so this selector only adapts the argument for another
                        // selector's body.
                        outer.invoke(new androidx.room.c_2(statement, 0));
                        return UnitValue.INSTANCE;
                    }
                case 5:
                    {
                        f2_2 query = (f2_2) A;
                        Statement statement = (Statement) arg;
                        Checks.parameterNotNull("it", statement);
                        int count = query.F;
                        // Positions run from 1 up to the count in F inclusive, matching SQLite's
                        // 1-based parameter positions; a count of 0 or less binds nothing.
                        if (1 <= count) {
                            int index = 1;
                            // Binding type codes: 1 null, 2 long, 3 double, 4 text, 5 blob.
                            while (true) {
                                // A code outside 1 to 5 binds nothing at that position and the
                                // loop simply moves on.
                                int type = query.E[index];
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type != 3) {
                                            if (type != 4) {
                                                if (type == 5) {
                                                    // Blob and text slots must hold a value; a null
                                                    // there throws IllegalArgumentException instead of
                                                    // binding SQL NULL, which only code 1 does.
                                                    byte[] blob = query.D[index];
                                                    if (blob == null) {
                                                        throw new IllegalArgumentException("Required value was null.");
                                                    }
                                                    statement.bindBlob(blob, index);
                                                }
                                            } else {
                                                String value = query.C[index];
                                                if (value == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                statement.bindText(index, value);
                                            }
                                        } else {
                                            // bindDouble and bindBlob take the value before the
                                            // position, unlike bindLong and bindText, so the
                                            // argument order differs between the binders.
                                            statement.bindDouble(query.B[index], index);
                                        }
                                    } else {
                                        statement.bindLong(index, query.A[index]);
                                    }
                                } else {
                                    statement.bindNull(index);
                                }
                                // The end test comes before the increment, so the last position
                                // bound is exactly the count and never one past it.
                                if (index == count) {
                                    break;
                                }
                                index++;
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    {
                        QueueDrain queue = (QueueDrain) A;
                        ScopeEvent event = (ScopeEvent) arg;
                        // Each event drains the captured queue; the event itself only triggers the
                        // drain.
                        queue.drain();
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        OffsetMapper mapper = (OffsetMapper) A;
                        Offset offset = (Offset) arg;
                        // The packed offset is mapped from the mapper's from space to its to
                        // space, and the resulting packed long is wrapped in a new Offset.
                        long mapped = mapper.map(mapper.from, offset.packedValue, mapper.to);
                        return new Offset(mapped);
                    }
                case 8:
                    {
                        ProviderHolder holder = (ProviderHolder) A;
                        ViewUpdate update = (ViewUpdate) arg;
                        // The update's key is looked up through the holder's provider, and
                        // whatever that lookup yields is returned as is.
                        return holder.provider.resolve(update.key);
                    }
                case 9:
                    {
                        ViewUpdate update = (ViewUpdate) A;
                        // Returns a Boolean telling whether the snapshot's update equals the
                        // captured update, compared with Checks.equal.
                        return Checks.equal(((Snapshot) arg).update, update);
                    }
                case 10:
                    ((ElementConsumer) A).accept(arg);
                    return UnitValue.INSTANCE;
                case 11:
                    {
                        Scheduler scheduler = (Scheduler) A;
                        Throwable cause = (Throwable) arg;
                        // The cancellation is built before taking the lock; the running-job branch
                        // cancels the job with it, and the idle branch keeps it as the close
                        // cause.
                        CancellationException cancellation = Cancellations.create("Recomposer effect job completed", cause);
                        // Job, state and runner are read and changed together under the
                        // scheduler's lock, so other holders of that lock see the state either
                        // before or after the whole transition.
                        synchronized (scheduler.lock) {
                            WorkJob job = scheduler.job;
                            // With a job still present, state moves to ShuttingDown, the job is
                            // cancelled, the runner is cleared and a Dispatch with selector 16
                            // carrying the original cause is registered for when the job
                            // completes.
                            if (job != null) {
                                MutableValue state = scheduler.state;
                                state.update(null, RecomposerState.ShuttingDown);
                                job.cancel(cancellation);
                                scheduler.runner = null;
                                job.onCompletion(new Dispatch(16, scheduler, cause));
                            } else {
                                // With no job, shutdown finishes at once: the cancellation is kept
                                // as closeCause and state goes straight to ShutDown.
                                scheduler.closeCause = cancellation;
                                MutableValue state = scheduler.state;
                                state.update(null, RecomposerState.ShutDown);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 12:
                    {
                        Consumer consumer = (Consumer) A;
                        // Tagged arguments get tag 4 before they reach the consumer; other
                        // arguments are passed on untouched.
                        if (arg instanceof Tagged) {
                            ((Tagged) arg).tag(4);
                        }
                        consumer.accept(arg);
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        Context context = (GarretecApplication) A;
                        ConfigBuilder builder = (ConfigBuilder) arg;
                        // Crash reporting is set up through the builder's delegated properties,
                        // each written with its entry from ConfigBuilder.PROPERTIES; the indices
                        // 14, 0, 26, 16 and 27 must match that array's order or the wrong property
                        // is written.
                        Checks.parameterNotNull("$this$initAcra", builder);
                        Delegate configClass = builder.configClass;
                        Class<SharedUtils> sharedUtilsClass = SharedUtils.class;
                        kotlin.reflect.n_2[] builderProperties = ConfigBuilder.PROPERTIES;
                        configClass.setValue(sharedUtilsClass, builderProperties[14]);
                        builder.label.setValue("telemetry", builderProperties[0]);
                        CompositeConverter converter = new CompositeConverter(TelemetryService.AcraReportSenderFactory.class);
                        builder.senderFactories.setValue(converter, builderProperties[26]);
                        Integer threshold = 250;
                        builder.threshold.setValue(threshold, builderProperties[16]);
                        Delegate pluginConfigs = builder.pluginConfigs;
                        List configs = (List) pluginConfigs.getValue(builder, builderProperties[27]);
                        ToastConfigBuilder toastBuilder = new ToastConfigBuilder();
                        // The toast text comes from a string resource; a null result stops setup
                        // with IllegalStateException.
                        if ((toastBuilder.text = context.getString(com.garretec.tv.R.string.crash_report_toast)) == null) {
                            throw new IllegalStateException("text must be assigned.");
                        }
                        // ToastSender is built reflectively through its constructor taking
                        // boolean, String, int, int and ConstructorMarker, so a change to that
                        // signature fails here at run time with NoSuchMethodException, rethrown
                        // unchecked.
                        Class[] parameterTypes = new Class[5];
                        parameterTypes[0] = boolean.class;
                        parameterTypes[1] = String.class;
                        // The chained assignment sets both slot 2 and slot 3 to int.
                        parameterTypes[3] = parameterTypes[2] = int.class;
                        parameterTypes[4] = ConstructorMarker.class;
                        Constructor<ToastSender> constructor = ToastSender.class.getConstructor(parameterTypes);
                        Delegate enabled = toastBuilder.enabled;
                        kotlin.reflect.n_2[] toastProperties = ToastConfigBuilder.PROPERTIES;
                        Boolean enabledValue = (Boolean) enabled.getValue(toastBuilder, toastProperties[0]);
                        // A missing enabled value becomes false, and a missing duration below
                        // becomes defaultValue, which is 0.
                        Boolean enabledFlag = enabledValue != null ? enabledValue.booleanValue() : false;
                        String text = toastBuilder.text;
                        Integer duration = (Integer) toastBuilder.duration.getValue(toastBuilder, toastProperties[1]);
                        // The mask field fills the second int parameter and null fills the
                        // ConstructorMarker slot.
                        Object instance = constructor.newInstance(enabledFlag, text,
                                duration != null ? duration.intValue() : defaultValue, toastBuilder.mask, null);
                        Checks.valueNotNull("newInstance(...)", instance);
                        ToastSender sender = (ToastSender) instance;
                        // When configs is non-null, configs and the sender go through s_2.k0;
                        // otherwise e0_2.m builds the value from the sender alone, and either
                        // result is written back to the pluginConfigs property.
                        pluginConfigs.setValue(configs != null ? kotlin.collections.s_2.k0(sender, configs) : kotlin.collections.e0_2.m(sender),
                                builderProperties[27]);
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        LayoutCache cache = (LayoutCache) A;
                        LayoutKey key = (LayoutKey) arg;
                        LayoutDirection direction = key.direction;
                        int width = key.width;
                        int height = key.height;
                        Object extra = key.extra;
                        // The key is rebuilt with its first component set to null and the other
                        // four copied, so keys that differ only in that component resolve to the
                        // same cache entry.
                        return cache.get(new LayoutKey(null, direction, width, height, extra)).getValue();
                    }
                case 15:
                    {
                        // One drag step: the argument is negated into scroll direction, added to
                        // pendingScroll, and the amount actually consumed is negated back into the
                        // return value.
                        DragState drag = (DragState) A;
                        PrefetchScheduler scheduler = drag.prefetchScheduler;
                        Prefetcher prefetcher = drag.prefetcher;
                        boolean prefetchEnabled = drag.prefetchEnabled;
                        float delta = -(Float) arg;
                        // A delta is refused and zero returned when it points where the list
                        // cannot scroll: a negative delta needs canScrollForward and a positive
                        // one needs canScrollBackward.
                        if ((!(delta < 0.0F) || drag.canScrollForward()) && (!(delta > 0.0F) || drag.canScrollBackward())) {
                            // Pending scroll must be within half a unit on entry; otherwise
                            // Failures.fail is called with the message.
                            if (!(Math.abs(drag.pendingScroll) <= 0.5F)) {
                                Failures.fail("entered drag with non-zero pending scroll");
                            }
                            drag.inDrag = true;
                            // A relayout is tried only once the accumulated pending scroll passes
                            // half a unit; for example 0.3 stays pending, and a second 0.3 brings
                            // it to 0.6, which rounds to 1.
                            if (Math.abs(drag.pendingScroll += delta) > 0.5F) {
                                float pending = drag.pendingScroll;
                                int rounded = Math.round(pending);
                                // The current layout is first shifted by the rounded amount; a
                                // null from withScroll sends control to the branch that calls the
                                // remeasurement instead.
                                MeasuredLayout layout = ((MeasuredLayout) drag.layoutState.getValue()).withScroll(rounded, !drag.lookingAhead);
                                if (layout != null) {
                                    MeasuredLayout pendingLayout = drag.pendingLayout;
                                    // An existing pending layout must shift too; if it cannot,
                                    // layout is cleared so the remeasurement branch runs and the
                                    // pending layout keeps its old value.
                                    if (pendingLayout != null) {
                                        MeasuredLayout shifted = pendingLayout.withScroll(rounded, true);
                                        if (shifted != null) {
                                            drag.pendingLayout = shifted;
                                        } else {
                                            layout = null;
                                        }
                                    }
                                }
                                if (layout != null) {
                                    drag.applyLayout(layout, drag.lookingAhead, true);
                                    drag.scrollTrigger.setValue(UnitValue.INSTANCE);
                                    // scrolled is how much pendingScroll dropped across
                                    // applyLayout; for example pending 1.2 with 0.2 left
                                    // afterwards gives 1.0.
                                    float scrolled = pending - drag.pendingScroll;
                                    if (prefetchEnabled) {
                                        if (!layout.visibleItems().isEmpty()) {
                                            // flag stays true, meaning forward prefetch, only when
                                            // scrolled is negative; zero or a positive amount
                                            // turns it false.
                                            if (!(scrolled < 0.0F)) {
                                                flag = false;
                                            }
                                            int index = Prefetcher.indexToPrefetch(layout, flag);
                                            // An index outside 0 to itemCount minus 1 schedules
                                            // nothing and skips the urgency checks.
                                            if (index >= 0 && index < layout.itemCount()) {
                                                // A new index schedules a fresh prefetch; when the
                                                // direction also flipped, the old handle is
                                                // cancelled and cleared first, while in the same
                                                // direction the old handle is not cancelled and is
                                                // simply replaced.
                                                if (index != prefetcher.index) {
                                                    if (prefetcher.forward != flag) {
                                                        prefetcher.index = -1;
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.cancel();
                                                        }
                                                        prefetcher.handle = null;
                                                    }
                                                    prefetcher.forward = flag;
                                                    prefetcher.index = index;
                                                    prefetcher.handle = scheduler.schedule(index);
                                                }
                                                if (flag) {
                                                    ScrollItem last = (ScrollItem) kotlin.collections.s_2.c0(layout.visibleItems());
                                                    int padding = layout.trailingPadding();
                                                    int offset = last.getOffset();
                                                    // Going forward, the handle is marked urgent when
                                                    // the hidden rest of the last visible item plus
                                                    // trailing padding is smaller than the scroll;
                                                    // offset 90, size 20, padding 0 and viewport end 100
                                                    // leave 10, so scrolled of -15 marks it.
                                                    if (last.size() + offset + padding - layout.viewportEnd() < -scrolled) {
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.markUrgent();
                                                        }
                                                    }
                                                } else {
                                                    ScrollItem first = (ScrollItem) kotlin.collections.s_2.U(layout.visibleItems());
                                                    // Going backward, the test compares how far the
                                                    // first visible item starts before the viewport
                                                    // start with the positive scrolled amount.
                                                    if (layout.viewportStart() - first.getOffset() < scrolled) {
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.markUrgent();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The latest scrolled amount is stored whenever prefetch
                                        // is enabled, even when no index was scheduled or the
                                        // layout had no visible items.
                                        prefetcher.delta = scrolled;
                                    }
                                } else {
                                    // The shift was not possible, so the remeasurement's o() is
                                    // called when one is set, and the prefetch logic below repeats
                                    // against currentLayout() instead of a shifted layout.
                                    j2_2 remeasurement = drag.remeasurement;
                                    if (remeasurement != null) {
                                        remeasurement.o();
                                    }
                                    float scrolled = pending - drag.pendingScroll;
                                    LayoutInfo info = drag.currentLayout();
                                    if (prefetchEnabled) {
                                        if (!info.visibleItems().isEmpty()) {
                                            if (!(scrolled < 0.0F)) {
                                                flag = false;
                                            }
                                            int index = Prefetcher.indexToPrefetch(info, flag);
                                            if (index >= 0 && index < info.itemCount()) {
                                                if (index != prefetcher.index) {
                                                    if (prefetcher.forward != flag) {
                                                        prefetcher.index = -1;
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.cancel();
                                                        }
                                                        prefetcher.handle = null;
                                                    }
                                                    prefetcher.forward = flag;
                                                    prefetcher.index = index;
                                                    prefetcher.handle = scheduler.schedule(index);
                                                }
                                                if (flag) {
                                                    ScrollItem last = (ScrollItem) kotlin.collections.s_2.c0(info.visibleItems());
                                                    int padding = info.trailingPadding();
                                                    int offset = last.getOffset();
                                                    if (last.size() + offset + padding - info.viewportEnd() < -scrolled) {
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.markUrgent();
                                                        }
                                                    }
                                                } else {
                                                    ScrollItem first = (ScrollItem) kotlin.collections.s_2.U(info.visibleItems());
                                                    if (info.viewportStart() - first.getOffset() < scrolled) {
                                                        PrefetchHandle handle = prefetcher.handle;
                                                        if (handle != null) {
                                                            handle.markUrgent();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        prefetcher.delta = scrolled;
                                    }
                                }
                            }
                            // A remainder over half a unit left after layout is given back: it is
                            // subtracted from the consumed delta and pendingScroll resets to 0, so
                            // delta -5 with 2 left consumes -7 while smaller remainders stay
                            // pending for the next call.
                            if (!(Math.abs(drag.pendingScroll) <= 0.5F)) {
                                delta -= drag.pendingScroll;
                                drag.pendingScroll = 0.0F;
                            }
                            consumed = delta;
                        }
                        // The result carries the argument's sign; for example argument 5 becomes
                        // delta -5, and if nothing is given back the call returns 5.
                        return -consumed;
                    }
                case 16:
                    {
                        EditCommand current = (EditCommand) A;
                        EditCommand command = (EditCommand) arg;
                        // The captured command is compared by identity, so only that exact
                        // instance gets the " > " prefix and every other line starts with three
                        // spaces.
                        StringBuilder line = Builders.startWith(current == command ? " > " : "   ");
                        String description;
                        StringBuilder builder;
                        int cursor;
                        // Commit and composing commands report only the text length and the new
                        // cursor position; other known kinds use their toString or a fixed name,
                        // and unknown subclasses are named by reflection.
                        if (command instanceof CommitTextCommand) {
                            builder = new StringBuilder("CommitTextCommand(text.length=");
                            CommitTextCommand commit = (CommitTextCommand) command;
                            builder.append(commit.text.value.length());
                            builder.append(", newCursorPosition=");
                            cursor = commit.newCursorPosition;
                            description = androidx.work.impl.background.systemjob.c_2.k(builder, cursor, ')');
                        } else if (!(command instanceof SetComposingTextCommand)) {
                            if (command instanceof SelectCommand) {
                                description = ((SelectCommand) command).toString();
                            } else if (command instanceof MoveCursorCommand) {
                                description = ((MoveCursorCommand) command).toString();
                            } else if (command instanceof DeleteSurroundingCommand) {
                                description = ((DeleteSurroundingCommand) command).toString();
                            } else if (command instanceof SetSelectionCommand) {
                                description = ((SetSelectionCommand) command).toString();
                            } else if (command instanceof FinishComposingTextCommand) {
                                description = "FinishComposingTextCommand()";
                            } else if (command instanceof DeleteAllCommand) {
                                description = "DeleteAllCommand()";
                            } else {
                                Class type = command.getClass();
                                String name = Reflection.factory.classOf(type).name();
                                // An anonymous subclass has no class name, so the placeholder text
                                // is used in its place.
                                description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                            }
                        } else {
                            builder = new StringBuilder("SetComposingTextCommand(text.length=");
                            SetComposingTextCommand composing = (SetComposingTextCommand) command;
                            builder.append(composing.text.value.length());
                            builder.append(", newCursorPosition=");
                            cursor = composing.newCursorPosition;
                            description = androidx.work.impl.background.systemjob.c_2.k(builder, cursor, ')');
                        }
                        return line.append(description).toString();
                    }
                case 17:
                    {
                        Image image = (Image) A;
                        ImageRequest request = (ImageRequest) arg;
                        // The request is not looked at; every request yields the same captured
                        // image.
                        return image;
                    }
                case 18:
                    {
                        IntCounter counter = (IntCounter) A;
                        KeyedItem item = (KeyedItem) arg;
                        // The post-increment numbers items from the counter's current value, so
                        // counts 0 and 1 with keys a and b yield "0:a" then "1:b", and each call
                        // advances the captured counter.
                        return counter.count++ + ":" + item.key;
                    }
                case 19:
                    {
                        // True when some word of the fragment is not in the set and the fragment has at least three characters.
                        Set stopWords = (LinkedHashSet) A;
                        String fragment = (String) arg;
                        Checks.parameterNotNull("fragment", fragment);
                        // The fragment is split on runs of whitespace by hand with the matcher.
                        Pattern pattern = Pattern.compile("\\s+");
                        Checks.valueNotNull("compile(...)", pattern);
                        kotlin.text.t_2.i1(0);
                        Matcher matcher = pattern.matcher(fragment);
                        Iterable parts;
                        // With no whitespace at all, the whole fragment goes through e0_2.m as the
                        // only piece.
                        if (!matcher.find()) {
                            parts = kotlin.collections.e0_2.m(fragment.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                // Text between matches is collected first and the tail after the
                                // last match last, so leading whitespace produces an empty first
                                // piece.
                                pieces.add(fragment.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(fragment.subSequence(start, fragment.length()).toString());
                            parts = pieces;
                        }
                        ArrayList words = new ArrayList<>();
                        for (Object part : parts) {
                            // Only pieces for which t_2.X0 returns false are kept as words.
                            if (!kotlin.text.t_2.X0((String) part)) {
                                words.add(part);
                            }
                        }
                        // With no words left the branch falls through to false.
                        if (!words.isEmpty() && !words.isEmpty()) {
                            Iterator iterator = words.iterator();
                            String word;
                            do {
                                // Running out of words means every word was in the set, which
                                // yields false.
                                if (!iterator.hasNext()) {
                                    boolean allKnown = false;
                                    return allKnown;
                                }
                                // Words are lowercased with Locale.ROOT before lookup, so the set
                                // must hold lowercase entries to match; "The cat" with set {the}
                                // finds "the" but not "cat".
                                word = ((String) iterator.next()).toLowerCase(Locale.ROOT);
                                Checks.valueNotNull("toLowerCase(...)", word);
                            } while (stopWords.contains(word));
                            // The length check uses the raw fragment, spaces included, so "a b"
                            // counts as 3 and passes while "ab" does not.
                            if (fragment.length() >= 3) {
                                return flag;
                            }
                        }
                        flag = false;
                        return flag;
                    }
                case 20:
                    {
                        DanmakuPrefs danmakuPrefs = (DanmakuPrefs) A;
                        String url = (String) arg;
                        Checks.parameterNotNull("url", url);
                        try {
                            // An empty url skips Urls.validate, so an empty value can still be
                            // saved.
                            if (url.length() > 0) {
                                Urls.validate(url);
                            }
                            Object[] logArgs = new Object[1];
                            // What is logged and stored under danmaku_api_url is the result of
                            // t_2.D1 on the url with '/'.
                            String trimmed = kotlin.text.t_2.D1(url, '/');
                            Checks.parameterNotNull("url", trimmed);
                            Logger logger = Logs.logger;
                            // Both log lines record only Booleans, never the address text.
                            logArgs[0] = !kotlin.text.t_2.X0(trimmed);
                            logger.info("[DanmakuPrefs] API updated configured=%s", logArgs);
                            // SharedPreferences.apply writes in the background and reports no
                            // error, so a failure here is caught only if edit or putString throws.
                            danmakuPrefs.preferences.edit().putString("danmaku_api_url", trimmed).apply();
                            logger.info("[DanmakuDialog] API saved configured=%s", url.length() <= 0 ? false : flag);
                        } catch (Exception e) {
                            // Any exception from validation or saving turns into this message; a
                            // null return means the save went through.
                            error = "请输入有效地址：公网使用 HTTPS，局域网可用 HTTP";
                        }
                        return error;
                    }
                case 21:
                    {
                        Completer completer = (Completer) A;
                        Throwable cause = (Throwable) arg;
                        // The cause is not passed on; the completer gets null whether the job
                        // ended normally or with an error.
                        completer.complete(null);
                        return UnitValue.INSTANCE;
                    }
                case 22:
                    {
                        AuthBackHandler handler = (AuthBackHandler) A;
                        Checks.parameterNotNull("$this$addCallback", (androidx.activity.c0_2) arg);
                        // The back press goes to the handler; the callback argument is only
                        // null-checked.
                        handler.handleBack();
                        return UnitValue.INSTANCE;
                    }
                case 23:
                    {
                        Pan123AuthActivity pan123AuthActivity = (Pan123AuthActivity) A;
                        androidx.activity.c0_2 onBackPressedCallbackPan123Auth = (androidx.activity.c0_2) arg;
                        int unusedValue = Pan123AuthActivity.ZERO;
                        Checks.parameterNotNull("$this$addCallback", onBackPressedCallbackPan123Auth);
                        // The callback argument is only null-checked; the back press cancels the
                        // authorization flow in the captured activity.
                        pan123AuthActivity.cancelAuth();
                        return UnitValue.INSTANCE;
                    }
                case 24:
                    {
                        androidx.compose.ui.text.android.v_2 holder = (androidx.compose.ui.text.android.v_2) A;
                        AudioUiItem item = (AudioUiItem) arg;
                        Checks.parameterNotNull("item", item);
                        ((PlayerActionHandler) holder.B).invoke(item);
                        return UnitValue.INSTANCE;
                    }
                case 25:
                    {
                        EpisodePanel episodePanel = (EpisodePanel) A;
                        PlayerEpisodeItem item = (PlayerEpisodeItem) arg;
                        Checks.parameterNotNull("item", item);
                        ((PlayerActionHandler) episodePanel.episodeHandler).invoke(item);
                        return UnitValue.INSTANCE;
                    }
                case 26:
                    {
                        PanelActions actions = (PanelActions) A;
                        DanmakuUiItem item = (DanmakuUiItem) arg;
                        Checks.parameterNotNull("item", item);
                        String label = item.label;
                        DanmakuAction action = item.action;
                        // A null action means the click is only logged and dropped; otherwise the
                        // action's simple class name and the label are logged before the action
                        // goes to the handler.
                        if (action == null) {
                            Logs.logger.info(androidx.work.impl.background.systemjob.c_2.h("[DanmakuPanelFocus][L1] click ignored: status row label=",
                                    label));
                        } else {
                            Logs.logger.info("[DanmakuPanel] action=%s label=%s", action.getClass().getSimpleName(), label);
                            ((PlayerActionHandler) actions.handler).invoke(action);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        // Same local file from the same source.
                        MediaEntity entity = (MediaEntity) A;
                        MediaEntity other = (MediaEntity) arg;
                        // Both local path and source id must match; same path with a different
                        // source id gives false.
                        return !Checks.equal(other.getLocalPath(), entity.getLocalPath())
                                || !Checks.equal(other.getSourceId(), entity.getSourceId()) ? false : flag;
                    }
                case 28:
                    {
                        PanelActions actions = (PanelActions) A;
                        TrackItem trackItem = (TrackItem) arg;
                        Checks.parameterNotNull("item", trackItem);
                        ((PlayerActionHandler) actions.handler).invoke(trackItem);
                        return UnitValue.INSTANCE;
                    }
                default:
                    {
                        SubtitlePanel subtitlePanel = (SubtitlePanel) A;
                        SubtitleUiItem subtitleUiItem = (SubtitleUiItem) arg;
                        Checks.parameterNotNull("item", subtitleUiItem);
                        // Only a settings-action item switches the panel to its settings view;
                        // every other item goes to the item handler.
                        if (subtitleUiItem.type == PanelItemType.SETTINGS_ACTION) {
                            ((TextView) subtitlePanel.titleView).setText(com.garretec.tv.R.string.subtitle_settings_title);
                            RecyclerView listView = (RecyclerView) subtitlePanel.listView;
                            // The list is hidden by alpha and given FOCUS_BLOCK_DESCENDANTS
                            // (393216), so its rows cannot take focus while the settings view is
                            // shown.
                            listView.setAlpha(0.0F);
                            listView.setDescendantFocusability(393216);
                            Object[] logArgs = new Object[1];
                            PanelController controller = (PanelController) subtitlePanel.settingsController;
                            // Settings are loaded from the prefs and bound before the settings
                            // view is made visible.
                            controller.bind(((SubtitlePrefs) controller.prefs).load());
                            View settingsView = (View) controller.view;
                            settingsView.setAlpha(1.0F);
                            settingsView.setVisibility(0);
                            LinkedHashMap rows = (LinkedHashMap) controller.rows;
                            Set rowKeys = rows.keySet();
                            Checks.valueNotNull("<get-keys>(...)", rowKeys);
                            // requestFocus is called on the row stored in rows under the key
                            // picked from the key set through s_2.B0 and s_2.U.
                            boolean focused = ((SettingRowHolder) kotlin.collections.f0_2.A(rows,
                                    kotlin.collections.s_2.U(kotlin.collections.s_2.B0((Iterable) rowKeys)))).row
                                    .requestFocus();
                            Logger logger = Logs.logger;
                            logArgs[0] = focused;
                            logger.info("[SubtitlePelroBex] open focusFirst ok=%s", logArgs);
                            // When focus lands, the list is made GONE and the settings callback
                            // gets true; otherwise a DispatchRunnable with selector 0 is posted to
                            // run later on the root view's UI thread.
                            if (focused) {
                                listView.setVisibility(8);
                                ((CallbackDispatcher) subtitlePanel.settingsCallback).invoke(Boolean.TRUE);
                            } else {
                                ((View) subtitlePanel.rootView).post(new DispatchRunnable(0, subtitlePanel));
                            }
                        } else {
                            ((PlayerActionHandler) subtitlePanel.itemHandler).invoke(subtitleUiItem);
                        }
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow throws itself and never returns, so this throw only satisfies the
            // compiler; the original throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Behaves like the two-argument constructor; the third argument is not stored.
     */
    public c1_2(int selector, Object captured, Object unused) {
        i = selector;
        A = captured;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
