/*
 * Joins BackdropController, EligibleMedia and Source<ResolvedInput> into one internal type that
 * adds no members.
 */
package app.remote2

internal interface GenericHandler : BackdropController, EligibleMedia, Source<ResolvedInput>
