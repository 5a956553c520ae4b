/*
 * Function0 that builds a new fragment on each invoke, picking the fragment class by the integer
 * index given at construction. The static constants are the shared instances Destinations uses;
 * because equals is not overridden, Destination equality on the factory holds only when the same
 * constant instance is used. Several indexes map to the same class: 0, 3 and 13 give
 * FullDetailsFragment, 4 and 5 give BrowseGridFragment, and 8 plus every index without its own
 * case, 16 included, gives BrowseViewFragment. Every class is created reflectively through its
 * no-argument constructor, and any Throwable escaping that is rethrown unchanged without a throws
 * clause.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import com.garretec.tv.ui.browsing.BrowseGridFragment;
import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.ByGenreFragment;
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment;
import com.garretec.tv.ui.itemdetail.FullDetailsFragment;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.player.photo.PhotoPlayerFragment;
import com.garretec.tv.ui.search.SearchFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSupplier implements Function0 {
    public static final FragmentSupplier fullDetails = new FragmentSupplier(0);
    /**
     * Index 3 builds the same FullDetailsFragment as indexes 0 and 13.
     */
    public static final FragmentSupplier itemFullDetails = new FragmentSupplier(3);
    public static final FragmentSupplier browseGridFragment = new FragmentSupplier(4);
    /**
     * Index 5 builds the same BrowseGridFragment class as index 4.
     */
    public static final FragmentSupplier browseGridAltFragment = new FragmentSupplier(5);
    public static final FragmentSupplier byGenreFragment = new FragmentSupplier(6);
    public static final FragmentSupplier browseViewFragment = new FragmentSupplier(8);
    public static final FragmentSupplier suggestedMoviesFragment = new FragmentSupplier(9);
    public static final FragmentSupplier localVideoPlayerFragment = new FragmentSupplier(10);
    public static final FragmentSupplier photoPlayerFragment = new FragmentSupplier(11);
    public static final FragmentSupplier searchFragment = new FragmentSupplier(12);
    public static final FragmentSupplier fullDetailsAltFragment = new FragmentSupplier(13);
    /**
     * Index 16 has no case in invoke, so it reaches the default branch and yields
     * BrowseViewFragment.
     */
    public static final FragmentSupplier browseViewFallbackFragment = new FragmentSupplier(16);
    /**
     * Selects the switch branch in invoke; fixed at construction.
     */
    public final int index;

    /**
     * Any int is accepted; values without their own case fall to the default branch.
     */
    public FragmentSupplier(int i) {
        this.index = i;
    }

    // Each case falls back to Class.newInstance() when the no-arg constructor lookup fails
    @Override
    public final Object invoke() {
        // The outer try exists so that checked exceptions from the fallback Class.newInstance
        // calls, and any Error, pass through rethrow instead of having to be declared.
        try {
            Fragment object;
            Fragment object2;
            Fragment object3;
            Fragment object4;
            Fragment object5;
            Fragment object6;
            Fragment object7;
            Fragment object8;
            Fragment object9;
            Fragment object10;
            Fragment object11;
            Fragment object12;
            Fragment object13;
            Fragment object14;
            Fragment object15;
            Fragment object16;
            // Each branch returns, so exactly one fragment is created per call.
            switch (this.index) {
                case 0:
                    try {
                        // Passing null as the varargs arrays means an empty parameter list, so
                        // this looks up the public no-argument constructor and calls it with no
                        // arguments.
                        java.lang.Object objNewInstance = FullDetailsFragment.class.getConstructor(null).newInstance(null);
                        // Throws NullPointerException on a null result; a successful reflective
                        // construction does not return null.
                        Intrinsics.checkNotNull(objNewInstance);
                        object = (Fragment) objNewInstance;
                    } catch (java.lang.Exception e) {
                        // Reached on any Exception from the lookup or the constructor, including
                        // one thrown by the fragment's own constructor; this second attempt also
                        // needs an accessible no-argument constructor, and its failures go to the
                        // outer catch.
                        java.lang.Object objNewInstance2 = FullDetailsFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance2);
                        object = (Fragment) objNewInstance2;
                    }
                    // The caller receives a brand-new fragment, not a cached one.
                    return object;
                case 3:
                    try {
                        // Same construction as case 0, so this supplier and fullDetails produce
                        // identical fragment types but are different instances and not equal.
                        java.lang.Object objNewInstance7 = FullDetailsFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance7);
                        object14 = (Fragment) objNewInstance7;
                    } catch (java.lang.Exception e4) {
                        java.lang.Object objNewInstance8 = FullDetailsFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance8);
                        object14 = (Fragment) objNewInstance8;
                    }
                    return object14;
                case 4:
                    try {
                        java.lang.Object objNewInstance9 = BrowseGridFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance9);
                        object13 = (Fragment) objNewInstance9;
                    } catch (java.lang.Exception e5) {
                        java.lang.Object objNewInstance10 = BrowseGridFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance10);
                        object13 = (Fragment) objNewInstance10;
                    }
                    return object13;
                case 5:
                    try {
                        java.lang.Object objNewInstance11 = BrowseGridFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance11);
                        object12 = (Fragment) objNewInstance11;
                    } catch (java.lang.Exception e6) {
                        java.lang.Object objNewInstance12 = BrowseGridFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance12);
                        object12 = (Fragment) objNewInstance12;
                    }
                    return object12;
                case 6:
                    try {
                        java.lang.Object objNewInstance13 = ByGenreFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance13);
                        object11 = (Fragment) objNewInstance13;
                    } catch (java.lang.Exception e7) {
                        java.lang.Object objNewInstance14 = ByGenreFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance14);
                        object11 = (Fragment) objNewInstance14;
                    }
                    return object11;
                case 8:
                    try {
                        // Case 8 and the default branch build the same class.
                        java.lang.Object objNewInstance17 = BrowseViewFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance17);
                        object9 = (Fragment) objNewInstance17;
                    } catch (java.lang.Exception e9) {
                        java.lang.Object objNewInstance18 = BrowseViewFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance18);
                        object9 = (Fragment) objNewInstance18;
                    }
                    return object9;
                case 9:
                    try {
                        java.lang.Object objNewInstance19 = SuggestedMoviesFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance19);
                        object8 = (Fragment) objNewInstance19;
                    } catch (java.lang.Exception e10) {
                        java.lang.Object objNewInstance20 = SuggestedMoviesFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance20);
                        object8 = (Fragment) objNewInstance20;
                    }
                    return object8;
                case 10:
                    try {
                        java.lang.Object objNewInstance21 = LocalVideoPlayerFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance21);
                        object7 = (Fragment) objNewInstance21;
                    } catch (java.lang.Exception e11) {
                        java.lang.Object objNewInstance22 = LocalVideoPlayerFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance22);
                        object7 = (Fragment) objNewInstance22;
                    }
                    return object7;
                case 11:
                    try {
                        // Created with no arguments; anything it needs must come from the
                        // Destination's Bundle set elsewhere.
                        java.lang.Object objNewInstance23 = PhotoPlayerFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance23);
                        object6 = (Fragment) objNewInstance23;
                    } catch (java.lang.Exception e12) {
                        java.lang.Object objNewInstance24 = PhotoPlayerFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance24);
                        object6 = (Fragment) objNewInstance24;
                    }
                    return object6;
                case 12:
                    try {
                        java.lang.Object objNewInstance25 = SearchFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance25);
                        object5 = (Fragment) objNewInstance25;
                    } catch (java.lang.Exception e13) {
                        java.lang.Object objNewInstance26 = SearchFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance26);
                        object5 = (Fragment) objNewInstance26;
                    }
                    return object5;
                case 13:
                    try {
                        java.lang.Object objNewInstance27 = FullDetailsFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance27);
                        object4 = (Fragment) objNewInstance27;
                    } catch (java.lang.Exception e14) {
                        java.lang.Object objNewInstance28 = FullDetailsFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance28);
                        object4 = (Fragment) objNewInstance28;
                    }
                    return object4;
                // Covers index 16 and every other index without a case (1, 2, 7, 14, 15 and any
                // out-of-range value), so no index ever fails to produce a fragment.
                default:
                    try {
                        java.lang.Object objNewInstance33 = BrowseViewFragment.class.getConstructor(null).newInstance(null);
                        Intrinsics.checkNotNull(objNewInstance33);
                        object4 = (Fragment) objNewInstance33;
                    } catch (java.lang.Exception e17) {
                        java.lang.Object objNewInstance34 = BrowseViewFragment.class.newInstance();
                        Intrinsics.checkNotNull(objNewInstance34);
                        object4 = (Fragment) objNewInstance34;
                    }
                    return object4;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's
            // definite-return check.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so no runtime cast happens and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
