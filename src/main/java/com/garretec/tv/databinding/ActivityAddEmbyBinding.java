/*
 * Gives typed access to the views of activity_add_emby. inflate builds the layout, and the private
 * constructor looks up every id once and fails at once if any is absent. Callers therefore read
 * fields that are never null and show getRoot().
 */
package com.garretec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garretec.tv.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of activity_add_emby (the Emby source screen of AddEmbyActivity): the protocol
 * radios, the server fields, the test-and-save button, the configuration QR code and the status
 * texts. Written like ActivityAddSmbBinding from its users (AddEmbyActivity, AddEmbyStateHandler,
 * PortPrefillListener kind 0).
 */
public final class ActivityAddEmbyBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final RadioGroup rgProtocol;
    public final RadioButton rbHttp;
    public final RadioButton rbHttps;
    public final TextInputEditText etName;
    public final TextInputEditText etHost;
    public final TextInputEditText etPort;
    public final TextInputEditText etUsername;
    public final TextInputEditText etPassword;
    public final Button btnConnect;
    public final ProgressBar pbConnecting;
    public final TextView tvStatus;
    public final ImageView ivQrCode;
    public final ProgressBar pbQrLoading;
    public final TextView tvServerAddress;

    /**
     * Lookups run in field order; the first missing id throws, and no binding is returned.
     */
    private ActivityAddEmbyBinding(LinearLayout root) {
        this.root = root;
        this.rgProtocol = find(root, R.id.rgProtocol);
        this.rbHttp = find(root, R.id.rbHttp);
        this.rbHttps = find(root, R.id.rbHttps);
        this.etName = find(root, R.id.etName);
        this.etHost = find(root, R.id.etHost);
        this.etPort = find(root, R.id.etPort);
        this.etUsername = find(root, R.id.etUsername);
        this.etPassword = find(root, R.id.etPassword);
        this.btnConnect = find(root, R.id.btnConnect);
        this.pbConnecting = find(root, R.id.pbConnecting);
        this.tvStatus = find(root, R.id.tvStatus);
        this.ivQrCode = find(root, R.id.ivQrCode);
        this.pbQrLoading = find(root, R.id.pbQrLoading);
        this.tvServerAddress = find(root, R.id.tvServerAddress);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAddEmbyBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller adds the root
        // itself, for example through setContentView. A layout whose root is not a LinearLayout
        // throws ClassCastException here.
        return new ActivityAddEmbyBinding((LinearLayout) inflater.inflate(R.layout.activity_add_emby, null, false));
    }

    /**
     * Searches the children of root and their descendants, not root itself. T is unchecked, so a
     * view of another type under an id fails with ClassCastException at the field assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name, e.g. com.garretec.tv:id/etHost.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
