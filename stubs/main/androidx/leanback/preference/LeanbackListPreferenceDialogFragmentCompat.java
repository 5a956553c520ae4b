/*
 * Unlike the library, which draws its rows from its own leanback layouts, this builds plain
 * platform CheckedTextView rows in a ScrollView, using the multiple-choice row layout even for a
 * single-choice list.
 */
package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the list dialog of androidx.leanback:leanback-preference (not served by the registry
 * reachable here): the entries of a ListPreference (one is picked, and the dialog closes) or a
 * MultiSelectListPreference (each entry toggles, and the set is stored at once) as a list of
 * checked rows under the dialog title.
 */
public class LeanbackListPreferenceDialogFragmentCompat extends LeanbackPreferenceDialogFragmentCompat {
    public LeanbackListPreferenceDialogFragmentCompat() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPreference preference = getPreference();
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(preference.getDialogTitle());
        list.addView(title);
        CharSequence[] entries;
        CharSequence[] values;
        if (preference instanceof MultiSelectListPreference) {
            entries = ((MultiSelectListPreference) preference).getEntries();
            values = ((MultiSelectListPreference) preference).getEntryValues();
        } else {
            entries = ((ListPreference) preference).getEntries();
            values = ((ListPreference) preference).getEntryValues();
        }
        for (int i = 0; i < entries.length; i++) {
            CheckedTextView row = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_multiple_choice, list, false);
            row.setText(entries[i]);
            row.setFocusable(true);
            String value = values[i].toString();
            row.setChecked(isSelected(preference, value));
            row.setOnClickListener(v -> onPicked(preference, value, row));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    private static boolean isSelected(DialogPreference preference, String value) {
        if (preference instanceof MultiSelectListPreference) {
            return ((MultiSelectListPreference) preference).getValues().contains(value);
        }
        return value.equals(((ListPreference) preference).getValue());
    }

    private void onPicked(DialogPreference preference, String value, CheckedTextView row) {
        if (preference instanceof MultiSelectListPreference) {
            MultiSelectListPreference multi = (MultiSelectListPreference) preference;
            Set<String> values = new HashSet<>(multi.getValues());
            if (!values.remove(value)) {
                values.add(value);
            }
            if (multi.callChangeListener(values)) {
                multi.setValues(values);
                row.setChecked(values.contains(value));
            }
            return;
        }
        ListPreference single = (ListPreference) preference;
        if (single.callChangeListener(value)) {
            single.setValue(value);
        }
        getParentFragmentManager().popBackStack();
    }
}
