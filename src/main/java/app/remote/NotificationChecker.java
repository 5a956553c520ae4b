/*
 * Builds user-facing notices from settings and the device type and publishes them through a state
 * holder that observers read via getNotices. checkNotices decides which notices apply: a UI-mode
 * notice on non-television devices and a beta-version notice. addNotice turns each one into a
 * Notice and replaces the held list. The context supplies both the device check and the message
 * strings.
 */
package app.remote;

import android.content.Context;

import com.garretec.tv.R;

import actions.IndexedAction;
import app.identity.PreferenceKey;
import app.media.support.MediaUtils;
import app.settings.AutoNextViewModel;
import app.trailer.Notice;
import flow.FlowUtils;
import flow.StateHolder;
import functions.Supplier;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Locale;

public final class NotificationChecker implements SourceObserver {
    public final Context context;
    public final StateHolder notices;
    public final AutoNextViewModel settings;

    public NotificationChecker(final Context context, final AutoNextViewModel settings) {
        this.context = context;
        this.settings = settings;
        this.notices = FlowUtils.stateFlow(kotlin.collections.x_2.i);
    }

    // Default-argument bridge: mask bit 2 clears the notice flag, mask bit 4 swaps in the default action
    public static void addNotice(final NotificationChecker checker, final String text, final androidx.lifecycle.z0_2 action, final int mask) {
        // With mask 4 the flag stays true and IndexedAction(19) replaces the passed action, which
        // is why the UI-mode call passes null. With mask 2 the flag turns false and the given
        // action is kept.
        final boolean defaultFlag = (mask & 2) == 0;
        final Supplier onSelect = (mask & 4) != 0 ? new IndexedAction(19) : action;
        final Notice notice = new Notice(text, onSelect, defaultFlag);
        final StateHolder notices = checker.notices;
        // The new state is built from the notice and the current value read just before, so each
        // call extends what was already there.
        notices.updateState(null, kotlin.collections.s_2.k0(notice, (Collection)notices.getValue()));
    }

    @Override
    public final void checkNotices() {
        final PreferenceKey uiModeKey = AutoNextViewModel.UI_MODE_KEY;
        final androidx.media3.session.legacy.n_2 settings = this.settings;
        final boolean b = (Boolean)settings.H(uiModeKey);
        final Context b2 = this.context;
        // Only a device that is not a television and has the UI mode setting off gets this notice,
        // with the default action.
        if (!MediaUtils.isTelevision(b2) && !b) {
            final String k = b2.getString(R.string.app_notification_uimode_invalid);
            Intrinsics.checkNotNullExpressionValue((Object)k, "getString(...)");
            addNotice(this, k, null, 4);
        }
        final String s = (String)settings.H(AutoNextViewModel.LAST_VERSION_KEY);
        final String lowerCase = "1.3".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue((Object)lowerCase, "toLowerCase(...)");
        // The beta notice also needs the stored last version to differ from "1.3", so it is
        // skipped once that version is recorded.
        if (kotlin.text.t_2.L0(lowerCase, "beta", false) && !"1.3".equals(s)) {
            final String k2 = b2.getString(R.string.app_notification_beta, "1.3");
            Intrinsics.checkNotNullExpressionValue((Object)k2, "getString(...)");
            addNotice(this, k2, new androidx.lifecycle.z0_2(9, this), 2);
        }
    }

    @Override
    public final StateHolder getNotices() {
        return this.notices;
    }
}
