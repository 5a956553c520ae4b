/*
 * Exposes an underlying type, an expanded type and the class descriptor behind them.
 */
package descriptors;

import types.SimpleType;

public interface ValueParameterHolder extends ParameterizedClassifier {

  SimpleType underlyingType();

  SimpleType expandedType();

  ClassDescriptorData classDescriptor();
}
