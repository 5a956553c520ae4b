/*
 * Classifier descriptor that also reports one declared type.
 */
package descriptors;

import types.TypeModel;

public interface TypedDeclaration extends ClassifierDescriptor {

  TypeModel getType();
}
