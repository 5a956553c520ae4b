/*
 * Declares an internal Executor subtype that adds no members of its own.
 */
package androidx.activity

import java.util.concurrent.Executor

internal interface k : Executor
