/*
 * Declares one operation that supplies a ProvidedValue without taking any arguments.
 */
package work.task

import model.ProvidedValue

public interface Provider2 {
    public fun provide(): ProvidedValue
}
