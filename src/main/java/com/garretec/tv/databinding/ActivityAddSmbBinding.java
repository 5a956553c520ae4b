/*
 * Typed handles to the views of activity_add_smb, found once when the binding is made. inflate
 * creates the root and the constructor resolves each id, failing on the first absent one, so every
 * field is set once a binding exists.
 */
package com.garretec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garretec.tv.R;

/**
 * View binding of activity_add_smb (the SMB source screen of AddSmbActivity): the share fields,
 * the connect button, the configuration QR code and the status texts.
 */
public final class ActivityAddSmbBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final EditText etName;
    public final EditText etHost;
    public final EditText etPort;
    public final EditText etShareName;
    public final EditText etUsername;
    public final EditText etPassword;
    public final Button btnConnect;
    public final ImageView ivQrCode;
    public final TextView tvServerAddress;
    public final TextView tvStatus;
    public final ProgressBar pbQrLoading;
    public final ProgressBar pbConnecting;

    /**
     * Field order decides which missing view is reported first.
     */
    private ActivityAddSmbBinding(LinearLayout root) {
        this.root = root;
        this.etName = find(root, R.id.etName);
        this.etHost = find(root, R.id.etHost);
        this.etPort = find(root, R.id.etPort);
        this.etShareName = find(root, R.id.etShareName);
        this.etUsername = find(root, R.id.etUsername);
        this.etPassword = find(root, R.id.etPassword);
        this.btnConnect = find(root, R.id.btnConnect);
        this.ivQrCode = find(root, R.id.ivQrCode);
        this.tvServerAddress = find(root, R.id.tvServerAddress);
        this.tvStatus = find(root, R.id.tvStatus);
        this.pbQrLoading = find(root, R.id.pbQrLoading);
        this.pbConnecting = find(root, R.id.pbConnecting);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAddSmbBinding inflate(LayoutInflater inflater) {
        // Parentless and unattached: the caller attaches the root itself, and a root that is not a
        // LinearLayout fails the cast here.
        return new ActivityAddSmbBinding((LinearLayout) inflater.inflate(R.layout.activity_add_smb, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        // findChildViewById looks below root only, never at root itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Failing here, during construction, turns a layout that lacks one of these ids into
            // an immediate crash instead of a later null access.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
