package com.garretec.tv.ui.preference.custom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seek bar preference shows its value, a number of seconds, as a duration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DurationSeekBarPreferenceTest {
    @Test
    public void showsTheValueAsADuration() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.preference.R.style.PreferenceThemeOverlay);
        DurationSeekBarPreference preference = new DurationSeekBarPreference(context, null);
        preference.setShowSeekBarValue(true);
        preference.setMax(7200);
        preference.setValue(125);
        View row = LayoutInflater.from(context).inflate(androidx.preference.R.layout.preference_widget_seekbar, null);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));

        TextView value = row.findViewById(androidx.preference.R.id.seekbar_value);
        assertEquals("2:05", value.getTransformationMethod().getTransformation(value.getText(), value).toString());
        preference.setValue(3725);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertEquals("1:02:05", value.getTransformationMethod().getTransformation(value.getText(), value).toString());
    }
}
