/*
 * Two shared instances with no fields, marking the empty and loading Home states.
 */
package app.home2;

public final class HomeStatusState extends HomeState {
    public static final HomeStatusState empty = new HomeStatusState();
    public static final HomeStatusState loading = new HomeStatusState();
}
