/*
 * Applies updates to the views of the SMB add screen, with one Function1 class covering five kinds
 * of update and the kind field deciding how the argument is read. Kinds 0 and 1 write the message
 * and status text, and kind 2 shows or clears a preview bitmap together with its spinner. Kind 3
 * fills the connection form from an AuthUiState. Every other kind treats the argument as a
 * SourceResult, which drives the connect spinner, the save button, toasts, a duplicate dialog or
 * finishing the activity. All view access goes through the activity's binding field, so the
 * callback must only run while that binding is set.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddSmbActivity;

import app.source.AlertDialogBuilder;
import app.source.DialogClickHandler;
import app.trailer.AuthUiState;
import app.ui.smb.AddSmbBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AddSmbUiCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. Kinds 0 to 3 have their own cases, and every other value,
     * including negatives, goes to the SourceResult branch.
     */
    public final int kind;
    /**
     * Supplies the binding, the view model, the colours and the Context for toasts and the dialog,
     * and it is finished on success.
     */
    public final AddSmbActivity activity;

    public AddSmbUiCallback(AddSmbActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch returns Unit.INSTANCE once its view updates are done. The binding is read again
     * from the activity before each view access rather than kept in a local.
     */
    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                String str = (String) param;
                AddSmbBinding addSmbBinding = this.activity.binding;

                // Intrinsics.checkNotNull throws NullPointerException when the activity's binding
                // is null, so a callback arriving after the views are gone fails here rather than
                // silently.
                Intrinsics.checkNotNull(addSmbBinding);
                ((TextView) addSmbBinding.messageText).setText(str);
                AddSmbBinding addSmbBinding2 = this.activity.binding;

                Intrinsics.checkNotNull(addSmbBinding2);
                ((TextView) addSmbBinding2.messageText).setVisibility(0);
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = (String) param;
                AddSmbBinding addSmbBinding3 = this.activity.binding;
                Intrinsics.checkNotNull(addSmbBinding3);
                ((TextView) addSmbBinding3.statusText).setText(str2);
                // A null status string is still set on the view before this check throws, so null
                // is not an accepted input for kind 1.
                Intrinsics.checkNotNull(str2);
                // The colour comes from the first test that matches. The L0 checks against "失败"
                // (failure) and "错误" (error) are tried before "VPN" and "暂不支持" (not supported), so
                // text matching both an error word and a warning word gets theme_error. Any other
                // text resets the colour to neutral_white, so an earlier colour does not linger.
                if (kotlin.text.t_2.L0(str2, "失败", false) || kotlin.text.t_2.L0(str2, "错误", false)) {
                    AddSmbBinding addSmbBinding4 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding4);
                    ((TextView) addSmbBinding4.statusText).setTextColor(this.activity.getColor(R.color.theme_error));
                } else if (kotlin.text.t_2.L0(str2, "VPN", false) || kotlin.text.t_2.L0(str2, "暂不支持", false)) {
                    AddSmbBinding addSmbBinding5 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding5);
                    ((TextView) addSmbBinding5.statusText).setTextColor(this.activity.getColor(R.color.theme_warning));
                } else {
                    AddSmbBinding addSmbBinding6 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding6);
                    ((TextView) addSmbBinding6.statusText).setTextColor(this.activity.getColor(R.color.neutral_white));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) param;
                // A non-null bitmap means the preview is ready: it is displayed and the spinner is
                // hidden with 8, View.GONE.
                if (bitmap != null) {
                    AddSmbBinding addSmbBinding7 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding7);
                    ((ImageView) addSmbBinding7.previewImage).setImageBitmap(bitmap);
                    AddSmbBinding addSmbBinding8 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding8);
                    ((ProgressBar) addSmbBinding8.previewProgress).setVisibility(8);
                } else {
                    AddSmbBinding addSmbBinding9 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding9);
                    ((ImageView) addSmbBinding9.previewImage).setImageBitmap(null);
                    // With no bitmap, the value read from validationLiveData.e is used. A value
                    // equal to the h0_2.k_2 marker is treated as null.
                    Object value = this.activity.getViewModel().validationLiveData.e;
                    String str3 = (String) (value != androidx.lifecycle.h0_2.k_2 ? value : null);
                    // The spinner is hidden only when that text passes the L0 check against "失败".
                    // Null or any other text keeps it visible, so a cleared preview before
                    // validation finishes still shows progress.
                    if (str3 != null && kotlin.text.t_2.L0(str3, "失败", false)) {
                        AddSmbBinding addSmbBinding10 = this.activity.binding;
                        Intrinsics.checkNotNull(addSmbBinding10);
                        ((ProgressBar) addSmbBinding10.previewProgress).setVisibility(8);
                    } else {
                        AddSmbBinding addSmbBinding11 = this.activity.binding;
                        Intrinsics.checkNotNull(addSmbBinding11);
                        ((ProgressBar) addSmbBinding11.previewProgress).setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AuthUiState authUiState = (AuthUiState) param;
                String host = authUiState.host;
                String sharePath = authUiState.sharePath;
                AddSmbBinding addSmbBinding12 = this.activity.binding;
                Intrinsics.checkNotNull(addSmbBinding12);
                ((TextInputEditText) addSmbBinding12.hostInput).setText(host);

                AddSmbBinding addSmbBinding13 = this.activity.binding;
                Intrinsics.checkNotNull(addSmbBinding13);
                ((TextInputEditText) addSmbBinding13.usernameInput).setText(authUiState.username);

                // A port of zero or below counts as absent and the field gets 445, the standard
                // SMB port. For example, port 0 shows "445" and port 4450 shows "4450".
                int i = authUiState.port;
                if (i > 0) {
                    AddSmbBinding addSmbBinding14 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding14);
                    ((TextInputEditText) addSmbBinding14.portInput).setText(String.valueOf(i));
                } else {
                    AddSmbBinding addSmbBinding15 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding15);
                    ((TextInputEditText) addSmbBinding15.portInput).setText("445");
                }

                AddSmbBinding addSmbBinding16 = this.activity.binding;
                Intrinsics.checkNotNull(addSmbBinding16);
                ((TextInputEditText) addSmbBinding16.domainInput).setText(authUiState.domain);

                AddSmbBinding addSmbBinding17 = this.activity.binding;
                Intrinsics.checkNotNull(addSmbBinding17);
                ((TextInputEditText) addSmbBinding17.passwordInput).setText(authUiState.password);

                // An empty share path leaves whatever the field already holds instead of blanking
                // it, while host, username, domain and password are always overwritten.
                if (sharePath.length() > 0) {
                    AddSmbBinding addSmbBinding18 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding18);
                    ((TextInputEditText) addSmbBinding18.sharePathInput).setText(sharePath);
                }
                // The form is filled before the short (0) toast, which says the phone's SMB
                // settings were received and are being verified.
                Toast.makeText(this.activity, "收到手机 SMB 配置，正在验证...", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                // Kinds 4 and above, and negative kinds, land here and cast the argument to
                // SourceResult, so any other argument type fails with ClassCastException.
                SourceResult state = (SourceResult) param;
                // Ready hides the spinner and re-enables save but, unlike the later states, leaves
                // the button label as it was.
                if (state instanceof ReadyState) {
                    AddSmbBinding addSmbBinding19 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding19);
                    ((ProgressBar) addSmbBinding19.connectProgress).setVisibility(8);
                    AddSmbBinding addSmbBinding20 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding20);
                    ((Button) addSmbBinding20.saveButton).setEnabled(true);
                } else if (state instanceof ConnectingState) {
                    // Connecting shows the spinner and disables save while the attempt runs, and
                    // it relabels the button "正在连接..." (connecting). Success, Error and Duplicate
                    // each restore the label "测试并保存" (test and save).
                    AddSmbBinding addSmbBinding21 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding21);
                    ((ProgressBar) addSmbBinding21.connectProgress).setVisibility(0);
                    AddSmbBinding addSmbBinding22 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding22);
                    ((Button) addSmbBinding22.saveButton).setEnabled(false);
                    AddSmbBinding addSmbBinding23 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding23);
                    ((Button) addSmbBinding23.saveButton).setText("正在连接...");
                } else if (state instanceof SuccessState) {
                    AddSmbBinding addSmbBinding24 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding24);
                    ((ProgressBar) addSmbBinding24.connectProgress).setVisibility(8);
                    AddSmbBinding addSmbBinding25 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding25);
                    ((Button) addSmbBinding25.saveButton).setEnabled(true);
                    AddSmbBinding addSmbBinding26 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding26);
                    ((Button) addSmbBinding26.saveButton).setText("测试并保存");
                    // The toast names the added source and is shown before the activity finishes.
                    Toast.makeText(this.activity, "成功添加 SMB 源: " + ((SuccessState) state).sourceName, 0).show();
                    // -1 is RESULT_OK. It is set before finish() so the calling screen receives
                    // it.
                    this.activity.setResult(-1);
                    this.activity.finish();
                } else if (state instanceof ErrorState) {
                    AddSmbBinding addSmbBinding27 = this.activity.binding;

                    Intrinsics.checkNotNull(addSmbBinding27);
                    ((ProgressBar) addSmbBinding27.connectProgress).setVisibility(8);

                    AddSmbBinding addSmbBinding28 = this.activity.binding;

                    Intrinsics.checkNotNull(addSmbBinding28);
                    ((Button) addSmbBinding28.saveButton).setEnabled(true);

                    AddSmbBinding addSmbBinding29 = this.activity.binding;

                    Intrinsics.checkNotNull(addSmbBinding29);
                    ((Button) addSmbBinding29.saveButton).setText("测试并保存");
                    // The error message appears twice: as a long (1) toast, and persistently in
                    // statusText after the prefix "SMB 验证失败: " (SMB verification failed). Because
                    // this bypasses case 1, statusText keeps whatever colour it last had.
                    String msg = ((ErrorState) state).message;
                    Toast.makeText(this.activity, msg, 1).show();

                    AddSmbBinding addSmbBinding30 = this.activity.binding;

                    Intrinsics.checkNotNull(addSmbBinding30);
                    ((TextView) addSmbBinding30.statusText).setText("SMB 验证失败: " + msg);
                } else if (state instanceof DuplicateState) {
                    AddSmbBinding addSmbBinding31 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding31);
                    ((ProgressBar) addSmbBinding31.connectProgress).setVisibility(8);
                    AddSmbBinding addSmbBinding32 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding32);
                    ((Button) addSmbBinding32.saveButton).setEnabled(true);
                    AddSmbBinding addSmbBinding33 = this.activity.binding;
                    Intrinsics.checkNotNull(addSmbBinding33);
                    ((Button) addSmbBinding33.saveButton).setText("测试并保存");
                    // The existing source's name is placed between the two fixed message pieces by
                    // c_2.i, and the result is stored in alertDialogBuilder.a.f.
                    MediaSourceEntity source = ((DuplicateState) state).source;
                    androidx.appcompat.app.q_2 alertDialogBuilder = new AlertDialogBuilder(this.activity)
                            .setTitle("SMB 共享已存在");
                    alertDialogBuilder.a.f = androidx.work.impl.background.systemjob.c_2.i("该服务器已添加为: ",
                            source.getName(), "\n是否返回查看？");
                    // "查看" (view) is paired with DialogClickHandler kind 3 for this activity, and
                    // "取消" (cancel) gets a null handler. e() is called last, after the title,
                    // message and both buttons are configured.
                    alertDialogBuilder.c("查看", new DialogClickHandler(3, this.activity));
                    alertDialogBuilder.a("取消", null);
                    alertDialogBuilder.e();
                } else {
                    // Any SourceResult not matched above ends in this throw, so a new state needs
                    // its own branch here.
                    throw new androidx.fragment.app.e0_2();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
