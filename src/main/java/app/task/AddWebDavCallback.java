/*
 * Applies values handed to it to the WebDAV add screen's form, with one behaviour per kind fixed
 * at construction: 0 shows a title, 1 sets and colours the subtitle, 2 shows a bitmap or the
 * upload bar, 3 fills the form from a WebDavConfigPayload, and any other kind reacts to a
 * SaveState. Each branch casts the incoming value to the type its kind expects, so pairing a kind
 * with the wrong source throws ClassCastException. All view access goes through activity.binding,
 * and every branch returns Unit.INSTANCE.
 */
package app.task;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.FormBinding;
import app.items.WebDavConfigPayload;
import app.source.DialogActionListener;
import app.source.TvDialogBuilder;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;

import java.util.Objects;
import kotlin.Unit;

/**
 * One instance serves one kind, which never changes after construction, so one class can back
 * several Function1 callbacks for the same activity.
 */
public final class AddWebDavCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AddWebDavActivity activity;

    public AddWebDavCallback(AddWebDavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object fallback = null;
        switch (kind) {
            case 0: {
                AddWebDavActivity activity = this.activity;
                String text = (String) value;
                FormBinding binding = activity.binding;
                binding.titleView.setText(text);
                FormBinding binding1 = activity.binding;
                // The title is only ever made visible here, never hidden again, so it stays shown
                // once the first text has arrived.
                binding1.titleView.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                AddWebDavActivity activity = this.activity;
                String text = (String) value;
                FormBinding binding = activity.binding;
                binding.subtitleView.setText(text);
                // The text picks the colour: either of the first two markers selects theme_error,
                // otherwise either of the next two selects theme_warning, and anything else gets
                // neutral_white. The checks are case-sensitive (ignoreCase false), and the error
                // check wins when a text holds markers of both groups.
                if (!kotlin.text.StringsKt.contains(text, "失败", false) && !kotlin.text.StringsKt.contains(text, "错误", false)) {
                    if (!kotlin.text.StringsKt.contains(text, "VPN", false) && !kotlin.text.StringsKt.contains(text, "暂不支持", false)) {
                        FormBinding binding1 = activity.binding;
                        binding1.subtitleView.setTextColor(activity.getColor(com.garretec.tv.R.color.neutral_white));
                    } else {
                        FormBinding binding1 = activity.binding;
                        binding1.subtitleView.setTextColor(activity.getColor(com.garretec.tv.R.color.theme_warning));
                    }
                } else {
                    FormBinding binding1 = activity.binding;
                    binding1.subtitleView.setTextColor(activity.getColor(com.garretec.tv.R.color.theme_error));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AddWebDavActivity activity = this.activity;
                Bitmap bitmap = (Bitmap) value;
                if (bitmap != null) {
                    FormBinding binding = activity.binding;
                    binding.avatarView.setImageBitmap(bitmap);
                    FormBinding binding1 = activity.binding;
                    binding1.uploadBar.setVisibility(View.GONE);
                } else {
                    // With no bitmap the image is cleared, and uploadBar is shown unless the view
                    // model's current result text contains the same marker that selects
                    // theme_error in kind 1. A null result counts as not failed. result.getValue()
                    // is read at this moment, so the outcome depends on that text having been set
                    // before the null bitmap arrives.
                    FormBinding binding = activity.binding;
                    binding.avatarView.setImageBitmap(null);
                    Object current = activity.getViewModel().result.getValue();
                    String text = (String) current;
                    if (text != null && kotlin.text.StringsKt.contains(text, "失败", false)) {
                        FormBinding binding1 = activity.binding;
                        binding1.uploadBar.setVisibility(View.GONE);
                    } else {
                        FormBinding binding1 = activity.binding;
                        binding1.uploadBar.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AddWebDavActivity activity = this.activity;
                WebDavConfigPayload payload = (WebDavConfigPayload) value;
                FormBinding binding = activity.binding;
                // The form is filled by the binding's fields, whatever their names suggest: name
                // goes to emailInput, host to nameInput, port to cityInput, path to addressInput
                // and username to zipInput.
                TextView view = binding.emailInput;
                String name = payload.name;
                String password = payload.password;
                view.setText(name);
                FormBinding binding1 = activity.binding;
                binding1.nameInput.setText(payload.host);
                int port = payload.port;
                // A port of 0 or below clears cityInput instead of showing "0"; a port of 8443
                // shows as "8443".
                if (port > 0) {
                    FormBinding binding3 = activity.binding;
                    binding3.cityInput.setText(String.valueOf(port));
                } else {
                    FormBinding binding3 = activity.binding;
                    binding3.cityInput.setText("");
                }
                FormBinding binding3 = activity.binding;
                binding3.addressInput.setText(payload.path);
                FormBinding binding4 = activity.binding;
                binding4.zipInput.setText(payload.username);
                // The password is written only when it is non-empty, so a null or empty password
                // keeps whatever phoneInput already holds.
                if (password != null && password.length() != 0) {
                    FormBinding binding5 = activity.binding;
                    binding5.phoneInput.setText(password);
                }
                // Only the exact lowercase string "https" checks femaleButton; "HTTPS", "http" or
                // a null protocol all check maleButton.
                if (Objects.equals(payload.protocol, "https")) {
                    FormBinding binding5 = activity.binding;
                    binding5.femaleButton.setChecked(true);
                } else {
                    FormBinding binding5 = activity.binding;
                    binding5.maleButton.setChecked(true);
                }
                // The toast is only a notice; this branch does not start a connection test itself.
                Toast.makeText(activity, "收到手机配置，正在验证...", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                AddWebDavActivity activity = this.activity;
                SaveState state = (SaveState) value;
                // Each SaveState either locks or restores the submit controls. Idle only hides
                // loadingBar and re-enables submitButton, leaving the button text as the last
                // branch set it.
                if (state instanceof Idle) {
                    FormBinding binding = activity.binding;
                    binding.loadingBar.setVisibility(View.GONE);
                    FormBinding binding1 = activity.binding;
                    binding1.submitButton.setEnabled(true);
                } else if (state instanceof Connecting) {
                    FormBinding binding = activity.binding;
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    FormBinding binding1 = activity.binding;
                    binding1.submitButton.setEnabled(false);
                    FormBinding binding3 = activity.binding;
                    binding3.submitButton.setText("正在连接...");
                } else if (state instanceof Success) {
                    FormBinding binding = activity.binding;
                    binding.loadingBar.setVisibility(View.GONE);
                    FormBinding binding1 = activity.binding;
                    binding1.submitButton.setEnabled(true);
                    FormBinding binding3 = activity.binding;
                    binding3.submitButton.setText("测试并保存");
                    Toast.makeText(activity, "成功添加: " + ((Success) state).sourceName, Toast.LENGTH_SHORT).show();
                    // -1 is Activity.RESULT_OK, so success is reported to the starting activity
                    // before finish() closes the screen.
                    activity.setResult(-1);
                    activity.finish();
                } else if (state instanceof Failed) {
                    FormBinding binding = activity.binding;
                    binding.loadingBar.setVisibility(View.GONE);
                    FormBinding binding1 = activity.binding;
                    binding1.submitButton.setEnabled(true);
                    FormBinding binding3 = activity.binding;
                    binding3.submitButton.setText("测试并保存");
                    // The failure message appears twice: in a long toast and, with a prefix, in
                    // subtitleView. This branch sets no colour on the subtitle.
                    String message = ((Failed) state).message;
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    FormBinding binding4 = activity.binding;
                    binding4.subtitleView.setText("验证失败: " + message);
                } else {
                    // Any SaveState other than the five handled types ends in
                    // NoWhenBranchMatchedException, so a new state subclass needs its own branch
                    // here.
                    if (!(state instanceof DuplicateFound)) {
                        int flags = AddWebDavActivity.DEFAULT_FLAGS;
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    FormBinding binding = activity.binding;
                    binding.loadingBar.setVisibility(View.GONE);
                    FormBinding binding1 = activity.binding;
                    binding1.submitButton.setEnabled(true);
                    FormBinding binding3 = activity.binding;
                    binding3.submitButton.setText("测试并保存");
                    MediaSourceEntity source = ((DuplicateFound) state).source;
                    // A duplicate opens a dialog naming the existing source. The positive button
                    // hands off to DialogActionListener kind 4 with the activity, and the negative
                    // button has no listener, so it only dismisses.
                    androidx.appcompat.app.AlertDialog.Builder dialog = new TvDialogBuilder(activity).setTitle("媒体源已存在");
                    String message = "该服务器已添加为: " + source.getName() + "\n是否返回查看？";
                    dialog.setMessage(message);
                    dialog.setPositiveButton("查看", new DialogActionListener(4, activity));
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
