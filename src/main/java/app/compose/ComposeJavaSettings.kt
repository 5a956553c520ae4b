/*
 * Java-callable forms of Compose API for the settings screens and the Compose theme; see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(size: Dp); size is the Dp value. */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

/** Color.equals on two packed Color values. */
fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

/** Color.toString of a packed Color value. */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

/** FocusEnterExitScope.requestedFocusDirection as its Int value (FocusDirection.Left is 3). */
fun requestedFocusDirection(scope: androidx.compose.ui.focus.FocusEnterExitScope): Int =
    scope.requestedFocusDirection.hashCode()

/** BoxWithConstraintsScope.maxWidth as its Dp value. */
fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

/** IntSize.toString of LayoutCoordinates.size (e.g. "1280 x 720"). */
fun sizeToString(coordinates: androidx.compose.ui.layout.LayoutCoordinates): String = coordinates.size.toString()

/** PaddingValues(start, top, end, bottom); each side is its Dp value. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** The android KeyEvent inside a Compose KeyEvent that a key listener receives as Any. */
fun nativeKeyEvent(event: Any): android.view.KeyEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent

/** KeyEvent.type as its Int value (KeyUp is 1, KeyDown is 2). */
fun keyEventType(event: android.view.KeyEvent): Int = androidx.compose.ui.input.key.KeyEvent(event).type.hashCode()

/** Modifier.defaultMinSize(minWidth, minHeight); each is its Dp value. */
fun defaultMinSize(modifier: androidx.compose.ui.Modifier, minWidth: Float, minHeight: Float): androidx.compose.ui.Modifier =
    modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

/**
 * material3 Icon(painter, contentDescription, modifier, tint); tint is the packed Color value and defaults to
 * LocalContentColor, the library's default. Bit 2 of the default mask is modifier, bit 3 tint.
 */
@androidx.compose.runtime.Composable
fun icon(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    tint: Long = androidx.compose.material3.LocalContentColor.current.value.toLong(),
) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

/** FocusManager.moveFocus with the FocusDirection of its Int value (Left 3, Right 4, Up 5, Down 6, ...). */
fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, direction: Int): Boolean {
    val directions = with(androidx.compose.ui.focus.FocusDirection) { listOf(Next, Previous, Left, Right, Up, Down, Enter, Exit) }
    return focusManager.moveFocus(directions.first { it.hashCode() == direction })
}

/** Key.toString of the Compose key of an android KeyEvent ("Key code: ..."). */
fun keyName(event: android.view.KeyEvent): String = androidx.compose.ui.input.key.Key(event.keyCode).toString()

/** LayoutCoordinates.size.width in pixels. */
fun layoutWidth(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Int = coordinates.size.width

/** LayoutCoordinates.size.height in pixels. */
fun layoutHeight(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Int = coordinates.size.height

/** Color.DarkGray as its packed value. */
fun colorDarkGray(): Long = Color.DarkGray.value.toLong()

/** Color.Gray as its packed value. */
fun colorGray(): Long = Color.Gray.value.toLong()

/**
 * The decompiled `remember { FocusRequester() }` on an empty slot: a new FocusRequester, stored in the composer's
 * current remembered slot.
 */
fun rememberNewFocusRequester(composer: androidx.compose.runtime.Composer): androidx.compose.ui.focus.FocusRequester =
    androidx.compose.ui.focus.FocusRequester().also { composer.updateRememberedValue(it) }

/**
 * The compiler's inlined composite-key update of a (Reusable)ComposeNode: Updater.init(hash, setHash), then
 * Updater.reconcile(apply) (ComposeUiNode.SetCompositeKeyHash, ApplyOnDeactivatedNodeAssertion). The decompiled
 * call passes the composer twice; both are the node's composer.
 */
fun <T> keyHash(
    hash: Int,
    composer: androidx.compose.runtime.Composer,
    setHash: (T, Int) -> Unit,
    applyComposer: androidx.compose.runtime.Composer,
    apply: (T) -> Unit,
) {
    init(composer, hash, setHash)
    reconcile(applyComposer, apply)
}

/**
 * Modifier.clickable(enabled, onClickLabel, onClick) as the compiler's default mask calls it: bit 0 of
 * [defaults] set leaves enabled at its default (true), bit 1 leaves onClickLabel at null.
 */
fun clickable(
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
    defaults: Int,
): androidx.compose.ui.Modifier = modifier.clickable(
    enabled = if (defaults and 1 != 0) true else enabled,
    onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
    onClick = onClick,
)

/**
 * The diagnostic log dialog's frame (app/settings/DiagnosticLogDialogs; no library composable has its four
 * parameters): while [visible], a Dialog dismissed through [onDismiss] holding a dark rounded Column of [content].
 */
@androidx.compose.runtime.Composable
fun dialogFrame(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    if (!visible) return
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
        androidx.compose.foundation.layout.Column(
            (modifier ?: androidx.compose.ui.Modifier).background(Color(0xFF18181F), RoundedCornerShape(Dp(16f))),
            content = content,
        )
    }
}
