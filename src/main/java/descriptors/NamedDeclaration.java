/*
 * Declaration that exposes a single Name through getName.
 */
package descriptors;

import names.Name;

public interface NamedDeclaration {

  Name getName();
}
