package app.home2;

/**
 * State of the home rows: HomeLoadingState (Idle, Loading), HomeSuccessState or HomeErrorState.
 */
public abstract class HomeUiState {
}
