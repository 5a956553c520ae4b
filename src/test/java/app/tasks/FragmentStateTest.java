package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A navigation history entry, as DestinationFragmentView saves and restores it, through a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStateTest {

    /** An entry whose fragment has no saved state yet comes back with its class and arguments, and no state. */
    @Test
    public void entryWithoutSavedStateRestores() {
        Bundle arguments = new Bundle();
        arguments.putString("id", "42");
        Parcel parcel = Parcel.obtain();
        new FragmentState(Fragment.class, arguments, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FragmentState restored = (FragmentState) FragmentState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Fragment.class, restored.fragmentClass);
        assertEquals("42", restored.arguments.getString("id"));
        assertNull(restored.savedState);
    }
}
