/*
 * Hook that takes the supertypes computed for a type constructor and returns the collection to use
 * instead.
 */
package descriptors;

import java.util.Collection;

import types.SupertypesMode;
import types.TypeConstructor;
import types.TypeContext;

public interface SupertypeRefiner {

  Collection refineSupertypes(
      TypeConstructor typeConstructor,
      Collection superTypes,
      TypeContext context,
      SupertypesMode supertypesComputationMode);
}
