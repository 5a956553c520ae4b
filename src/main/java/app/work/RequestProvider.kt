/*
 * Exposes one read-only Request, which an implementer may compute on each access.
 */
package app.work

public interface RequestProvider {
	public val request: Request
}
