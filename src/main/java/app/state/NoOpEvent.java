/*
 * MediaIdentity with no members; ClearEventHolder wraps one.
 */
package app.state;

public final class NoOpEvent implements MediaIdentity {
}
