/*
 * Declares two composition locals, sizeSmall and sizeLarge, each built once at class load with
 * structural equality and its own DependencyFactory(25) as the default factory.
 */
package ui.content;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.compose.DependencyFactory;

public abstract class ContentSizes {
   public static final ProvidableCompositionLocal sizeLarge;
   public static final ProvidableCompositionLocal sizeSmall;

   static {
      DependencyFactory factory = new DependencyFactory(25);
      // With structural equality, providing a value equal to the current one does not count as a
      // change for readers.
      sizeSmall = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
      factory = new DependencyFactory(25);
      sizeLarge = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
   }
}
