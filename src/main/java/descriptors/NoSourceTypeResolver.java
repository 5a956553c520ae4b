/*
 * A single class that fills several marker roles. As a supertype refiner it returns the supertypes
 * it is given, as a type holder its getType always throws IllegalStateException, and as a source
 * element only kind 6 prints NO_SOURCE while every other kind uses Object's default text.
 */
package descriptors;

import java.util.Collection;

import receivers.ReceiverValue;

import kotlin.jvm.internal.Intrinsics;

import types.SupertypesMode;
import types.TypeConstructor;
import types.TypeContext;
import types.TypeModel;

public final class NoSourceTypeResolver
    implements SupertypeRefiner, ReceiverValue, TypeHolder, SourceElement {

  public static final NoSourceTypeResolver NO_SOURCE_INSTANCE = new NoSourceTypeResolver(0);
  public final int kind;

  public NoSourceTypeResolver(int kind) {
    this.kind = kind;
  }

  @Override
  public final Collection refineSupertypes(
      TypeConstructor typeConstructor,
      Collection superTypes,
      TypeContext context,
      SupertypesMode supertypesComputationMode) {
    switch (this.kind) {
      default:
        // Null supertypes are rejected by the Kotlin check; otherwise the same collection object
        // is returned, whatever the kind.
        Intrinsics.checkNotNullParameter(superTypes, "superTypes");
        return superTypes;
    }
  }

  @Override
  public final TypeModel getType() {
    switch (this.kind) {
      case 1:
        throw new IllegalStateException("This method should not be called");
      case 2:
        throw new IllegalStateException("This method should not be called");
      default:
        throw new IllegalStateException("This method should not be called");
    }
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      case 6:
        return "NO_SOURCE";
      default:
        return super.toString();
    }
  }
}
