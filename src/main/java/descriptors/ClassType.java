/*
 * Constructor element that exposes its original form and yields a copy under a given substitutor.
 */
package descriptors;

import types.Substitutor;

public interface ClassType extends ConstructorElement {

  ClassType original();

  ClassType substitute(Substitutor substitutor);
}
