/*
 * Joins n_2 and EventListener into one interface, annotated with @f_2.
 */
package app.events

import aj.f_2
import r2.n_2

@f_2
interface CompositeListener : n_2, EventListener
