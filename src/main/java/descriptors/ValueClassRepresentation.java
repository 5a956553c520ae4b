/*
 * Base for value class layouts; its one method answers whether a property name belongs to the
 * representation.
 */
package descriptors;

import names.Name;

public abstract class ValueClassRepresentation {

  public abstract boolean containsName(Name name);
}
