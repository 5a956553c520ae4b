package app.loader;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Runs the current query at once with no debounce delay. Kind 0 serves the voice bar and kind 1
 * the keyboard search action; kind 2 makes the search screen's empty query state.
 */
public final class SearchQueryReset
  implements Function0
{
  public final int kind;
  public final SearchViewModel viewModel;
  public final FocusRequester state;
  public final MutableState queryState;
  
  public SearchQueryReset(SearchViewModel viewModel, FocusRequester state, MutableState queryState, int kind)
  {
    this.kind = kind;
    this.viewModel = viewModel;
    this.state = state;
    this.queryState = queryState;
  }
  
  @Override
  public final Object invoke()
  {
    switch (this.kind)
    {
    case 2:
      // The search bar's text state (SearchScreenContent's saveable query), empty at first.
      return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(app.compose.ComposeJava.emptyTextFieldValue(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    case 0: 
    {
      // The query is read when the action fires, not when this object was created.
      String query = ((TextFieldValue)this.queryState.getValue()).getText();
      this.viewModel.search(query);
      // Applied to state only after search has been scheduled.
      app.compose.ComposeJava.requestFocus(this.state);
      break;
    }
    default: 
    {
      String query = ((TextFieldValue)this.queryState.getValue()).getText();
      this.viewModel.search(query);
      app.compose.ComposeJava.requestFocus(this.state);
      break;
    }
    }
    return Unit.INSTANCE;
  }
}
