/*
 * Groups the picker screen's views in one object so code reaches them through fields rather than
 * lookups; the constructor fixes all four references and getRoot hands back the outer layout.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_file_picker (FilePickerActivity): the current path, the directory list
 * and the confirm button.
 */
public final class ActivityFilePickerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final Button confirmButton;
    public final TextView currentPath;
    public final RecyclerView fileList;

    /**
     * Each field is final and assigned only here, so a binding keeps the same views for its whole
     * life.
     */
    public ActivityFilePickerBinding(LinearLayout root, Button confirmButton, TextView currentPath, RecyclerView fileList) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.currentPath = currentPath;
        this.fileList = fileList;
    }

    /**
     * Returns the layout passed to the constructor, which is what the ViewBinding interface asks
     * for.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
