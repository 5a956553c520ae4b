/*
 * Applies one kind of update to the add-WebDAV screen, picked by the fixed `which` code: log text,
 * status text and its colour, the QR image with its loading indicator, a server configuration
 * copied into the form, or the state of the connection test. Every branch reads `activity.binding`
 * again and asserts it is non-null, so none of them may run once the binding has been cleared.
 * Each call returns `Unit.INSTANCE`, and only the success state of the connection test ends the
 * activity.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import databinding.AddWebDavBinding;
import app.source.AlertDialogBuilder;
import app.source.DialogClickHandler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.trailer.ServerAddress;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;

public final class AddWebDavCallback implements Function1 {
    /**
     * Branch selector fixed at construction: 0 to 3 pick the matching case, and any other value,
     * including 4 or a negative, falls through to the connection-state branch.
     */
    public final int which;
    public final AddWebDavActivity activity;

    public AddWebDavCallback(AddWebDavActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int which = this.which;
        final AddWebDavActivity activity = this.activity;
        switch (which) {
            case 0: {
                // The cast assumes the caller passes a `String` or null for code 0; the log view
                // is made visible only after its text is set.
                final String logText = (String) p0;
                AddWebDavBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.logText.setText(logText);
                AddWebDavBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.logText.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 1: {
                final String status = (String) p0;
                AddWebDavBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.statusText.setText(status);
                // The null check comes after `setText`, so a null status is still written to the
                // view before the branch throws.
                Intrinsics.checkNotNull(status);
                // Colour is chosen in priority order: a match on "失败" or "错误" gives `theme_error`,
                // otherwise a match on "VPN" or "暂不支持" gives `theme_warning`, and anything else
                // gives `neutral_white`. A status holding both "错误" and "VPN" is therefore
                // coloured as an error.
                if (!kotlin.text.t_2.L0(status, "失败", false) && !kotlin.text.t_2.L0(status, "错误", false)) {
                    if (!kotlin.text.t_2.L0(status, "VPN", false) && !kotlin.text.t_2.L0(status, "暂不支持", false)) {
                        AddWebDavBinding binding4 = activity.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.statusText.setTextColor(activity.getColor(com.garretec.tv.R.color.neutral_white));
                    } else {
                        AddWebDavBinding binding5 = activity.binding;
                        Intrinsics.checkNotNull(binding5);
                        binding5.statusText.setTextColor(activity.getColor(com.garretec.tv.R.color.theme_warning));
                    }
                } else {
                    AddWebDavBinding binding6 = activity.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.statusText.setTextColor(activity.getColor(com.garretec.tv.R.color.theme_error));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Bitmap qrBitmap = (Bitmap) p0;
                // A non-null bitmap replaces the image and hides the loading indicator at once.
                if (qrBitmap != null) {
                    AddWebDavBinding binding7 = activity.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.qrImage.setImageBitmap(qrBitmap);
                    AddWebDavBinding binding8 = activity.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.qrLoading.setVisibility(View.GONE);
                } else {
                    AddWebDavBinding binding9 = activity.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.qrImage.setImageBitmap(null);
                    // With no bitmap, the last status held by the view model decides the
                    // indicator; a stored value equal to `h0_2.k_2` is treated as no status at
                    // all.
                    Object value = activity.getViewModel().statusText.e;
                    final String lastStatus = (String) (value != androidx.lifecycle.h0_2.k_2 ? value : null);
                    // The indicator is hidden only when the last status matches "失败"; a null
                    // status or any other text keeps it visible while the image stays cleared.
                    if (lastStatus != null && kotlin.text.t_2.L0(lastStatus, "失败", false)) {
                        AddWebDavBinding binding10 = activity.binding;
                        Intrinsics.checkNotNull(binding10);
                        binding10.qrLoading.setVisibility(View.GONE);
                    } else {
                        AddWebDavBinding binding11 = activity.binding;
                        Intrinsics.checkNotNull(binding11);
                        binding11.qrLoading.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ServerAddress config = (ServerAddress) p0;
                AddWebDavBinding binding12 = activity.binding;
                Intrinsics.checkNotNull(binding12);
                TextView nameView = binding12.nameInput;
                // Name and password are read before any view is written; every other field is read
                // from `config` as it is used.
                String name = config.name;
                String password = config.password;
                nameView.setText(name);
                AddWebDavBinding binding13 = activity.binding;
                Intrinsics.checkNotNull(binding13);
                binding13.hostInput.setText(config.host);
                int port = config.port;
                // A port of zero or below leaves the port field empty instead of showing "0".
                if (port > 0) {
                    AddWebDavBinding binding14 = activity.binding;
                    Intrinsics.checkNotNull(binding14);
                    binding14.portInput.setText(String.valueOf(port));
                } else {
                    AddWebDavBinding binding15 = activity.binding;
                    Intrinsics.checkNotNull(binding15);
                    binding15.portInput.setText("");
                }
                AddWebDavBinding binding16 = activity.binding;
                Intrinsics.checkNotNull(binding16);
                binding16.pathInput.setText(config.path);
                AddWebDavBinding binding17 = activity.binding;
                Intrinsics.checkNotNull(binding17);
                binding17.usernameInput.setText(config.username);
                // The password field is written only for a non-empty password, so an empty or null
                // password keeps whatever text the field already holds.
                if (password != null && password.length() != 0) {
                    AddWebDavBinding binding18 = activity.binding;
                    Intrinsics.checkNotNull(binding18);
                    binding18.passwordInput.setText(password);
                }
                // Only the exact string "https" selects the HTTPS option; null or any other
                // protocol, "HTTPS" included, selects HTTP.
                if (Intrinsics.areEqual(config.protocol, "https")) {
                    AddWebDavBinding binding19 = activity.binding;
                    Intrinsics.checkNotNull(binding19);
                    binding19.httpsRadio.setChecked(true);
                } else {
                    AddWebDavBinding binding20 = activity.binding;
                    Intrinsics.checkNotNull(binding20);
                    binding20.httpRadio.setChecked(true);
                }
                // The short toast tells the user the received configuration is being verified;
                // nothing in this branch starts that check.
                Toast.makeText(activity, "收到手机配置，正在验证...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                // States are handled by subtype; `IdleSource` re-enables the button and hides
                // progress but leaves the button label unchanged.
                final QueueItem state = (QueueItem) p0;
                if (state instanceof IdleSource) {
                    AddWebDavBinding binding21 = activity.binding;
                    Intrinsics.checkNotNull(binding21);
                    binding21.progressBar.setVisibility(View.GONE);
                    AddWebDavBinding binding22 = activity.binding;
                    Intrinsics.checkNotNull(binding22);
                    binding22.testButton.setEnabled(true);
                } else if (state instanceof ConnectingState) {
                    AddWebDavBinding binding23 = activity.binding;
                    Intrinsics.checkNotNull(binding23);
                    binding23.progressBar.setVisibility(View.VISIBLE);
                    AddWebDavBinding binding24 = activity.binding;
                    Intrinsics.checkNotNull(binding24);
                    binding24.testButton.setEnabled(false);
                    AddWebDavBinding binding25 = activity.binding;
                    Intrinsics.checkNotNull(binding25);
                    binding25.testButton.setText("正在连接...");
                } else if (state instanceof SuccessWithSourceName) {
                    AddWebDavBinding binding26 = activity.binding;
                    Intrinsics.checkNotNull(binding26);
                    binding26.progressBar.setVisibility(View.GONE);
                    AddWebDavBinding binding27 = activity.binding;
                    Intrinsics.checkNotNull(binding27);
                    binding27.testButton.setEnabled(true);
                    AddWebDavBinding binding28 = activity.binding;
                    Intrinsics.checkNotNull(binding28);
                    binding28.testButton.setText("测试并保存");
                    Toast.makeText(activity, "成功添加: " + ((SuccessWithSourceName) state).sourceName, Toast.LENGTH_SHORT).show();
                    // -1 is `Activity.RESULT_OK`; the result is set before `finish()` so the
                    // calling screen receives it when this one closes.
                    activity.setResult(-1);
                    activity.finish();
                } else if (state instanceof FailedWithMessage) {
                    AddWebDavBinding binding29 = activity.binding;
                    Intrinsics.checkNotNull(binding29);
                    binding29.progressBar.setVisibility(View.GONE);
                    AddWebDavBinding binding30 = activity.binding;
                    Intrinsics.checkNotNull(binding30);
                    binding30.testButton.setEnabled(true);
                    AddWebDavBinding binding31 = activity.binding;
                    Intrinsics.checkNotNull(binding31);
                    binding31.testButton.setText("测试并保存");
                    // The failure message appears twice: in a long toast and, with a prefix, in
                    // the status line, which keeps its current colour.
                    final String msg = ((FailedWithMessage) state).message;
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    AddWebDavBinding binding32 = activity.binding;
                    Intrinsics.checkNotNull(binding32);
                    binding32.statusText.setText("验证失败: " + msg);
                } else {
                    // Any state outside the five known subtypes throws `e0_2`, so adding a new
                    // state type requires a new branch here.
                    if (!(state instanceof DuplicateSourceFound)) {
                        throw new androidx.fragment.app.e0_2();
                    }
                    AddWebDavBinding binding33 = activity.binding;
                    Intrinsics.checkNotNull(binding33);
                    binding33.progressBar.setVisibility(View.GONE);
                    AddWebDavBinding binding34 = activity.binding;
                    Intrinsics.checkNotNull(binding34);
                    binding34.testButton.setEnabled(true);
                    AddWebDavBinding binding35 = activity.binding;
                    Intrinsics.checkNotNull(binding35);
                    binding35.testButton.setText("测试并保存");
                    MediaSourceEntity existingSource = ((DuplicateSourceFound) state).existingSource;
                    // A duplicate server opens a dialog naming the existing source instead of
                    // closing the screen.
                    androidx.appcompat.app.q_2 builder = new AlertDialogBuilder(activity)
                            .setTitle("媒体源已存在");
                    String message = androidx.work.impl.background.systemjob.c_2.i("该服务器已添加为: ",
                            existingSource.getName(), "\n是否返回查看？");
                    builder.a.f = message;
                    // The "查看" button hands the click to `DialogClickHandler` with code 4 and this
                    // activity; "取消" has no listener.
                    builder.c("查看", new DialogClickHandler(4, activity));
                    builder.a("取消", null);
                    builder.e();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
