package app.loader;

import kotlin.Unit;

import app.compose.runtime.k2_2;

import f3.a0_2;

import kotlin.jvm.functions.Function0;

import w1.d0_2;

/**
 * Runs the current query at once with no debounce delay. Kind 0 serves the voice bar and kind 1
 * the keyboard search action.
 */
public final class SearchQueryReset
  implements Function0
{
  public final int kind;
  public final SearchViewModel viewModel;
  public final d0_2 state;
  public final k2_2 queryState;
  
  public SearchQueryReset(SearchViewModel viewModel, d0_2 state, k2_2 queryState, int kind)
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
    case 0: 
    {
      // The query is read when the action fires, not when this object was created.
      String query = ((a0_2)this.queryState.getValue()).a.z;
      this.viewModel.search(query);
      // Applied to state only after search has been scheduled.
      d0_2.a(this.state);
      break;
    }
    default: 
    {
      String query = ((a0_2)this.queryState.getValue()).a.z;
      this.viewModel.search(query);
      d0_2.a(this.state);
      break;
    }
    }
    return Unit.INSTANCE;
  }
}
