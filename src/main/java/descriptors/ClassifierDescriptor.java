/*
 * Contract for a callable declaration: type and value parameters, dispatch, extension and context
 * receivers, return type, overridden members, and user data looked up through the nested
 * UserDataKey marker.
 */
package descriptors;

import java.util.Collection;
import java.util.List;

import types.TypeModel;

public interface ClassifierDescriptor
    extends DeclarationElement, HasVisibility, Substitutable<ClassifierDescriptor> {

  interface UserDataKey<V> {
  }

  ClassifierDescriptor original();

  Object userData(UserDataKey key);

  List getTypeParameters();

  ReceiverParameter extensionReceiver();

  List valueParameters();

  ReceiverParameter dispatchReceiver();

  Collection overridden();

  List contextReceivers();

  TypeModel returnType();

  boolean hasStableNames();
}
