/*
 * Bodies that stood in LambdaDispatcher.invoke under kinds that no project file constructs (the project builds it
 * with kinds 0, 1, 12, 21, 24 and 25): kind 2 (a cache-size row), 7 (a link target row; only the kept-out
 * ComposableContentLambdaLeftovers builds it), 11 (a tab label button with its focus requester, with its
 * constructor), 15 (a stream bitrate row) and 16 (the browse screen's items and timers), with the imports only
 * they use, moved here verbatim (NOTES 22). They stand on classes the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover. Also kind 20 (an option card of the leanback ComposePresenter, whose types
 * are app.cards.ComposePresenter and app.detail.TextOption): only the not-yet app/cards/ComposePresenter, outside the
 * start, builds it; it comes back with that presenter.
 */
package app.settings;

import options.MenuOption;
import presenters.OptionCardPresenter;
import android.content.Context;
import android.text.format.Formatter;
import app.di.factories.Scope;
import androidx.compose.runtime.State;
import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment;
import java.time.LocalDateTime;
import java.util.ArrayList;
import login.LoginHelpContent;
import app.server3.LinkTarget;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult;
import org.jellyfin.sdk.model.api.TimerInfoDto;
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult;
import panel.SettingsPanelKt;
import prefs.UserPickerMode;
import rows.RowDefinition;
import rows.RowQueries;

            case 2: {
                Context context = (Context) first;
                b1.y1_2 cacheSize = (b1.j2_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                // The body runs unless Compose lets it skip: with changed = 2 the low two bits
                // equal 2 and the composer may skip, while with changed = 0 or 1 the first
                // argument is true and the caption is always emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Formatter turns the byte count from cacheSize.a() into a short localized
                    // size text, which becomes the single format argument of the
                    // clear_image_cache_content string.
                    String formatFileSize = Formatter.formatFileSize(context, cacheSize.a());
                    Intrinsics.checkNotNullExpressionValue(formatFileSize, "formatFileSize(...)");
                    // The caption takes its text from the string resource and passes the default
                    // or zero value for every other parameter; the trailing mask tells the callee
                    // which arguments to treat as defaulted.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.clear_image_cache_content, new Object[]{formatFileSize}, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // When skipping, skipToGroupEnd moves the composer past this group's stored
                    // content so that the caption from the last run stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            /**
             * The caption depends on the mode held in the state: ordinal 0 shows the disable
             * title, ordinal 1 shows the last-user title, and ordinal 2 shows the link target's
             * name.
             */
            case 7: {
                LinkTarget linkTarget = (LinkTarget) first;
                State state = (androidx.compose.runtime.MutableState) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The state is read during composition, so a change to the mode recomposes
                    // this caption.
                    int ordinal = ((UserPickerMode) state.getValue()).ordinal();
                    if (ordinal == 0) {
                        // Each branch opens its own replace group and closes it, so the slot table
                        // keeps one group per branch when the mode changes.
                        composer.startReplaceGroup(-1659505310);
                        app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.user_picker_disable_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else if (ordinal == 1) {
                        composer.startReplaceGroup(-1659502268);
                        app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.user_picker_last_user_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else if (ordinal != 2) {
                        composer.startReplaceGroup(-1659507210);
                        composer.endReplaceGroup();
                        throw new aj.s_2();
                    } else {
                        composer.startReplaceGroup(-1659499033);
                        // The name is read only when the target exists; a null target or a null
                        // name both lead to the loading text.
                        String str2 = linkTarget != null ? linkTarget.name : null;
                        if (str2 == null) {
                            // Both sides of this choice open a nested group and share the
                            // endReplaceGroup after the branch, so every path opens exactly one
                            // group.
                            composer.startReplaceGroup(-1659498166);
                            str2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.loading, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1659498879);
                        }
                        composer.endReplaceGroup();
                        // The chosen text, either the name or the loading string, is shown with
                        // the same caption style as the other two modes.
                        app.theme2.TextComponents.caption(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // The fields hold the click action in first and the focus requester in second,
                // matching the constructor that builds kind 11.
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) second;
                kotlin.jvm.functions.Function0 tabLabelContent = (kotlin.jvm.functions.Function0) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                // The same skip check as in kind 2 applies; when the body runs, it emits a row
                // node and, inside it, a column node by hand.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The outer row fills the whole width and height and gets the settings panel
                    // style on top of that.
                    androidx.compose.ui.Modifier settingsPanelRoot = SettingsPanelKt.panelStyle(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F));
                    // The row's measure policy is built from the composer, so it is resolved again
                    // on each run of this body.
                    androidx.compose.ui.layout.MeasurePolicy rememberBox = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.j_2.d, r1.c_2.j, composer, 6);
                    // The composite key hash, the composition locals and the materialized modifier
                    // are read before the node starts, because the setters below store them on
                    // that node.
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFactory = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, settingsPanelRoot);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    r2.h0_2 entityFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // When x() returns null, androidx.compose.runtime.ComposablesKt.invalidApplier() is called, and if that returns, throw null
                    // raises NullPointerException. No node is started in that case.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The composer creates a new node only while inserting; on later runs it
                    // reuses the existing node, and the setters then update only the values that
                    // changed.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(entityFactory);
                    } else {
                        composer.useNode();
                    }
                    r2.j_2 measurePolicySetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The measure policy, the composition locals, the key hash, the deactivation
                    // assertion and the modifier are applied in this order, once for the row here
                    // and once for the column below.
                    app.compose.ComposeJava.set(composer, rememberBox, measurePolicySetter);
                    r2.j_2 localMapSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeJava.set(composer, currentCompositionLocalMap, localMapSetter);
                    Integer value = currentCompositeKeyHash;
                    r2.j_2 lambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    app.compose.ComposeJava.init(composer, value, lambda);
                    r2.g_2 modifier = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    app.compose.ComposeJava.reconcile(composer, modifier);
                    r2.j_2 entityRegisterFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.compose.ComposeJava.set(composer, modifierFactory, entityRegisterFactory);
                    r1.g_2 alignment = r1.c_2.k;
                    // The column on the left is 400 wide and holds the title, the description and
                    // the button.
                    androidx.compose.ui.Modifier header = app.compose.ComposeJava.width(modifierCompanion, 400)
                            .f(new androidx.compose.foundation.layout.y1_2(alignment));
                    androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.j_2.b;
                    r1.f_2 horizontalAlignment = r1.c_2.m;
                    // The column node reuses the constructor and the setters fetched for the row;
                    // only its measure policy, key hash, locals and modifier differ.
                    androidx.compose.ui.layout.MeasurePolicy rememberColumn = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFactory2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, header);
                    // The column node has the same applier guard as the row before it starts.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(entityFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, rememberColumn, measurePolicySetter);
                    app.compose.ComposeJava.set(composer, currentCompositionLocalMap2, localMapSetter);
                    app.compose.ComposeJava.init(composer, currentCompositeKeyHash2, lambda);
                    app.compose.ComposeJava.reconcile(composer, modifier);
                    app.compose.ComposeJava.set(composer, modifierFactory2, entityRegisterFactory);
                    // The title and the description both start from the text style consumed from
                    // the composition local and change only their size argument, 45 for the title
                    // and 16 for the description.
                    String headerTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.login_help_title, composer, 0);
                    b1.q0_2 localProducer = je.i_2.a;
                    app.theme2.TextComponents.caption(headerTitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.consume(localProducer), 0L, bw.c_2.t(45), null, null, 0L, 0L, 16777213), composer, 0, 0,
                            65534);
                    androidx.compose.ui.Modifier descriptionModifier = androidx.compose.foundation.layout.l_2.n(modifierCompanion, 0.0F, 16, 0.0F, 0.0F, 13);
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.login_help_description, composer, 0), descriptionModifier, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null,
                            b3.v0_2.a((androidx.compose.ui.text.TextStyle) composer.consume(localProducer), 0L, bw.c_2.t(16), null, null, 0L, 0L, 16777213), composer, 48,
                            0, 65532);
                    // The action button receives the click action from first and attaches the
                    // focus requester from second, so the caller can move focus to the button; its
                    // content is the fixed login help button content.
                    OverlayControlsKt.ActionButton(tabLabelContent,
                            androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.l_2.n(modifierCompanion, 0.0F, 24, 0.0F, 0.0F, 13)
                            .f(new androidx.compose.foundation.layout.v0_2(horizontalAlignment)), focusRequester), false, null, null, null,
                            LoginHelpContent.buttonContent, composer, 100663296, 252);
                    // This endNode closes the column, so the image after it becomes the row's
                    // second child and sits to the right of the text.
                    composer.endNode();
                    // The QR drawable is drawn 200 wide and uses the app name as its content
                    // description.
                    x.o_2.b(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.garretec.tv.R.drawable.qr_garretec_docs, composer, 0),
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(com.garretec.tv.R.string.app_name, composer, 0),
                            app.compose.ComposeJava.width(modifierCompanion, 200)
                            .f(new androidx.compose.foundation.layout.y1_2(alignment)), null, null, 0.0F, null, composer, 8, 120);
                    // The second endNode closes the row; the starts and ends must pair in this
                    // order, or the node tree nests wrongly.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            /**
             * This body does not check for skipping; secondArg is only cast, so a null value fails
             * here.
             */
            case 15: {
                o8.c_2 streamBitrate = (o8.c_2) first;
                androidx.lifecycle.q_2 navController = (androidx.lifecycle.q_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The changed flags passed on are derived from 1 and do not come from secondArg,
                // and the call gets the captured values unchanged.
                b8.g_2.c(streamBitrate, navController, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            /**
             * This body receives the two query results in place of a composer and changed flags,
             * and it builds leanback rows instead of emitting Compose content.
             */
            case 16: {
                BrowseViewFragment fragment = (BrowseViewFragment) first;
                EnhancedBrowseFragment itemsFragment = (EnhancedBrowseFragment) second;
                BaseItemDtoQueryResult itemsResult = (BaseItemDtoQueryResult) firstArg;
                TimerInfoDtoQueryResult timerResult = (TimerInfoDtoQueryResult) secondArg;
                // The fragment's existing row list is passed to loadRows without a copy, after the
                // recordings row has been appended to it when there are items.
                ArrayList rows = fragment.rows;
                ArrayList scheduled = new ArrayList<>();
                // Any timer whose start is earlier than this time tomorrow counts as scheduled,
                // including one whose start has already passed.
                LocalDateTime plusDays = LocalDateTime.now().plusDays(1L);
                for (TimerInfoDto next : timerResult.getItems()) {
                    if (next.getStartDate().isBefore(plusDays)) {
                        scheduled.add(RowQueries.timerToItem(next));
                    }
                }
                // With no recordings at all, only the scheduled row or the empty status text can
                // appear.
                if (itemsResult.getTotalRecordCount() > 0) {
                    ArrayList pastDay = new ArrayList<>();
                    ArrayList pastWeek = new ArrayList<>();
                    LocalDateTime minusDays = LocalDateTime.now().minusDays(1L);
                    LocalDateTime minusWeeks = LocalDateTime.now().minusWeeks(1L);
                    // Items with no creation date go into neither list.
                    for (BaseItemDto baseItemDto : itemsResult.getItems()) {
                        if (baseItemDto.getDateCreated() != null) {
                            // An item created 2 hours ago goes only into the past day list because
                            // of the continue; one created 3 days ago goes into the past week
                            // list; one created 10 days ago goes into neither.
                            if (baseItemDto.getDateCreated().isAfter(minusDays)) {
                                pastDay.add(baseItemDto);
                                continue;
                            }
                            if (baseItemDto.getDateCreated().isAfter(minusWeeks)) {
                                pastWeek.add(baseItemDto);
                            }
                        }
                    }
                    // The recent recordings row is appended to the fragment's list before the rows
                    // are loaded.
                    rows.add(new RowDefinition(fragment.y(com.garretec.tv.R.string.lbl_recent_recordings), RowQueries.recordingsQuery(null), 50));
                    itemsFragment.loadRows(rows);
                    // each row is inserted at the top, so the last one added is shown first
                    if (!pastWeek.isEmpty()) {
                        // Each non-empty list gets its own adapter built from the fragment, the
                        // list, the fragment's presenter selector and its rows adapter, and
                        // retrieve is called before the row is added.
                        Scope adapter = new Scope(fragment.e0(), pastWeek, (androidx.leanback.widget.x1_2) fragment.presenterSelector, fragment.rowsAdapter);
                        adapter.retrieve();
                        androidx.leanback.widget.e1_2 row = new androidx.leanback.widget.e1_2(new androidx.leanback.widget.v0_2(fragment.y(com.garretec.tv.R.string.past_week)), adapter);
                        fragment.rowsAdapter.add(0, row);
                    }
                    // When all three lists have items, the rows end up from the top as past 24
                    // hours, then scheduled, then past week.
                    if (!scheduled.isEmpty()) {
                        Scope adapter = new Scope(fragment.e0(), scheduled, (androidx.leanback.widget.x1_2) fragment.presenterSelector, fragment.rowsAdapter);
                        adapter.retrieve();
                        androidx.leanback.widget.e1_2 row = new androidx.leanback.widget.e1_2(new androidx.leanback.widget.v0_2(fragment.y(com.garretec.tv.R.string.scheduled_in_next_24_hours)), adapter);
                        fragment.rowsAdapter.add(0, row);
                    }
                    if (!pastDay.isEmpty()) {
                        Scope adapter = new Scope(fragment.e0(), pastDay, (androidx.leanback.widget.x1_2) fragment.presenterSelector, fragment.rowsAdapter);
                        adapter.retrieve();
                        androidx.leanback.widget.e1_2 row = new androidx.leanback.widget.e1_2(new androidx.leanback.widget.v0_2(fragment.y(com.garretec.tv.R.string.past_24_hours)), adapter);
                        fragment.rowsAdapter.add(0, row);
                    }
                } else {
                    // Without items, the rows are still loaded, but the recent recordings row is
                    // not appended.
                    itemsFragment.loadRows(rows);
                    if (!scheduled.isEmpty()) {
                        Scope adapter = new Scope(fragment.e0(), scheduled, (androidx.leanback.widget.x1_2) fragment.presenterSelector, fragment.rowsAdapter);
                        adapter.retrieve();
                        androidx.leanback.widget.e1_2 row = new androidx.leanback.widget.e1_2(new androidx.leanback.widget.v0_2(fragment.y(com.garretec.tv.R.string.scheduled_in_next_24_hours)), adapter);
                        fragment.rowsAdapter.add(0, row);
                    } else {
                        // The status text tells that there are no recordings only when there are
                        // neither items nor scheduled timers.
                        fragment.statusText.setText(com.garretec.tv.R.string.lbl_no_recordings);
                    }
                }
                // Unlike the Compose bodies, which return unit, this body returns null.
                return null;
            }

    /**
     * This constructor fixes kind 11 and stores the click action as first and the focus requester
     * as second, the order that the kind 11 body casts them in.
     */
    public LambdaDispatcher(androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.jvm.functions.Function0 onClick) {
        this.kind = 11;
        this.second = focusRequester;
        this.first = onClick;
    }
            /**
             * The option card is a box as wide as the presenter, with rounded corners and the
             * default button background colour, holding an optional icon and a label.
             */
            case 20: {
                OptionCardPresenter presenter = (OptionCardPresenter) first;
                // The presenter's width sets the box width and the icon width; the icon height
                // comes from the presenter's height.
                int width = presenter.width;
                MenuOption option = (MenuOption) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier surfaceModifier = x.o_2.f(v1.j_2.a(app.compose.ComposeJava.width(modifierCompanion, width), l0.e_2.a(4)),
                            ca.w_2.n(com.garretec.tv.R.color.button_default_normal_background, composer), y1.c0_2.b);
                    androidx.compose.ui.layout.c1_2 boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(r1.c_2.a, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    // The box node is started and its values set in the same order as the row and
                    // column of kind 11.
                    androidx.compose.ui.Modifier modifierFactory = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, surfaceModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    r2.h0_2 entityFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(entityFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer, currentCompositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer, modifierFactory, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The icon is drawn only when the option has an icon resource, and the
                    // option's label serves as its content description.
                    if (option.iconRes != null) {
                        composer.startReplaceGroup(-1599870033);
                        x.o_2.b(androidx.compose.ui.res.PainterResources_androidKt.painterResource(option.iconRes, composer, 0), option.label, app.compose.ComposeJava.size(modifierCompanion, width, presenter.height),
                                null, androidx.compose.ui.layout.o_2.a, 0.0F, null, composer, 24584, 104);
                    } else {
                        // With no icon, an empty group is still opened, so both cases close one
                        // replace group at the shared endReplaceGroup.
                        composer.startReplaceGroup(-1601970686);
                    }
                    composer.endReplaceGroup();
                    String label = option.label;
                    // The label text uses the default button text colour and a size argument of
                    // 12.
                    androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(ca.w_2.n(com.garretec.tv.R.color.button_default_normal_text, composer),
                            bw.c_2.t(12), null, 0L, 0, 0L, 16777212);
                    androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeJava.padding(modifierCompanion, 15, 10);
                    r1.h_2 labelAlignment = r1.c_2.g;
                    // The label is padded by 15 and 10 and aligned inside the box, so it is drawn
                    // over the icon when there is one.
                    app.theme2.TextComponents.caption(label, androidx.compose.foundation.layout.x_2.a.b(paddedModifier, labelAlignment), 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
                    // endNode closes the box, pairing the startReusableNode above.
                    composer.endNode();
                } else {
                    // A skipped run keeps the card from the last composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
