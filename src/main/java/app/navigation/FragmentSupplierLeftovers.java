/*
 * Pieces that stood in app.navigation.FragmentSupplier for destinations that nothing in the tree uses: the shared
 * suppliers collectionFragment (index 1), genericFolderFragment (2) and byLetterFragment (7), no field of which any
 * file reads, with their cases, which create CollectionFragment, GenericFolderFragment and ByLetterFragment (classes
 * the tree lacks), moved here verbatim with the imports only they use (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.navigation;

import com.garretec.tv.ui.browsing.ByLetterFragment;
import com.garretec.tv.ui.browsing.CollectionFragment;
import com.garretec.tv.ui.browsing.GenericFolderFragment;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.BrowseScheduleFragment;

    public static final FragmentSupplier collectionFragment = new FragmentSupplier(1);
    public static final FragmentSupplier genericFolderFragment = new FragmentSupplier(2);
    public static final FragmentSupplier byLetterFragment = new FragmentSupplier(7);
                case 1:
                    try {
                        java.lang.Object objNewInstance3 = CollectionFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance3);
                        object16 = (Fragment) objNewInstance3;
                    } catch (java.lang.Exception e2) {
                        java.lang.Object objNewInstance4 = CollectionFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance4);
                        object16 = (Fragment) objNewInstance4;
                    }
                    return object16;
                case 2:
                    try {
                        java.lang.Object objNewInstance5 = GenericFolderFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance5);
                        object15 = (Fragment) objNewInstance5;
                    } catch (java.lang.Exception e3) {
                        java.lang.Object objNewInstance6 = GenericFolderFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance6);
                        object15 = (Fragment) objNewInstance6;
                    }
                    return object15;
                case 7:
                    try {
                        java.lang.Object objNewInstance15 = ByLetterFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance15);
                        object10 = (Fragment) objNewInstance15;
                    } catch (java.lang.Exception e8) {
                        java.lang.Object objNewInstance16 = ByLetterFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance16);
                        object10 = (Fragment) objNewInstance16;
                    }
                    return object10;

    // Moved here verbatim in session 7 (P03b): the schedule and recordings suppliers (14, 15) with their cases,
    // which create BrowseScheduleFragment and BrowseRecordingsFragment (classes the tree lacks), and the two
    // app/navigation/Destinations fields that alone read them (scheduleDestination, recordingsDestination; no file
    // reads either).
    public static final FragmentSupplier browseScheduleFragment = new FragmentSupplier(14);
    public static final FragmentSupplier browseRecordingsFragment = new FragmentSupplier(15);
                case 14:
                    try {
                        java.lang.Object objNewInstance29 = BrowseScheduleFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance29);
                        object3 = (Fragment) objNewInstance29;
                    } catch (java.lang.Exception e15) {
                        java.lang.Object objNewInstance30 = BrowseScheduleFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance30);
                        object3 = (Fragment) objNewInstance30;
                    }
                    return object3;
                case 15:
                    try {
                        java.lang.Object objNewInstance31 = BrowseRecordingsFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance31);
                        object2 = (Fragment) objNewInstance31;
                    } catch (java.lang.Exception e16) {
                        java.lang.Object objNewInstance32 = BrowseRecordingsFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance32);
                        object2 = (Fragment) objNewInstance32;
                    }
                    return object2;
    public static final Destination scheduleDestination = new Destination(FragmentSupplier.browseScheduleFragment, BundleKt.bundleOf(new Pair[0]));
    public static final Destination recordingsDestination = new Destination(FragmentSupplier.browseRecordingsFragment, BundleKt.bundleOf(new Pair[0]));
