/*
 * Read-only view of a class declaration. It gives the class kind, modality and visibility; flags
 * such as companion, data, inline, value and fun; its constructors, companion object, sealed
 * subclasses, type parameters and this-receiver; and the scopes used to look up members, either
 * unsubstituted or under a given substitution.
 */
package descriptors;

import java.util.Collection;
import java.util.List;

import scopes.Scope;

import types.SimpleType;
import types.Substitution;

public interface ClassDescriptorData extends ClassifierElement, ParameterizedClassifier {

  Scope staticScope();

  ValueClassRepresentation valueClassRepresentation();

  Scope memberScope(Substitution substitution);

  Scope unsubstitutedInnerScope();

  Scope unsubstitutedMemberScope();

  ClassType primaryConstructor();

  ClassDescriptorData original();

  ClassKind classKind();

  @Override
  Modality modality();

  Collection constructors();

  boolean isCompanion();

  boolean isInline();

  boolean isValue();

  ClassDescriptorData companionObject();

  @Override
  List declaredTypeParameters();

  boolean isData();

  @Override
  Visibility visibility();

  List sealedSubclasses();

  boolean isFun();

  @Override
  SimpleType defaultType();

  ReceiverParameter thisReceiver();
}
