/*
 * Holds several Compose content bodies in one Function3 and runs the one chosen by kind, reading
 * the two captured values as that body's inputs. Each branch ignores the first invoke argument,
 * casts the second to the Composer and the third to the changed bitmask, then either emits its
 * content or skips its group. Kind 0 lays out a row with a caption colored by a focus flag. Kind 2
 * pairs a remembered preference state with a save effect and a navigating list button. Kind 3
 * shows two overlay buttons, a spacer and a clock, and kind 6 builds a one-line program
 * description from a BaseItemDto.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.auth4.AuthPreferences
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.Function0
import kotlin.Function2
import kotlin.Function3
import app.navigation.NavController
import app.keys.PreferenceStore
import app.sync.PreferenceSyncLambda
import app.theme2.TextComponents
import app.time.DateLabels
import app.toolbar.ToolbarContent
import app.module.Screens
import app.ui.button.ListButton
import app.auth.ui.ComposableSlots
import app.source.TvModalColors
import app.compose.widget.OverlayControlsKt
import app.util.UiUtils
import org.jellyfin.sdk.model.api.BaseItemDto
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Composable lambda bodies, selected by [kind]. */
class TwoCaptureComposeLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every path returns Unit. The captured values are cast without checks, so a kind paired with
     * captures of the wrong types fails with a ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        val unit = Unit
        when (kind) {
            0 -> {
                val label = capturedFirst as String
                // The state's value is cast to Boolean when the caption color is picked, so it
                // must hold a Boolean.
                val focusState: State<*> = capturedSecond as MutableState<*>
                val composer = second as Composer
                val changed = third as Int
                // The body runs only when shouldExecute allows it. Its first argument is false
                // only when the bits under mask 0x11 equal 16. Otherwise skipToGroupEnd keeps the
                // group structure of this call intact.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fillModifier = modifier.fillMaxSize()
                    // Children are packed from the start of the row and centered vertically.
                    val measurePolicy = app.compose.ComposeKotlin.rowMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.Start, Alignment.CenterVertically, composer, 54)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts so the setters below can apply them to it.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node creation needs the composer's Applier. Without one this path reports
                    // an invalid applier and throws.
                    if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first composition, where inserting is true, a fresh layout node is built
                    // from the factory; later passes reuse the existing node. The endNode call
                    // after the caption closes this node and must stay paired with it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the node that was just created or reused.
                    app.compose.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    app.compose.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    app.compose.init(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    app.compose.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    app.compose.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The caption is drawn in the highlight color while the focus flag is true and
                    // in the normal text color otherwise, at 16 sp.
                    TextComponents.caption(label, null,
                        if (focusState.value as Boolean) TvModalColors.colorHighlight else TvModalColors.colorText,
                        app.compose.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val preferences: PreferenceStore = capturedFirst as AuthPreferences
                val navigator = capturedSecond as NavController
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val key = AuthPreferences.ALWAYS_AUTHENTICATE
                    // On first composition rememberedValue returns Composer.Empty, so the state is
                    // seeded once from the stored ALWAYS_AUTHENTICATE value. Later passes reuse
                    // that state instead of reading the preference again, so an in-progress edit
                    // is not overwritten.
                    var stored = composer.rememberedValue()
                    if (stored === empty) {
                        stored = androidx.compose.runtime.mutableStateOf(preferences.get(key))
                        composer.updateRememberedValue(stored)
                    }
                    val valueState = stored as MutableState<*>
                    // Reading the state's value here subscribes this body to it, so a change
                    // triggers recomposition with the new value.
                    val value = valueState.value
                    // The non-short-circuit or makes both changedInstance calls run on every pass,
                    // so the composer reads its slots in the same order each time.
                    val keyChanged = composer.changedInstance(preferences) or composer.changedInstance(key)
                    var saveEffect = composer.rememberedValue()
                    // The sync lambda is rebuilt only when the preferences or key instance
                    // changes; otherwise the remembered one is reused.
                    if (keyChanged || saveEffect === empty) {
                        val syncLambda = PreferenceSyncLambda(preferences, key, valueState, null, 1)
                        composer.updateRememberedValue(syncLambda)
                        saveEffect = syncLambda
                    }
                    // The current value and the remembered sync lambda go to the effect helper,
                    // which ties the save action to the value read above.
                    app.compose.ComposeKotlin.launchedEffect(value, saveEffect as Function2<Any?, Any?, Any?>, composer, 0)
                    val navigatorChanged = composer.changedInstance(navigator)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only when a different navigator instance
                    // arrives, so recompositions with the same navigator keep the same lambda.
                    if (navigatorChanged || onClick === empty) {
                        onClick = SettingsNavigationAction(navigator, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    // The trailing content lambda wraps the same valueState, so the list button's
                    // content and the save effect see one shared state.
                    ListButton.ListButton(onClick as Function0<Unit>, ComposableSlots.repeatLabelSlot, null, false, null,
                        composableLambda(composer, 54203147, true, SettingsContentLambda(valueState, 20)),
                        null, null, composer, 1572912, 444)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                // Both captures must be zero-argument actions; the first drives the first overlay
                // button and the second drives the second.
                val primaryAction = capturedFirst as Function0<Unit>
                val secondaryAction = capturedSecond as Function0<Unit>
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emission order sets layout order: primary button, secondary button, an 8 dp
                    // spacer, then the clock.
                    OverlayControlsKt.OverlayButton(primaryAction, null, false, null, null, null,
                        ToolbarContent.primaryContent, composer, 100663296, 254)
                    OverlayControlsKt.OverlayButton(secondaryAction, null, false, null, null, null,
                        ToolbarContent.secondaryContent, composer, 100663296, 254)
                    app.compose.ComposeKotlin.spacer(
                        modifier.width(8.dp), composer, 0)
                    Screens.showClock(null, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val dto = capturedFirst as BaseItemDto
                val context = capturedSecond as Context
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each piece that is present is appended with its own trailing separator, and
                    // missing fields add nothing.
                    val builder = StringBuilder()
                    if (dto.channelName != null) {
                        builder.append(dto.channelName, " - ")
                    }
                    // A season label is added only for a non-null, nonzero season number, so
                    // season 0 is left out.
                    if (dto.parentIndexNumber != null) {
                        val parentIndexNumber = dto.parentIndexNumber
                        if (parentIndexNumber == null || parentIndexNumber != 0) {
                            builder.append(
                                context.getString(com.garretec.tv.R.string.lbl_season_number, dto.parentIndexNumber), " ")
                        }
                    }
                    // With both start and end episode numbers a range label is used, for example 3
                    // and 4; with only a start number a single-episode label is used; with
                    // neither, nothing is added.
                    if (dto.indexNumber != null && dto.indexNumberEnd != null) {
                        builder.append(
                            context.getString(com.garretec.tv.R.string.lbl_episode_range, dto.indexNumber, dto.indexNumberEnd),
                            " - ")
                    } else if (dto.indexNumber != null) {
                        builder.append(
                            context.getString(com.garretec.tv.R.string.lbl_episode_number, dto.indexNumber), " - ")
                    }
                    if (dto.episodeTitle != null) {
                        builder.append(dto.episodeTitle, " ")
                    }
                    val startDate = dto.startDate
                    // A date label is added only when the start falls on a different day of the
                    // year than now.
                    if (startDate != null && startDate.dayOfYear != LocalDateTime.now().dayOfYear) {
                        val start = dto.startDate!!
                        val flags = DateLabels.flags
                        val now = LocalDateTime.now()
                        val string: String
                        // Example for the same year with today as day 100: a start on day 101
                        // gives the tomorrow label, day 104 gives the abbreviated weekday in the
                        // context locale, and day 107 or later, or any earlier day, gives the full
                        // date format.
                        if (start.year == now.year) {
                            if (start.dayOfYear == now.dayOfYear) {
                                string = context.getString(com.garretec.tv.R.string.lbl_today)
                            } else if (start.dayOfYear == now.dayOfYear + 1) {
                                string = context.getString(com.garretec.tv.R.string.lbl_tomorrow)
                            } else if (start.dayOfYear < now.dayOfYear + 7 && start.dayOfYear > now.dayOfYear) {
                                string = start.format(DateTimeFormatter.ofPattern("EE", UiUtils.locale(context)))
                            } else {
                                string = UiUtils.dateFormatter(context).format(start)
                            }
                        } else {
                            // A start in another year always gets the full date format, even when
                            // it falls on the next calendar day across a year boundary.
                            string = UiUtils.dateFormatter(context).format(start)
                        }
                        builder.append(string, " ")
                    }
                    // The final caption text is every assembled piece followed by the formatted
                    // start and end times in the time-range label.
                    TextComponents.caption(builder.append(context.getString(com.garretec.tv.R.string.lbl_time_range,
                        UiUtils.timeFormatter(context).format(dto.startDate),
                        UiUtils.timeFormatter(context).format(dto.endDate))).toString(), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Unknown kinds emit nothing and neither start nor skip a composer group.
                return unit
            }
        }
    }
}
