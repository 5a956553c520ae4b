/*
 * Type parameter declaration: its position in the owner's list, upper bounds, variance, reified
 * and captured-from-outer flags, its type constructor, and the storage manager it was built with.
 */
package descriptors;

import java.util.List;

import model.TypeParameterMarker;

import storage.Storage;

import types.TypeConstructor;
import types.VarianceKind;

public interface TypeParameterDescriptor extends TypeClassifier, TypeParameterMarker {

  TypeParameterDescriptor original();

  int getIndex();

  List getUpperBounds();

  boolean isReified();

  VarianceKind variance();

  @Override
  TypeConstructor typeConstructor();

  Storage storageManager();

  boolean isCapturedFromOuter();
}
