/*
 * Applies observed values from the add-source screen to its views, choosing the behaviour from the
 * type given at construction. Type 0 shows a title and type 1 shows and colours a status line.
 * Type 2 shows a preview bitmap or a progress spinner, type 3 fills the form to edit an existing
 * source, type 4 fills it from a configuration sent by phone, and any other type reacts to a
 * SourceState. Every branch re-reads activity.binding and asserts it is non-null, so calling this
 * after the binding is cleared throws NullPointerException. Each call returns Unit.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddEmbyActivity;

import androidx.appcompat.app.AlertDialog;
import app.source.AlertDialogBuilder;
import app.source.DialogClickHandler;
import app.trailer.PhoneConfig;
import binding.ActivityAddEmbyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import text.TextFormat;

public final class AddEmbyUiCallback implements Function1 {
    /**
     * Selects the branch in invoke. One instance serves one kind of value, and that branch's cast
     * throws ClassCastException if another type arrives.
     */
    public final int type;
    public final AddEmbyActivity activity;

    public AddEmbyUiCallback(AddEmbyActivity addEmbyActivity, int type) {
        this.type = type;
        this.activity = addEmbyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                AddEmbyActivity addEmbyActivity = this.activity;
                String text = (String) obj;
                ActivityAddEmbyBinding activityAddEmbyBinding = addEmbyActivity.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding);
                // The text is set first, and the view is then forced to VISIBLE (0) whatever its
                // previous visibility.
                activityAddEmbyBinding.titleView.setText(text);
                ActivityAddEmbyBinding activityAddEmbyBinding2 = addEmbyActivity.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding2);
                activityAddEmbyBinding2.titleView.setVisibility(0);
                return unit;
            case 1:
                AddEmbyActivity addEmbyActivity2 = this.activity;
                String status = (String) obj;
                ActivityAddEmbyBinding activityAddEmbyBinding3 = addEmbyActivity2.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding3);
                activityAddEmbyBinding3.retryButton.setText(status);
                Intrinsics.checkNotNull(status);
                // Branch order fixes the colour priority. A status containing 失败 or 错误 gets
                // theme_error even if it also mentions VPN, e.g. "VPN 失败" takes the error colour.
                // VPN or 暂不支持 alone gets theme_warning, and anything else gets neutral_white. All
                // matches are case-sensitive, so a lowercase vpn falls through to white.
                if (StringsKt.contains(status, "失败", false) || StringsKt.contains(status, "错误", false)) {
                    ActivityAddEmbyBinding activityAddEmbyBinding4 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding4);
                    activityAddEmbyBinding4.retryButton.setTextColor(addEmbyActivity2.getColor(R.color.theme_error));
                } else if (StringsKt.contains(status, "VPN", false) || StringsKt.contains(status, "暂不支持", false)) {
                    ActivityAddEmbyBinding activityAddEmbyBinding5 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding5);
                    activityAddEmbyBinding5.retryButton.setTextColor(addEmbyActivity2.getColor(R.color.theme_warning));
                } else {
                    ActivityAddEmbyBinding activityAddEmbyBinding6 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding6);
                    activityAddEmbyBinding6.retryButton.setTextColor(addEmbyActivity2.getColor(R.color.neutral_white));
                }
                return unit;
            case 2:
                AddEmbyActivity addEmbyActivity3 = this.activity;
                Bitmap bitmap = (Bitmap) obj;
                // A loaded bitmap replaces the preview and hides the spinner with GONE (8).
                if (bitmap != null) {
                    ActivityAddEmbyBinding activityAddEmbyBinding7 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding7);
                    ((ImageView) activityAddEmbyBinding7.episodeList).setImageBitmap(bitmap);
                    ActivityAddEmbyBinding activityAddEmbyBinding8 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding8);
                    ((ProgressBar) activityAddEmbyBinding8.seasonChipsContainer).setVisibility(8);
                } else {
                    ActivityAddEmbyBinding activityAddEmbyBinding9 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding9);
                    ((ImageView) activityAddEmbyBinding9.episodeList).setImageBitmap(null);
                    // mData is read directly, so the LiveData NOT_SET sentinel has to be mapped to
                    // null before the cast to String.
                    Object value = addEmbyActivity3.getViewModel().statusLiveData.mData;
                    Object current = value != androidx.lifecycle.LiveData.NOT_SET ? value : null;
                    String statusText = (String) current;
                    // The spinner is shown (VISIBLE, 0) when there is no status yet or the status
                    // lacks 失败. A failed status hides it, so a failed load does not look as if it
                    // is still loading.
                    if (statusText == null || !StringsKt.contains(statusText, "失败", false)) {
                        ActivityAddEmbyBinding activityAddEmbyBinding10 = addEmbyActivity3.binding;
                        Intrinsics.checkNotNull(activityAddEmbyBinding10);
                        ((ProgressBar) activityAddEmbyBinding10.seasonChipsContainer).setVisibility(0);
                    } else {
                        ActivityAddEmbyBinding activityAddEmbyBinding11 = addEmbyActivity3.binding;
                        Intrinsics.checkNotNull(activityAddEmbyBinding11);
                        ((ProgressBar) activityAddEmbyBinding11.seasonChipsContainer).setVisibility(8);
                    }
                }
                return unit;
            case 3:
                AddEmbyActivity addEmbyActivity4 = this.activity;
                final EditPrefill editPrefill = (EditPrefill) obj;
                int mode = AddEmbyActivity.mode;
                Timber.Forest logger = Timber.Forest;
                // Logs sourceId, host and port before the form is filled, so logs show which
                // source the edit screen was opened for.
                StringBuilder start = TextFormat.start("[AddEmby] Prefill for edit: sourceId=", editPrefill.sourceId, " host=", editPrefill.host, " port=");
                start.append(editPrefill.port);
                logger.i(start.toString());
                ActivityAddEmbyBinding activityAddEmbyBinding12 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding12);
                ((TextInputEditText) activityAddEmbyBinding12.onEpisodeClick).setText(editPrefill.displayName);
                ActivityAddEmbyBinding activityAddEmbyBinding13 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding13);
                ((TextInputEditText) activityAddEmbyBinding13.imageLoader).setText(editPrefill.host);
                ActivityAddEmbyBinding activityAddEmbyBinding14 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding14);
                ((TextInputEditText) activityAddEmbyBinding14.onRetry).setText(editPrefill.port);
                ActivityAddEmbyBinding activityAddEmbyBinding15 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding15);
                ((TextInputEditText) activityAddEmbyBinding15.panelView).setText(editPrefill.username);
                // protocol is compared with String.equals, so it must be non-null here. Exactly
                // https selects the adapter radio button; any other value selects seasonScroll.
                if (editPrefill.protocol.equals("https")) {
                    ActivityAddEmbyBinding activityAddEmbyBinding16 = addEmbyActivity4.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding16);
                    ((RadioButton) activityAddEmbyBinding16.adapter).setChecked(true);
                } else {
                    ActivityAddEmbyBinding activityAddEmbyBinding17 = addEmbyActivity4.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding17);
                    ((RadioButton) activityAddEmbyBinding17.seasonScroll).setChecked(true);
                }
                ActivityAddEmbyBinding activityAddEmbyBinding18 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding18);
                ((TextInputEditText) activityAddEmbyBinding18.onRetry).setText(editPrefill.port);
                ActivityAddEmbyBinding activityAddEmbyBinding19 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding19);
                ((TextInputEditText) activityAddEmbyBinding19.onSeasonChange).requestFocus();
                Toast.makeText(addEmbyActivity4, "请重新输入密码后保存", 0).show();
                return unit;
            case 4:
                AddEmbyActivity addEmbyActivity5 = this.activity;
                PhoneConfig phoneConfig = (PhoneConfig) obj;
                ActivityAddEmbyBinding activityAddEmbyBinding20 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding20);
                ((TextInputEditText) activityAddEmbyBinding20.onEpisodeClick).setText(phoneConfig.name);
                ActivityAddEmbyBinding activityAddEmbyBinding21 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding21);
                ((TextInputEditText) activityAddEmbyBinding21.imageLoader).setText(phoneConfig.host);
                // A port of 0 or less clears the port field instead of showing it, e.g. port 8096
                // is shown as "8096" while 0 leaves the field empty.
                int port = phoneConfig.port;
                if (port > 0) {
                    ActivityAddEmbyBinding activityAddEmbyBinding22 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding22);
                    ((TextInputEditText) activityAddEmbyBinding22.onRetry).setText(String.valueOf(port));
                } else {
                    ActivityAddEmbyBinding activityAddEmbyBinding23 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding23);
                    ((TextInputEditText) activityAddEmbyBinding23.onRetry).setText("");
                }
                ActivityAddEmbyBinding activityAddEmbyBinding24 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding24);
                ((TextInputEditText) activityAddEmbyBinding24.panelView).setText(phoneConfig.username);
                // The password field is written only when the received password is non-empty, so
                // an empty one leaves whatever the user already typed.
                if (phoneConfig.password.length() > 0) {
                    ActivityAddEmbyBinding activityAddEmbyBinding25 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding25);
                    ((TextInputEditText) activityAddEmbyBinding25.onSeasonChange).setText(phoneConfig.password);
                }
                // Intrinsics.areEqual tolerates a null protocol, which then selects seasonScroll
                // like any value other than https.
                if (Intrinsics.areEqual(phoneConfig.protocol, "https")) {
                    ActivityAddEmbyBinding activityAddEmbyBinding26 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding26);
                    ((RadioButton) activityAddEmbyBinding26.adapter).setChecked(true);
                } else {
                    ActivityAddEmbyBinding activityAddEmbyBinding27 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding27);
                    ((RadioButton) activityAddEmbyBinding27.seasonScroll).setChecked(true);
                }
                // This branch only fills the form and shows a short toast; it starts no request of
                // its own.
                Toast.makeText(addEmbyActivity5, "收到手机配置，正在验证...", 0).show();
                return unit;
            default:
                AddEmbyActivity addEmbyActivity6 = this.activity;
                SourceState sourceState = (SourceState) obj;
                ActivityAddEmbyBinding activityAddEmbyBinding28 = addEmbyActivity6.binding;
                Intrinsics.checkNotNull(activityAddEmbyBinding28);
                // Each known state sets the loading indicator and the submit button, container.
                // The branches differ in the button label, toasts and navigation.
                if (sourceState instanceof IdleState) {
                    activityAddEmbyBinding28.loadingIndicator.setVisibility(8);
                    ActivityAddEmbyBinding activityAddEmbyBinding29 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding29);
                    ((Button) activityAddEmbyBinding29.container).setEnabled(true);
                    ActivityAddEmbyBinding activityAddEmbyBinding30 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding30);
                    ((Button) activityAddEmbyBinding30.container).setText(addEmbyActivity6.getString(R.string.emby_test_and_save));
                } else if (sourceState instanceof ConnectingState) {
                    // While connecting, the button is disabled so the form cannot be submitted
                    // again until another state re-enables it.
                    activityAddEmbyBinding28.loadingIndicator.setVisibility(0);
                    ActivityAddEmbyBinding activityAddEmbyBinding31 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding31);
                    ((Button) activityAddEmbyBinding31.container).setEnabled(false);
                    ActivityAddEmbyBinding activityAddEmbyBinding32 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding32);
                    ((Button) activityAddEmbyBinding32.container).setText(addEmbyActivity6.getString(R.string.emby_connecting));
                } else if (sourceState instanceof SuccessState) {
                    activityAddEmbyBinding28.loadingIndicator.setVisibility(8);
                    ActivityAddEmbyBinding activityAddEmbyBinding33 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding33);
                    ((Button) activityAddEmbyBinding33.container).setEnabled(true);
                    ActivityAddEmbyBinding activityAddEmbyBinding34 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding34);
                    ((Button) activityAddEmbyBinding34.container).setText(addEmbyActivity6.getString(R.string.emby_test_and_save));
                    Toast.makeText(addEmbyActivity6, "成功添加: " + ((SuccessState) sourceState).sourceName, 0).show();
                    // Result -1 is Activity.RESULT_OK. Finishing hands that result back to
                    // whatever started this screen for a result.
                    addEmbyActivity6.setResult(-1);
                    addEmbyActivity6.finish();
                } else if (sourceState instanceof FailedState) {
                    activityAddEmbyBinding28.loadingIndicator.setVisibility(8);
                    ActivityAddEmbyBinding activityAddEmbyBinding35 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding35);
                    ((Button) activityAddEmbyBinding35.container).setEnabled(true);
                    ActivityAddEmbyBinding activityAddEmbyBinding36 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding36);
                    ((Button) activityAddEmbyBinding36.container).setText(addEmbyActivity6.getString(R.string.emby_test_and_save));
                    ActivityAddEmbyBinding activityAddEmbyBinding37 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding37);
                    // A failure colours retryButton with theme_error, the same colour case 1 picks
                    // for a status containing 失败. The message appears twice: in a long toast
                    // (duration 1) and in the retry button text.
                    activityAddEmbyBinding37.retryButton.setTextColor(addEmbyActivity6.getColor(R.color.theme_error));
                    String message = ((FailedState) sourceState).message;
                    Toast.makeText(addEmbyActivity6, message, 1).show();
                    ActivityAddEmbyBinding activityAddEmbyBinding38 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding38);
                    activityAddEmbyBinding38.retryButton.setText("验证失败: " + message);
                } else {
                    // Any SourceState subtype not handled above throws e0_2, so a new state class
                    // needs its own branch here before it can be emitted.
                    if (!(sourceState instanceof DuplicateSourceFoundState)) {
                        int activityMode = AddEmbyActivity.mode;
                        throw new androidx.fragment.app.e0_2();
                    }
                    activityAddEmbyBinding28.loadingIndicator.setVisibility(8);
                    ActivityAddEmbyBinding activityAddEmbyBinding39 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding39);
                    ((Button) activityAddEmbyBinding39.container).setEnabled(true);
                    ActivityAddEmbyBinding activityAddEmbyBinding40 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(activityAddEmbyBinding40);
                    ((Button) activityAddEmbyBinding40.container).setText(addEmbyActivity6.getString(R.string.emby_test_and_save));
                    // The duplicate dialog names the already stored source in its message. The
                    // builder is given two labelled actions, the first with DialogClickHandler(2,
                    // activity) and the second with no listener, and then e is called.
                    final MediaSourceEntity mediaSourceEntity = ((DuplicateSourceFoundState) sourceState).source;
                    AlertDialog.Builder title = new AlertDialogBuilder(addEmbyActivity6).setTitle("媒体源已存在");
                    String dialogMessage = androidx.work.impl.background.systemjob.c_2.i("该服务器已添加为: ", mediaSourceEntity.getName(), "\n是否返回查看？");
                    title.a.f = dialogMessage;
                    title.c("查看", new DialogClickHandler(2, addEmbyActivity6));
                    title.a("取消", null);
                    title.e();
                }
                return unit;
        }
    }
}
