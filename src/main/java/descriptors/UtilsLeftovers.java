/*
 * Leftovers of descriptors/Utils (a class of R8-merged static helpers), moved here whole: no project file
 * calls them, and they stand on classes the tree lacks (bounds.BoundsCheck, checks.Preconditions,
 * hashing.HashMixer, layout.Metadata, app.media.internal.ViewState, an obfuscated Media3 container type).
 * The one call of buildMetadata is in a kept-out copy (pelrobex/PelroBexPilotKt), which passes a composer
 * and expects a FocusRequester, so it names another helper. Kept out of the build (build/excluded.txt) as
 * leftovers.
 */
package descriptors;
import bounds.BoundsCheck;
import checks.Preconditions;
import hashing.HashMixer;
import layout.Metadata;
import app.media.internal.ViewState;


  public static int hashInts(int i, int i2, int i3, int i4) {
    // The three-way sum wraps on int overflow before it is mixed with i4.
    return HashMixer.mix(i + i2 + i3, i4);
  }

  public static androidx.fragment.app.e0_2 createFragmentTransaction(String str) {
    Preconditions.check(str);
    return new androidx.fragment.app.e0_2();
  }

  public static String concatMediaCategory(
      String str, androidx.media3.container.j_2 category, String str2) {
    return new StringBuilder(str).append(category).append(str2).toString();
  }

  public static Metadata buildMetadata(ViewState viewState) {
    // viewState fills a fresh Metadata, so nothing is shared with earlier results.
    Metadata metadata = new Metadata();
    viewState.writeTo(metadata);
    return metadata;
  }

  /**
   * Each value is checked on its own, in argument order.
   */
  public static void checkIndices(int i, int i2, int i3, int i4, int i5) {
    BoundsCheck.verify(i);
    BoundsCheck.verify(i2);
    BoundsCheck.verify(i3);
    BoundsCheck.verify(i4);
    BoundsCheck.verify(i5);
  }
