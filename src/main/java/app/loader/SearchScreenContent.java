package app.loader;

import kotlin.Unit;

import android.os.Bundle;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.b1_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.platform.f4_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.i1_2;
import androidx.media3.session.legacy.n_2;

import app.compat.util.CompatUtils;
import app.module.TabDestination;
import app.module.UserScreens;
import app.nav.SwitchLambda;
import app.search.ui.SearchBarKt;
import app.search.ui.VoiceSearchBarKt;
import app.settings.SettingsStateUpdater;
import app.task.TaskFunction;

import app.compose.runtime.e1_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.k2_2;
import app.compose.runtime.m_2;
import app.compose.runtime.u_2;
import app.compose.runtime.v_2;

import app.keys.w_2;

import com.garretec.tv.ui.search.SearchFragment;

import f3.a0_2;

import app.combined.q_2;

import java.util.Arrays;

import app.di.d0_2;

import n1.l_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import kotlin.jvm.functions.Function2;

import vj.e0_2;
import vj.f0_2;

import w1.k0_2;

import coroutines2.o_2;

/**
 * Two composable lambdas chosen by kind. Kind 0 wraps kind 1 in CompatUtils.updateComposable, and
 * kind 1 builds the search screen.
 */
public final class SearchScreenContent
  implements Function2
{
  public final int kind;
  public final SearchFragment fragment;
  
  public SearchScreenContent(SearchFragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke(Object first, Object second)
  {
    switch (this.kind)
    {
    case 0: 
    {
      v_2 composer = (v_2)first;
      int changed = (Integer)second;
      // The body runs unless the change flags allow this group to be skipped. In that case z()
      // skips it.
      if (composer.G(changed & 1, (changed & 3) != 2)) {
        // The group key is a constant, so the wrapped content keeps its identity across
        // recompositions.
        CompatUtils.updateComposable(false, k1.f_2.e(-1070599480, new SearchScreenContent(this.fragment, 1), composer), composer, 48);
      } else {
        composer.z();
      }
      return Unit.INSTANCE;
    }
    default: 
    {
      v_2 composer = (v_2)first;
      int changed = (Integer)second;
      boolean execute = composer.G(changed & 1, (changed & 3) != 2);
      Unit unit = Unit.INSTANCE;
      if (execute)
      {
        composer.P(-1614864554);
        i1_2 owner = q5.a_2.a(composer);
        // The view model needs a store owner from the composition, so rendering outside one fails
        // at once.
        if (owner == null) {
          throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        p5.c_2 extras = android.support.v4.media.session.h_2.t(owner);
        jw.a_2 scope = tv.c_2.a(composer);
        f0_2 reflection = e0_2.a;
        // The view model is taken from the owner's store, so the same instance is returned on
        // every recomposition.
        d1_2 model = n_2.L(reflection.b(SearchViewModel.class), owner.i(), extras, null, scope, null);
        composer.H();
        SearchViewModel viewModel = (SearchViewModel)model;
        SearchFragment fragment = this.fragment;
        boolean fragmentChanged = composer.n(fragment);
        Object parametersValue = composer.h();
        b1.f_2 empty = u_2.a;
        // This is the remember pattern used throughout. A stored value is rebuilt only when a
        // watched input changes or the slot is still empty.
        if (fragmentChanged || parametersValue == empty) {
          parametersValue = new TaskFunction(14, fragment);
          composer.I(parametersValue);
        }
        uj.a_2 parametersFactory = (uj.a_2)parametersValue;
        composer.P(414512006);
        jw.a_2 componentsScope = tv.c_2.a(composer);
        fw.a_2 parameters = (fw.a_2)parametersFactory.d();
        composer.P(-1746271574);
        // The components are rebuilt whenever the scope or the fragment-derived parameters change.
        boolean componentsChanged = composer.O(null) | composer.O(componentsScope) | composer.O(parameters);
        Object componentsValue = composer.h();
        if (componentsChanged || componentsValue == empty) {
          componentsValue = componentsScope.c(parameters, null, reflection.b(SearchComponents.class));
          composer.I(componentsValue);
        }
        composer.H();
        composer.H();
        SearchComponents components = (SearchComponents)componentsValue;
        Object[] inputs = new Object[0];
        Object queryInitValue = composer.h();
        // The initializer has no watched inputs, so it is created once per slot.
        if (queryInitValue == empty) {
          queryInitValue = new tv.b_2(2);
          composer.I(queryInitValue);
        }
        uj.a_2 queryInit = (uj.a_2)queryInitValue;
        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
        d0_2 save = new d0_2(14);
        lg.d_2 restore = new lg.d_2(24);
        // The query state has no inputs and a save/restore pair, so its text survives recreation
        // and is never reset by recomposition.
        k2_2 queryState = (k2_2)l_2.c(inputsCopy, new q_2(26, save, restore), queryInit, composer, 3456, 0);
        Object searchBarFocusValue = composer.h();
        if (searchBarFocusValue == empty) {
          // The search bar and result focus objects are created once. The effect and both bars
          // must share these same instances.
          searchBarFocusValue = new w1.d0_2();
          composer.I(searchBarFocusValue);
        }
        w1.d0_2 searchBarFocus = (w1.d0_2)searchBarFocusValue;
        Object resultsFocusValue = composer.h();
        if (resultsFocusValue == empty) {
          resultsFocusValue = new w1.d0_2();
          composer.I(resultsFocusValue);
        }
        w1.d0_2 resultsFocus = (w1.d0_2)resultsFocusValue;
        boolean voiceAvailable = xj.b_2.p0(null, composer, 1);
        // The effect is rebuilt when the fragment, query state, view model or components change.
        boolean effectChanged = composer.n(fragment) | composer.O(queryState) | composer.n(viewModel) | composer.n(components);
        Object effect = composer.h();
        if (effectChanged || effect == empty) {
          effect = new f4_2(fragment, viewModel, resultsFocus, searchBarFocus, queryState, components, null, 8);
          composer.I(effect);
        }
        e1_2.d(composer, unit, (Function2)effect);
        androidx.compose.foundation.layout.d0_2 columnPolicy = b0_2.a(j_2.b, r1.c_2.m, composer, 0);
        int columnKeyHash = Long.hashCode(composer.A());
        e3_2 columnLocals = composer.D();
        s_2 modifierBase = s_2.a;
        t_2 columnModifier = xj.b_2.Z(composer, modifierBase);
        h0_2 nodeFactory = k.b;
        // A node can only be emitted with an applier present; without one this fails.
        if (composer.x() == null) {
          m_2.m();
          throw null;
        }
        composer.u();
        // While inserting, a new node is created. Otherwise the existing node is reused.
        if (composer.o()) {
          composer.r(nodeFactory);
        } else {
          composer.F();
        }
        // The measure policy, locals, key hash and modifier are written in the same order for the
        // column and the row.
        r2.j_2 setMeasurePolicy = k.f;
        m_2.s(composer, columnPolicy, setMeasurePolicy);
        r2.j_2 setLocals = k.e;
        m_2.s(composer, columnLocals, setLocals);
        Integer columnHash = columnKeyHash;
        r2.j_2 setKeyHash = k.h;
        m_2.l(composer, columnHash, setKeyHash);
        r2.g_2 nodeCheck = k.i;
        m_2.p(composer, nodeCheck);
        r2.j_2 setModifier = k.c;
        m_2.s(composer, columnModifier, setModifier);
        UserScreens.showUserName(TabDestination.Search, composer, 6);
        androidx.compose.foundation.layout.h_2 rowArrangement = j_2.g(12);
        t_2 rowModifier = androidx.compose.foundation.layout.l_2.l(o_2.n(k0_2.a(modifierBase, w1.d0_2.b)), 48, 0.0F, 2);
        p1_2 rowPolicy = n1_2.a(rowArrangement, r1.c_2.k, composer, 54);
        int rowKeyHash = Long.hashCode(composer.A());
        e3_2 rowLocals = composer.D();
        t_2 rowMaterialized = xj.b_2.Z(composer, rowModifier);
        if (composer.x() == null) {
          m_2.m();
          throw null;
        }
        composer.u();
        if (composer.o()) {
          composer.r(nodeFactory);
        } else {
          composer.F();
        }
        m_2.s(composer, rowPolicy, setMeasurePolicy);
        m_2.s(composer, rowLocals, setLocals);
        m_2.l(composer, rowKeyHash, setKeyHash);
        m_2.p(composer, nodeCheck);
        m_2.s(composer, rowMaterialized, setModifier);
        // The two branches open groups with different keys, so switching voice availability
        // replaces the group. The shared H() below closes either one.
        if (voiceAvailable)
        {
          composer.P(1287404820);
          boolean voiceResultChanged = composer.O(queryState);
          Object voiceResultValue = composer.h();
          if (voiceResultChanged || voiceResultValue == empty) {
            voiceResultValue = new SettingsStateUpdater(queryState, 10);
            composer.I(voiceResultValue);
          }
          uj.l_2 onVoiceResult = (uj.l_2)voiceResultValue;
          boolean voiceSearchChanged = composer.n(viewModel) | composer.O(queryState);
          Object voiceSearchValue = composer.h();
          if (voiceSearchChanged || voiceSearchValue == empty) {
            voiceSearchValue = new SearchQueryReset(viewModel, resultsFocus, queryState, 0);
            composer.I(voiceSearchValue);
          }
          VoiceSearchBarKt.VoiceSearchBar(onVoiceResult, (uj.a_2)voiceSearchValue, null, composer, 0);
        }
        else
        {
          composer.P(1284215540);
        }
        composer.H();
        // The text is read from state on every recomposition, so the bar always shows the current
        // query.
        String query = ((a0_2)queryState.getValue()).a.z;
        boolean queryChangeChanged = composer.O(queryState) | composer.n(viewModel);
        Object queryChangeValue = composer.h();
        if (queryChangeChanged || queryChangeValue == empty) {
          queryChangeValue = new SwitchLambda(8, viewModel, queryState);
          composer.I(queryChangeValue);
        }
        uj.l_2 onQueryChange = (uj.l_2)queryChangeValue;
        boolean searchChanged = composer.n(viewModel) | composer.O(queryState);
        Object searchValue = composer.h();
        if (searchChanged || searchValue == empty) {
          searchValue = new SearchQueryReset(viewModel, resultsFocus, queryState, 1);
          composer.I(searchValue);
        }
        uj.a_2 onSearch = (uj.a_2)searchValue;
        if (!(1.0F > 0.0)) {
          e0.a_2.a("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill makes the search bar take the row width that the optional voice bar
        // leaves.
        SearchBarKt.SearchBar(query, onQueryChange, onSearch, w1.e_2.k(new b1_2(1.0F, true), searchBarFocus), composer, 0);
        composer.N();
        Object focusStateValue = composer.h();
        if (focusStateValue == empty) {
          // This starts as null and is filled by the focus-change callback below.
          focusStateValue = m_2.o(null);
          composer.I(focusStateValue);
        }
        k2_2 focusState = (k2_2)focusStateValue;
        t_2 resultsBase = w1.e_2.k(o_2.n(modifierBase), resultsFocus);
        Object focusChangeValue = composer.h();
        if (focusChangeValue == empty) {
          focusChangeValue = new SettingsStateUpdater(focusState, 11);
          composer.I(focusChangeValue);
        }
        t_2 resultsModifier = androidx.compose.foundation.layout.l_2.n(w1.e_2.i(resultsBase, (uj.l_2)focusChangeValue), 0.0F, 5, 0.0F,
            0.0F, 13).f(u1_2.c);
        boolean updateChanged = composer.n(components);
        Object updateValue = composer.h();
        if (updateChanged || updateValue == empty) {
          // The update callback hands the latest focus state to the components.
          updateValue = new SwitchLambda(9, components, focusState);
          composer.I(updateValue);
        }
        uj.l_2 onUpdate = (uj.l_2)updateValue;
        // These opened groups must be closed by the matching M() calls below, in reverse order.
        composer.g(1765406104);
        composer.g(-496803845);
        e5.e_2 fragmentState = (e5.e_2)l_2.c(new Object[0], new q_2(26, e5.f_2.i, e5.g_2.i), e5.h_2.i, composer, 3072,
            4);
        composer.M();
        Bundle arguments = Bundle.EMPTY;
        w_2.d(resultsModifier, fragmentState, onUpdate, composer, 0);
        composer.M();
        composer.N();
      }
      else
      {
        composer.z();
      }
      return unit;
    }
    }
  }
}
