/*
 * Callbacks that update the add-Emby screen from incoming values, with kind choosing which value a
 * given instance handles. Kind 0 pushes the server address and kind 1 the status text. Kind 2
 * shows the QR code. Kinds 3 and 4 fill the form, from an existing source or from a config sent by
 * a phone. Any other kind reacts to a save outcome. Every branch reads the activity's view binding
 * and returns Unit.
 */
package app.task;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddEmbyActivity;

import kotlin.jvm.functions.Function1;
import app.items.EmbyConfigPayload;
import timber.log.Timber;
import com.garretec.tv.databinding.ActivityAddEmbyBinding;
import app.source.DialogActionListener;
import app.source.TvDialogBuilder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The constructor's kind fixes the behaviour for the whole life of the instance. Values 0 to 4
 * each pick a specific branch, and any other value falls through to the save-outcome branch.
 */
public final class AddEmbyStateHandler implements Function1 {
    public final int kind;
    public final AddEmbyActivity activity;

    public AddEmbyStateHandler(AddEmbyActivity addEmbyActivity, int i) {
        this.kind = i;
        this.activity = addEmbyActivity;
    }

    /**
     * The expected argument type depends on kind. It is a String for 0 and 1, a nullable Bitmap
     * for 2, an EditPrefill for 3, an EmbyConfigPayload for 4, and a SaveOutcome otherwise. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                AddEmbyActivity addEmbyActivity = this.activity;
                ActivityAddEmbyBinding episodePanel = addEmbyActivity.binding;
                // checkNotNull throws if binding has been set to null, so none of these callbacks
                // may run once the activity has cleared its binding.
                Intrinsics.checkNotNull(episodePanel);
                episodePanel.tvServerAddress.setText(str);
                ActivityAddEmbyBinding episodePanel2 = addEmbyActivity.binding;
                Intrinsics.checkNotNull(episodePanel2);
                // The label is made visible whenever an address arrives, even when that address is
                // an empty string.
                episodePanel2.tvServerAddress.setVisibility(View.VISIBLE);
                break;
            case 1:
                String str2 = (String) obj;
                AddEmbyActivity addEmbyActivity2 = this.activity;
                ActivityAddEmbyBinding episodePanel3 = addEmbyActivity2.binding;
                Intrinsics.checkNotNull(episodePanel3);
                episodePanel3.tvStatus.setText(str2);
                // A null status throws here, so a status value must always carry text.
                Intrinsics.checkNotNull(str2);
                // The colour is chosen by keywords, checked case-sensitively and in this order.
                // "失败" (failure) or "错误" (error) gives the error colour, even if "VPN" also
                // appears. "VPN" or "暂不支持" (not yet supported) gives the warning colour. Anything
                // else is shown in white.
                if (StringsKt.contains(str2, "失败", false) || StringsKt.contains(str2, "错误", false)) {
                    ActivityAddEmbyBinding episodePanel4 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(episodePanel4);
                    episodePanel4.tvStatus.setTextColor(addEmbyActivity2.getColor(com.garretec.tv.R.color.theme_error));
                } else if (StringsKt.contains(str2, "VPN", false) || StringsKt.contains(str2, "暂不支持", false)) {
                    ActivityAddEmbyBinding episodePanel5 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(episodePanel5);
                    episodePanel5.tvStatus.setTextColor(addEmbyActivity2.getColor(com.garretec.tv.R.color.theme_warning));
                } else {
                    ActivityAddEmbyBinding episodePanel6 = addEmbyActivity2.binding;
                    Intrinsics.checkNotNull(episodePanel6);
                    episodePanel6.tvStatus.setTextColor(addEmbyActivity2.getColor(com.garretec.tv.R.color.neutral_white));
                }
                break;
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                AddEmbyActivity addEmbyActivity3 = this.activity;
                // A non-null bitmap is shown and the spinner is hidden, regardless of the current
                // error text.
                if (bitmap != null) {
                    ActivityAddEmbyBinding episodePanel7 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(episodePanel7);
                    ((ImageView) episodePanel7.ivQrCode).setImageBitmap(bitmap);
                    ActivityAddEmbyBinding episodePanel8 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(episodePanel8);
                    ((ProgressBar) episodePanel8.pbQrLoading).setVisibility(View.GONE);
                } else {
                    ActivityAddEmbyBinding episodePanel9 = addEmbyActivity3.binding;
                    Intrinsics.checkNotNull(episodePanel9);
                    ((ImageView) episodePanel9.ivQrCode).setImageBitmap(null);
                    String str3 = (String) addEmbyActivity3.getViewModel().errorStateView.getValue();
                    // With no bitmap, the view model's error text decides whether the spinner
                    // shows. Error text containing "失败" leaves an empty image with no spinner.
                    // Null error text, or text without that word, keeps the spinner visible.
                    if (str3 == null || !StringsKt.contains(str3, "失败", false)) {
                        ActivityAddEmbyBinding episodePanel10 = addEmbyActivity3.binding;
                        Intrinsics.checkNotNull(episodePanel10);
                        ((ProgressBar) episodePanel10.pbQrLoading).setVisibility(View.VISIBLE);
                    } else {
                        ActivityAddEmbyBinding episodePanel11 = addEmbyActivity3.binding;
                        Intrinsics.checkNotNull(episodePanel11);
                        ((ProgressBar) episodePanel11.pbQrLoading).setVisibility(View.GONE);
                    }
                }
                // Returning here has the same effect as breaking out of the switch, since every
                // path ends with Unit.
                return Unit.INSTANCE;
            case 3:
                EditPrefill editPrefill = (EditPrefill) obj;
                AddEmbyActivity addEmbyActivity4 = this.activity;
                int i = AddEmbyActivity.DEFAULT_MODE;
                // The log records the source id, host and port, but not the username or the
                // password.
                Timber.i(new StringBuilder("[AddEmby] Prefill for edit: sourceId=").append(editPrefill.sourceId).append(" host=").append(editPrefill.host).append(" port=").append(editPrefill.port).toString());
                ActivityAddEmbyBinding episodePanel12 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel12);
                ((TextInputEditText) episodePanel12.etName).setText(editPrefill.displayName);
                ActivityAddEmbyBinding episodePanel13 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel13);
                ((TextInputEditText) episodePanel13.etHost).setText(editPrefill.host);
                ActivityAddEmbyBinding episodePanel14 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel14);
                ((TextInputEditText) episodePanel14.etPort).setText(editPrefill.port);
                ActivityAddEmbyBinding episodePanel15 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel15);
                ((TextInputEditText) episodePanel15.etUsername).setText(editPrefill.username);
                // Only the exact lowercase "https" selects the HTTPS radio button. Any other
                // protocol value selects HTTP.
                if (editPrefill.protocol.equals("https")) {
                    ActivityAddEmbyBinding episodePanel16 = addEmbyActivity4.binding;
                    Intrinsics.checkNotNull(episodePanel16);
                    ((RadioButton) episodePanel16.rbHttps).setChecked(true);
                } else {
                    ActivityAddEmbyBinding episodePanel17 = addEmbyActivity4.binding;
                    Intrinsics.checkNotNull(episodePanel17);
                    ((RadioButton) episodePanel17.rbHttp).setChecked(true);
                }
                ActivityAddEmbyBinding episodePanel18 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel18);
                ((TextInputEditText) episodePanel18.etPort).setText(editPrefill.port);
                // The password is never prefilled in edit mode, so focus moves straight to the
                // password field, ready for it to be typed again.
                ActivityAddEmbyBinding episodePanel19 = addEmbyActivity4.binding;
                Intrinsics.checkNotNull(episodePanel19);
                ((TextInputEditText) episodePanel19.etPassword).requestFocus();
                // The toast reads "请重新输入密码后保存" (re-enter the password, then save).
                Toast.makeText(addEmbyActivity4, "请重新输入密码后保存", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                EmbyConfigPayload embyConfigPayload = (EmbyConfigPayload) obj;
                AddEmbyActivity addEmbyActivity5 = this.activity;
                // Name, host and username are written exactly as received, even when empty. Only
                // the port and the password are filtered before they are written.
                ActivityAddEmbyBinding episodePanel20 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(episodePanel20);
                ((TextInputEditText) episodePanel20.etName).setText(embyConfigPayload.name);
                ActivityAddEmbyBinding episodePanel21 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(episodePanel21);
                ((TextInputEditText) episodePanel21.etHost).setText(embyConfigPayload.host);
                int i2 = embyConfigPayload.port;
                // A port of 0 or less leaves the field blank instead of showing "0". A port of
                // 8096 is written as "8096".
                if (i2 > 0) {
                    ActivityAddEmbyBinding episodePanel22 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(episodePanel22);
                    ((TextInputEditText) episodePanel22.etPort).setText(String.valueOf(i2));
                } else {
                    ActivityAddEmbyBinding episodePanel23 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(episodePanel23);
                    ((TextInputEditText) episodePanel23.etPort).setText("");
                }
                ActivityAddEmbyBinding episodePanel24 = addEmbyActivity5.binding;
                Intrinsics.checkNotNull(episodePanel24);
                ((TextInputEditText) episodePanel24.etUsername).setText(embyConfigPayload.username);
                String str5 = embyConfigPayload.password;
                // An empty password in the payload leaves the field's current text untouched
                // instead of clearing it.
                if (str5.length() > 0) {
                    ActivityAddEmbyBinding episodePanel25 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(episodePanel25);
                    ((TextInputEditText) episodePanel25.etPassword).setText(str5);
                }
                // areEqual is null-safe, so a missing protocol falls back to HTTP.
                if (Intrinsics.areEqual(embyConfigPayload.protocol, "https")) {
                    ActivityAddEmbyBinding episodePanel26 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(episodePanel26);
                    ((RadioButton) episodePanel26.rbHttps).setChecked(true);
                } else {
                    ActivityAddEmbyBinding episodePanel27 = addEmbyActivity5.binding;
                    Intrinsics.checkNotNull(episodePanel27);
                    ((RadioButton) episodePanel27.rbHttp).setChecked(true);
                }
                // The toast says the received configuration is being verified.
                Toast.makeText(addEmbyActivity5, "收到手机配置，正在验证...", Toast.LENGTH_SHORT).show();
                break;
            // Every save outcome except EmptyResult restores the idle controls first: spinner
            // hidden, button enabled, and the test-and-save label. Each outcome then does its own
            // extra handling.
            default:
                SaveOutcome saveOutcome = (SaveOutcome) obj;
                AddEmbyActivity addEmbyActivity6 = this.activity;
                // Empty only restores the idle controls and changes nothing else.
                if (saveOutcome instanceof Empty) {
                    ActivityAddEmbyBinding episodePanel28 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel28);
                    episodePanel28.pbConnecting.setVisibility(View.GONE);
                    ActivityAddEmbyBinding episodePanel29 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel29);
                    ((Button) episodePanel29.btnConnect).setEnabled(true);
                    ActivityAddEmbyBinding episodePanel30 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel30);
                    ((Button) episodePanel30.btnConnect).setText(addEmbyActivity6.getString(com.garretec.tv.R.string.emby_test_and_save));
                } else if (saveOutcome instanceof EmptyResult) {
                    // EmptyResult is the connecting state. The button is disabled, so it cannot
                    // start a second connection attempt while this one is running.
                    ActivityAddEmbyBinding episodePanel31 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel31);
                    episodePanel31.pbConnecting.setVisibility(View.VISIBLE);
                    ActivityAddEmbyBinding episodePanel32 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel32);
                    ((Button) episodePanel32.btnConnect).setEnabled(false);
                    ActivityAddEmbyBinding episodePanel33 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel33);
                    ((Button) episodePanel33.btnConnect).setText(addEmbyActivity6.getString(com.garretec.tv.R.string.emby_connecting));
                } else if (saveOutcome instanceof SuccessResult) {
                    ActivityAddEmbyBinding episodePanel34 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel34);
                    episodePanel34.pbConnecting.setVisibility(View.GONE);
                    ActivityAddEmbyBinding episodePanel35 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel35);
                    ((Button) episodePanel35.btnConnect).setEnabled(true);
                    ActivityAddEmbyBinding episodePanel36 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel36);
                    ((Button) episodePanel36.btnConnect).setText(addEmbyActivity6.getString(com.garretec.tv.R.string.emby_test_and_save));
                    // On success, the toast names the source that was added. The result is then
                    // set and the activity finishes.
                    Toast.makeText(addEmbyActivity6, "成功添加: " + ((SuccessResult) saveOutcome).sourceName, Toast.LENGTH_SHORT).show();
                    // -1 is Activity.RESULT_OK, which tells the launching screen that the save
                    // succeeded.
                    addEmbyActivity6.setResult(-1);
                    addEmbyActivity6.finish();
                } else if (saveOutcome instanceof SaveFailed) {
                    // A failure sets the status to the theme error colour and shows the message in
                    // a toast. The status line keeps the message, prefixed with "验证失败"
                    // (verification failed).
                    ActivityAddEmbyBinding episodePanel37 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel37);
                    episodePanel37.pbConnecting.setVisibility(View.GONE);
                    ActivityAddEmbyBinding episodePanel38 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel38);
                    ((Button) episodePanel38.btnConnect).setEnabled(true);
                    ActivityAddEmbyBinding episodePanel39 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel39);
                    ((Button) episodePanel39.btnConnect).setText(addEmbyActivity6.getString(com.garretec.tv.R.string.emby_test_and_save));
                    ActivityAddEmbyBinding episodePanel40 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel40);
                    episodePanel40.tvStatus.setTextColor(addEmbyActivity6.getColor(com.garretec.tv.R.color.theme_error));
                    String str6 = ((SaveFailed) saveOutcome).message;
                    // The failure message uses a long toast, so it stays on screen longer than the
                    // short success toast.
                    Toast.makeText(addEmbyActivity6, str6, Toast.LENGTH_LONG).show();
                    ActivityAddEmbyBinding episodePanel41 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel41);
                    episodePanel41.tvStatus.setText("验证失败: " + str6);
                } else {
                    // Any SaveOutcome subtype not handled above throws
                    // NoWhenBranchMatchedException, so a new subtype needs its own branch here.
                    if (!(saveOutcome instanceof SaveDuplicateFound)) {
                        int i3 = AddEmbyActivity.DEFAULT_MODE;
                        throw new NoWhenBranchMatchedException();
                    }
                    ActivityAddEmbyBinding episodePanel42 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel42);
                    episodePanel42.pbConnecting.setVisibility(View.GONE);
                    ActivityAddEmbyBinding episodePanel43 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel43);
                    ((Button) episodePanel43.btnConnect).setEnabled(true);
                    ActivityAddEmbyBinding episodePanel44 = addEmbyActivity6.binding;
                    Intrinsics.checkNotNull(episodePanel44);
                    ((Button) episodePanel44.btnConnect).setText(addEmbyActivity6.getString(com.garretec.tv.R.string.emby_test_and_save));
                    // source is the entity already stored for this server, and only its name is
                    // shown.
                    MediaSourceEntity source = ((SaveDuplicateFound) saveOutcome).source;
                    // A duplicate opens a dialog titled "媒体源已存在" (media source already exists)
                    // that names the existing source and offers to go back and view it.
                    AlertDialog.Builder builder = new TvDialogBuilder(addEmbyActivity6).setTitle("媒体源已存在");
                    builder.setMessage("该服务器已添加为: " + source.getName() + "\n是否返回查看？");
                    // The positive button's action comes from DialogActionListener variant 2,
                    // bound to this activity. The negative button has no listener, so clicking it
                    // only dismisses the dialog.
                    builder.setPositiveButton("查看", new DialogActionListener(2, addEmbyActivity6));
                    // The dialog is built with TvDialogBuilder and shown at once, and the form
                    // screen stays open underneath it.
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
