/*
 * Two shared HomeUiState instances, Idle and Loading, with no fields of their own.
 */
package app.home2;

public final class HomeLoadingState extends HomeUiState {
    public static final HomeLoadingState Idle = new HomeLoadingState();
    public static final HomeLoadingState Loading = new HomeLoadingState();
}
