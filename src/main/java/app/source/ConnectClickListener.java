/*
 * Handles the connect button of a source dialog: it reads and trims the form fields, fills
 * defaults for a blank name and an unreadable port, and rejects an empty host. It then puts the
 * dialog into a busy state and launches SourceSaveCoroutine on the IO dispatcher. The resulting
 * Job is kept in a shared Ref, the same ref the coroutine receives, so any holder of that ref can
 * reach the running attempt.
 */
package app.source;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SourceDialogState;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class ConnectClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SourceDialogState dialogHolder;
    public final EditText hostInput;
    public final TextView statusView;
    /**
     * Shared with the coroutine, which receives the same ref; each new launch overwrites its
     * element.
     */
    public final Ref.ObjectRef resultHolder;
    public final boolean useSsl;
    public final EditText nameInput;
    public final Spinner protocolSpinner;
    public final EditText portInput;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText pathInput;

    public ConnectClickListener(EditText editText, Spinner spinner, EditText editText2, EditText editText3, boolean z, EditText editText4, EditText editText5, EditText editText6, AlertDialog alertDialog, TextView textView, Ref.ObjectRef detailsState, SourceDialogState configHolder) {
        this.nameInput = editText;
        this.protocolSpinner = spinner;
        this.hostInput = editText2;
        this.portInput = editText3;
        this.useSsl = z;
        this.usernameInput = editText4;
        this.passwordInput = editText5;
        this.pathInput = editText6;
        this.dialog = alertDialog;
        this.statusView = textView;
        this.resultHolder = detailsState;
        this.dialogHolder = configHolder;
    }

    @Override
    public final void onClick(View it) {
        String name = kotlin.text.StringsKt.trim(this.nameInput.getText().toString()).toString();
        String name2 = kotlin.text.StringsKt.isBlank(name) ? "My WebDAV" : name;
        String protocol = this.protocolSpinner.getSelectedItem().toString();
        String host = kotlin.text.StringsKt.trim(this.hostInput.getText().toString()).toString();
        Integer port = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(this.portInput.getText().toString()).toString());
        // An empty or non-numeric port falls back by useSsl: "8080" gives 8080, while "" gives 445
        // when useSsl is true and 80 otherwise.
        int portInt = port != null ? port.intValue() : this.useSsl ? 445 : 80;
        String username = kotlin.text.StringsKt.trim(this.usernameInput.getText().toString()).toString();
        String password = kotlin.text.StringsKt.trim(this.passwordInput.getText().toString()).toString();
        String shareName = kotlin.text.StringsKt.trim(this.pathInput.getText().toString()).toString();
        // Host is trimmed first, so whitespace alone counts as empty; the field gets an error and
        // focus, and nothing is launched.
        if (host.length() == 0) {
            this.hostInput.setError("服务器地址不能为空");
            this.hostInput.requestFocus();
            return;
        }
        // -1 is the positive button; disabling it keeps a second click from starting another
        // attempt while this one runs, and the same button is handed to the coroutine.
        Button button = this.dialog.getButton(-1);
        button.setEnabled(false);
        button.setText("连接中...");
        this.statusView.setText("正在尝试连接...");
        this.statusView.setTextColor(-256);
        this.statusView.setVisibility(View.VISIBLE);
        LifecycleCoroutineScope scope = (LifecycleCoroutineScope) this.dialogHolder.scope;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Runs in the dialog holder's lifecycle scope, so the attempt is cancelled along with that
        // lifecycle.
        this.resultHolder.element = kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SourceSaveCoroutine(name2, protocol, host, portInt, username, password, shareName, this.useSsl, this.dialogHolder, this.resultHolder, this.statusView, this.dialog, button, null));
    }
}
