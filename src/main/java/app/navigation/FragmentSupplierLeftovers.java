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
