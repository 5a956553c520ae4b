/*
 * Applies the add-SMB screen's observed values to the views of AddSmbActivity, with the branch
 * chosen by the kind given at construction. Kinds 0 and 1 write a String into the shadow and
 * overlay text views. Kind 2 shows a Bitmap in the alpha image view and drives the border progress
 * bar. Kind 3 copies a received SmbConfigPayload into the form fields. Every other kind renders a
 * SaveState on the cropRect progress bar and the pageCache button. Each branch reads the
 * activity's binding afresh, so the binding must be non-null whenever the observer fires. invoke
 * always returns Unit.
 */
package app.task;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ConfigHolder;
import app.compose.pipeline.Strings;
import kotlin.jvm.functions.Function1;
import app.items.SmbConfigPayload;
import app.source.DialogActionListener;
import app.source.TvModalDialog;
import kotlin.Unit;
import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several observers of the same activity: kind picks the branch in invoke, and
 * activity is the target of every branch.
 */
public final class SmbStateObserver implements Function1 {
    public final int kind;
    public final AddSmbActivity activity;
    public SmbStateObserver(AddSmbActivity addSmbActivity, int kind) {
        this.kind = kind;
        this.activity = addSmbActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AddSmbActivity addSmbActivity = this.activity;
        switch (kind) {
            // Kind 0 sets the shadow text and then makes the view visible (0 is View.VISIBLE). The
            // view stays shown on later updates, because no branch here hides it again.
            case 0:
                String str = (String) obj;
                ConfigHolder configHolder = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder);
                ((TextView) configHolder.shadow).setText(str);
                ConfigHolder configHolder2 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder2);
                ((TextView) configHolder2.shadow).setVisibility(0);
                break;
            case 1:
                String str2 = (String) obj;
                ConfigHolder configHolder3 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder3);
                ((TextView) configHolder3.overlay).setText(str2);
                // The color tests below need a non-null string. A null value is still written to
                // the overlay first and then throws here.
                Intrinsics.checkNotNull(str2);
                // Status color: errors first, then warnings, otherwise neutral
                if (kotlin.text.t_2.J0(str2, "失败", false) || kotlin.text.t_2.J0(str2, "错误", false)) {
                    ConfigHolder configHolder4 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder4);
                    ((TextView) configHolder4.overlay).setTextColor(addSmbActivity.getColor(com.garretec.tv.R.color.theme_error));
                    break;
                } else if (kotlin.text.t_2.J0(str2, "VPN", false) || kotlin.text.t_2.J0(str2, "暂不支持", false)) {
                    ConfigHolder configHolder5 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder5);
                    ((TextView) configHolder5.overlay).setTextColor(addSmbActivity.getColor(com.garretec.tv.R.color.theme_warning));
                    break;
                } else {
                    ConfigHolder configHolder6 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder6);
                    ((TextView) configHolder6.overlay).setTextColor(addSmbActivity.getColor(com.garretec.tv.R.color.neutral_white));
                    break;
                }
            // Kind 2 with a non-null Bitmap replaces the image and hides the border progress bar
            // (8 is View.GONE).
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    ConfigHolder configHolder7 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder7);
                    ((ImageView) configHolder7.alpha).setImageBitmap(bitmap);
                    ConfigHolder configHolder8 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder8);
                    ((ProgressBar) configHolder8.border).setVisibility(8);
                    break;
                } else {
                    ConfigHolder configHolder9 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder9);
                    ((ImageView) configHolder9.alpha).setImageBitmap(null);
                    Object value = addSmbActivity.getViewModel().ipAddress.e;
                    String str3 = (String) (value != androidx.lifecycle.g0_2.k_2 ? value : null);
                    // Only an ipAddress text that passes the failure test hides the progress bar.
                    // A missing value or any other text keeps it visible, so the spinner stays
                    // until a bitmap or that failure text arrives.
                    if (str3 != null && kotlin.text.t_2.J0(str3, "失败", false)) {
                        ConfigHolder configHolder10 = addSmbActivity.binding;
                        Intrinsics.checkNotNull(configHolder10);
                        ((ProgressBar) configHolder10.border).setVisibility(8);
                        break;
                    } else {
                        ConfigHolder configHolder11 = addSmbActivity.binding;
                        Intrinsics.checkNotNull(configHolder11);
                        ((ProgressBar) configHolder11.border).setVisibility(0);
                        break;
                    }
                }
            // Kind 3 fills the form from a payload: name to iconCache, host to thumbCache, port to
            // zoomLevel, share name to rotation and username to scale. Fields are overwritten, not
            // merged.
            case 3:
                SmbConfigPayload smbConfigPayload = (SmbConfigPayload) obj;
                ConfigHolder configHolder12 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder12);
                String name = smbConfigPayload.name;
                ((TextInputEditText) configHolder12.iconCache).setText(name);
                String password = smbConfigPayload.password;
                ConfigHolder configHolder13 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder13);
                ((TextInputEditText) configHolder13.thumbCache).setText(smbConfigPayload.host);
                int port = smbConfigPayload.port;
                // A port of zero or less shows as the standard SMB port 445. For example, port 0
                // gives "445", while port 1445 gives "1445".
                if (port > 0) {
                    ConfigHolder configHolder14 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder14);
                    ((TextInputEditText) configHolder14.zoomLevel).setText(String.valueOf(port));
                } else {
                    ConfigHolder configHolder15 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder15);
                    ((TextInputEditText) configHolder15.zoomLevel).setText("445");
                }
                ConfigHolder configHolder16 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder16);
                ((TextInputEditText) configHolder16.rotation).setText(smbConfigPayload.shareName);
                ConfigHolder configHolder17 = addSmbActivity.binding;
                Intrinsics.checkNotNull(configHolder17);
                ((TextInputEditText) configHolder17.scale).setText(smbConfigPayload.username);
                // The payload password must be non-null, since its length is read. An empty
                // password leaves imageCache untouched, so a password the user already typed is
                // kept.
                if (password.length() > 0) {
                    ConfigHolder configHolder18 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder18);
                    ((TextInputEditText) configHolder18.imageCache).setText(password);
                }
                // Toast duration 0 is Toast.LENGTH_SHORT. The notice tells the user that a phone
                // config arrived and is being checked.
                Toast.makeText(addSmbActivity, "收到手机 SMB 配置，正在验证...", 0).show();
                break;
            // Every kind other than 0 to 3 lands here and treats obj as a SaveState. Each state
            // branch below sets the cropRect spinner and the pageCache button before any
            // follow-up.
            default:
                SaveState saveState = (SaveState) obj;
                // Idle hides the spinner and re-enables the button, but leaves the button text as
                // it was.
                if (saveState instanceof Idle) {
                    ConfigHolder configHolder19 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder19);
                    ((ProgressBar) configHolder19.cropRect).setVisibility(8);
                    ConfigHolder configHolder20 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder20);
                    ((Button) configHolder20.pageCache).setEnabled(true);
                    break;
                } else if (saveState instanceof Connecting) {
                    ConfigHolder configHolder21 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder21);
                    ((ProgressBar) configHolder21.cropRect).setVisibility(0);
                    ConfigHolder configHolder22 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder22);
                    ((Button) configHolder22.pageCache).setEnabled(false);
                    ConfigHolder configHolder23 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder23);
                    ((Button) configHolder23.pageCache).setText("正在连接...");
                    break;
                } else if (saveState instanceof Success) {
                    ConfigHolder configHolder24 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder24);
                    ((ProgressBar) configHolder24.cropRect).setVisibility(8);
                    ConfigHolder configHolder25 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder25);
                    ((Button) configHolder25.pageCache).setEnabled(true);
                    ConfigHolder configHolder26 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder26);
                    ((Button) configHolder26.pageCache).setText("测试并保存");
                    String sourceName = ((Success) saveState).sourceName;
                    Toast.makeText(addSmbActivity, "成功添加 SMB 源: " + sourceName, 0).show();
                    addSmbActivity.setResult(-1);
                    addSmbActivity.finish();
                    break;
                } else if (saveState instanceof Failed) {
                    ConfigHolder configHolder27 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder27);
                    ((ProgressBar) configHolder27.cropRect).setVisibility(8);
                    ConfigHolder configHolder28 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder28);
                    ((Button) configHolder28.pageCache).setEnabled(true);
                    ConfigHolder configHolder29 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder29);
                    ((Button) configHolder29.pageCache).setText("测试并保存");
                    String message = ((Failed) saveState).message;
                    Toast.makeText(addSmbActivity, message, 1).show();
                    ConfigHolder configHolder30 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder30);
                    ((TextView) configHolder30.overlay).setText("SMB 验证失败: " + message);
                    break;
                } else {
                    // Any SaveState other than the five handled subtypes ends in a thrown aj.s_2.
                    // A new subtype therefore needs its own branch above this check.
                    if (!(saveState instanceof DuplicateFound)) {
                        throw new aj.s_2();
                    }
                    ConfigHolder configHolder31 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder31);
                    ((ProgressBar) configHolder31.cropRect).setVisibility(8);
                    ConfigHolder configHolder32 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder32);
                    ((Button) configHolder32.pageCache).setEnabled(true);
                    ConfigHolder configHolder33 = addSmbActivity.binding;
                    Intrinsics.checkNotNull(configHolder33);
                    ((Button) configHolder33.pageCache).setText("测试并保存");
                    // The duplicate's stored name goes into the dialog message. For example, a
                    // source named Home gives "该服务器已添加为: Home", then a newline, then the question.
                    MediaSourceEntity mediaSourceEntity = ((DuplicateFound) saveState).source;
                    androidx.appcompat.app.q_2 builder = new TvModalDialog(addSmbActivity).setTitle("SMB 共享已存在");
                    String dialogMessage = Strings.concat("该服务器已添加为: ", mediaSourceEntity.getName(), "\n是否返回查看？");
                    builder.a.f = dialogMessage;
                    // The "查看" label is wired to DialogActionListener kind 3 on this activity, and
                    // "取消" to no listener.
                    builder.c("查看", new DialogActionListener(3, addSmbActivity));
                    builder.a("取消", null);
                    builder.e();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
