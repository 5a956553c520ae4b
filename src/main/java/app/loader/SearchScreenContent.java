/*
 * Builds the composable content of the search screen as a Function2 of Composer and change flags.
 * Kind 0 wraps a kind 1 instance in a remembered composable lambda and hands it to
 * CompatUtils.updateComposable; kind 1 lays out the screen. Kind 1 resolves SearchViewModel and
 * SearchComponents through Koin and keeps the query in saveable state. It builds a column holding
 * a header, a row with the optional voice bar and the search bar, and a RowsSupportFragment for
 * results. SearchResultsEffect, started once, receives the fragment, the view model, both focus
 * requesters, the query state and the components.
 */
package app.loader;

import kotlin.Unit;

import android.os.Bundle;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.SearchResultsEffect;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.viewmodel.GetViewModelKt;

import app.compat.util.CompatUtils;
import app.module.TabDestination;
import app.module.UserScreens;
import app.nav.SwitchLambda;
import app.search.ui.SearchBarKt;
import app.search.ui.VoiceSearchBarKt;
import app.settings.SettingsStateUpdater;
import app.task.TaskFunction;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.compose.ComposeJava;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.Composer;

import androidx.fragment.compose.AndroidFragmentKt;

import com.garretec.tv.ui.search.SearchFragment;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.leanback.app.RowsSupportFragment;

import java.util.Arrays;

import androidx.compose.runtime.saveable.Saver;

import org.koin.core.scope.Scope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.FocusableKt;

public final class SearchScreenContent
  implements Function2
{
  /**
   * Selects the content: 0 gives the wrapper, and any other value gives the screen itself.
   */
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
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // When the low two bits of changed equal 2, the caller reports that nothing changed, so the
      // composer may skip this group and take the skipToGroupEnd branch.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
        // Wraps a kind 1 instance in a composable lambda remembered under a fixed key, so the same
        // lambda object is reused across recompositions.
        CompatUtils.updateComposable(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1070599480, true, new SearchScreenContent(this.fragment, 1), composer, 54), composer, 48);
      } else {
        composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    }
    default: 
    {
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      boolean execute = composer.shouldExecute((changed & 3) != 2, changed & 1);
      Unit unit = Unit.INSTANCE;
      if (execute)
      {
        composer.startReplaceGroup(-1614864554);
        // Throws IllegalStateException when no ViewModelStoreOwner is provided, for example when
        // this is composed outside an activity, fragment or navigation entry that supplies one.
        ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (owner == null) {
          throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        androidx.lifecycle.viewmodel.CreationExtras extras = org.koin.viewmodel.CreationExtrasExtKt.defaultExtras(owner);
        Scope scope = org.koin.compose.KoinApplicationKt.currentKoinScope(composer, 0);
        ReflectionFactory reflection = new ReflectionFactory();
        // Koin resolves or reuses the SearchViewModel in the owner's ViewModelStore, so it
        // outlives recomposition.
        ViewModel model = GetViewModelKt.resolveViewModel(reflection.getOrCreateKotlinClass(SearchViewModel.class), owner.getViewModelStore(), null, extras, null, scope, null);
        composer.endReplaceGroup();
        SearchViewModel viewModel = (SearchViewModel)model;
        SearchFragment fragment = this.fragment;
        // The remember pattern used throughout rebuilds a slot when its keys report a change, or
        // when the slot still holds Composer.Empty on first composition. Remembered values are
        // read by position, so their order must stay the same on every composition; adding one
        // inside a branch would shift every later slot.
        boolean fragmentChanged = composer.changedInstance(fragment);
        Object parametersValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (fragmentChanged || parametersValue == empty) {
          // TaskFunction 14, built from the fragment, supplies the Koin parameters for
          // SearchComponents; it is rebuilt only when the fragment instance changes.
          parametersValue = new TaskFunction(14, fragment);
          composer.updateRememberedValue(parametersValue);
        }
        Function0 parametersFactory = (Function0)parametersValue;
        composer.startReplaceGroup(414512006);
        Scope componentsScope = org.koin.compose.KoinApplicationKt.currentKoinScope(composer, 0);
        // Parameters are produced again on each composition, but the components are fetched again
        // only when the scope or the parameters compare as changed.
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder)parametersFactory.invoke();
        composer.startReplaceGroup(-1746271574);
        boolean componentsChanged = composer.changed(null) | composer.changed(componentsScope) | composer.changed(parameters);
        Object componentsValue = composer.rememberedValue();
        if (componentsChanged || componentsValue == empty) {
          // The factory itself is passed to Koin, so the SearchComponents definition can read the
          // parameters.
          componentsValue = componentsScope.get(reflection.getOrCreateKotlinClass(SearchComponents.class), null, parametersFactory);
          composer.updateRememberedValue(componentsValue);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        SearchComponents components = (SearchComponents)componentsValue;
        Object[] inputs = new Object[0];
        Object queryInitValue = composer.rememberedValue();
        if (queryInitValue == empty) {
          // Kind 2 supplies the empty initial text state, which is used only when nothing was
          // saved.
          queryInitValue = new SearchQueryReset(null, null, null, 2);
          composer.updateRememberedValue(queryInitValue);
        }
        Function0 queryInit = (Function0)queryInitValue;
        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
        Saver save = TextFieldValue.Companion.getSaver();
        Saver restore = RememberSaveableKt.mutableStateSaver(save);
        // rememberSaveable keeps the query, selection included, through configuration changes and
        // saved-state restore, using the TextFieldValue saver wrapped for MutableState. The empty
        // input array means no key ever resets it.
        MutableState queryState = (MutableState)ComposeJava.rememberSaveable(inputsCopy, restore, queryInit, composer, 3456);
        // Two focus requesters, one for the search bar and one for the results, stay stable for
        // the life of the composition, so callbacks can move focus between them.
        Object searchBarFocusValue = composer.rememberedValue();
        if (searchBarFocusValue == empty) {
          searchBarFocusValue = new FocusRequester();
          composer.updateRememberedValue(searchBarFocusValue);
        }
        FocusRequester searchBarFocus = (FocusRequester)searchBarFocusValue;
        Object resultsFocusValue = composer.rememberedValue();
        if (resultsFocusValue == empty) {
          resultsFocusValue = new FocusRequester();
          composer.updateRememberedValue(resultsFocusValue);
        }
        FocusRequester resultsFocus = (FocusRequester)resultsFocusValue;
        // Whether speech recognition is available decides below whether the voice bar is shown.
        boolean voiceAvailable = app.speech.SpeechRecognizerKt.rememberRecognitionAvailable(null, composer, 1);
        boolean effectChanged = composer.changedInstance(fragment) | composer.changed(queryState) | composer.changedInstance(viewModel) | composer.changedInstance(components);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
          effect = new SearchResultsEffect(fragment, viewModel, resultsFocus, searchBarFocus, queryState, components, null, 8);
          composer.updateRememberedValue(effect);
        }
        // Keyed on Unit, the effect starts once when this content enters the composition and is
        // never restarted. A block rebuilt later because the fragment, query state, view model or
        // components changed is not run. Leaving the composition cancels it.
        EffectsKt.LaunchedEffect(unit, (Function2)effect, composer, 6);
        // The outer column stacks its children from the top, aligned to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier modifierBase = Modifier.Companion;
        Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBase);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Emitting a layout node needs an applier; without one, composition stops here.
        if (composer.getApplier() == null) {
          androidx.compose.runtime.ComposablesKt.invalidApplier();
          throw null;
        }
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and then updated through the setters below.
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeJava.set(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeJava.set(composer, columnLocals, setLocals);
        Integer columnHash = columnKeyHash;
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        ComposeJava.init(composer, columnHash, setKeyHash);
        Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        ComposeJava.reconcile(composer, nodeCheck);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeJava.set(composer, columnModifier, setModifier);
        // This is the first child of the column, given the Search tab destination.
        UserScreens.showUserName(TabDestination.Search, composer, 6);
        Arrangement.HorizontalOrVertical rowArrangement = ComposeJava.spacedBy(12);
        // The focus restorer returns focus to the last focused child when the row regains focus,
        // and focusGroup makes the voice bar and the search bar one focus group.
        Modifier rowModifier = ComposeJava.padding(FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(modifierBase, FocusRequester.Companion.getDefault())), 48, 0.0F);
        // Row children are spaced 12 apart and centred vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getCenterVertically(), composer, 54);
        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        if (composer.getApplier() == null) {
          androidx.compose.runtime.ComposablesKt.invalidApplier();
          throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        ComposeJava.set(composer, rowPolicy, setMeasurePolicy);
        ComposeJava.set(composer, rowLocals, setLocals);
        ComposeJava.init(composer, rowKeyHash, setKeyHash);
        ComposeJava.reconcile(composer, nodeCheck);
        ComposeJava.set(composer, rowMaterialized, setModifier);
        // The two branches use distinct group keys, which keep the slot table aligned when
        // availability changes between compositions.
        if (voiceAvailable)
        {
          composer.startReplaceGroup(1287404820);
          boolean voiceResultChanged = composer.changed(queryState);
          Object voiceResultValue = composer.rememberedValue();
          if (voiceResultChanged || voiceResultValue == empty) {
            // SettingsStateUpdater 10 over the query state is the voice bar's result callback,
            // rebuilt when the query state changes.
            voiceResultValue = new SettingsStateUpdater(queryState, 10);
            composer.updateRememberedValue(voiceResultValue);
          }
          Function1 onVoiceResult = (Function1)voiceResultValue;
          boolean voiceSearchChanged = composer.changedInstance(viewModel) | composer.changed(queryState);
          Object voiceSearchValue = composer.rememberedValue();
          if (voiceSearchChanged || voiceSearchValue == empty) {
            // Kind 0 runs the current text through search at once and requests focus for the
            // results.
            voiceSearchValue = new SearchQueryReset(viewModel, resultsFocus, queryState, 0);
            composer.updateRememberedValue(voiceSearchValue);
          }
          VoiceSearchBarKt.VoiceSearchBar(onVoiceResult, (Function0)voiceSearchValue, null, composer, 0);
        }
        else
        {
          composer.startReplaceGroup(1284215540);
        }
        composer.endReplaceGroup();
        // The bar gets only the plain text of the saved TextFieldValue; the selection is not
        // passed down.
        String query = ((TextFieldValue)queryState.getValue()).getText();
        boolean queryChangeChanged = composer.changed(queryState) | composer.changedInstance(viewModel);
        Object queryChangeValue = composer.rememberedValue();
        if (queryChangeChanged || queryChangeValue == empty) {
          // SwitchLambda 8, holding the view model and the query state, is the text-change
          // callback.
          queryChangeValue = new SwitchLambda(8, viewModel, queryState);
          composer.updateRememberedValue(queryChangeValue);
        }
        Function1 onQueryChange = (Function1)queryChangeValue;
        boolean searchChanged = composer.changedInstance(viewModel) | composer.changed(queryState);
        Object searchValue = composer.rememberedValue();
        if (searchChanged || searchValue == empty) {
          // Kind 1 is the keyboard search action: it calls search on the current text with no
          // delay and moves focus to the results. The view model still ignores it when the trimmed
          // text equals the last query.
          searchValue = new SearchQueryReset(viewModel, resultsFocus, queryState, 1);
          composer.updateRememberedValue(searchValue);
        }
        Function0 onSearch = (Function0)searchValue;
        if (!(1.0F > 0.0)) {
          androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill makes the search bar take all the row width left after the voice bar.
        SearchBarKt.SearchBar(query, onQueryChange, onSearch, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), searchBarFocus), composer, 0);
        composer.endNode();
        Object focusStateValue = composer.rememberedValue();
        if (focusStateValue == empty) {
          // This state starts null; the focus-properties callback and the fragment update callback
          // both receive it.
          focusStateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
          composer.updateRememberedValue(focusStateValue);
        }
        MutableState focusState = (MutableState)focusStateValue;
        Modifier resultsBase = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(FocusableKt.focusGroup(modifierBase), resultsFocus);
        Object focusChangeValue = composer.rememberedValue();
        if (focusChangeValue == empty) {
          focusChangeValue = new SettingsStateUpdater(focusState, 11);
          composer.updateRememberedValue(focusChangeValue);
        }
        // The results area is a focus group reachable through resultsFocus, and it fills the space
        // left below the row.
        Modifier resultsModifier = ComposeJava.padding(androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(resultsBase, (Function1)focusChangeValue), 0.0F, 5, 0.0F,
            0.0F).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
        boolean updateChanged = composer.changedInstance(components);
        Object updateValue = composer.rememberedValue();
        if (updateChanged || updateValue == empty) {
          // SwitchLambda 9, holding the components and the focus state, is rebuilt only when the
          // components instance changes.
          updateValue = new SwitchLambda(9, components, focusState);
          composer.updateRememberedValue(updateValue);
        }
        Function1 onUpdate = (Function1)updateValue;
        composer.startReplaceableGroup(1765406104);
        composer.startReplaceableGroup(-496803845);
        androidx.fragment.compose.FragmentState fragmentState = androidx.fragment.compose.FragmentStateKt.rememberFragmentState(composer,
            0);
        composer.endReplaceableGroup();
        Bundle arguments = Bundle.EMPTY;
        // Hosts a RowsSupportFragment with empty arguments. AndroidFragment passes the fragment
        // instance to onUpdate, and the remembered fragment state carries the fragment across
        // recompositions.
        AndroidFragmentKt.AndroidFragment(RowsSupportFragment.class, resultsModifier, fragmentState, arguments, onUpdate, composer, 0, 0);
        composer.endReplaceableGroup();
        // Closes the column node; every startReusableNode needs a matching endNode.
        composer.endNode();
      }
      else
      {
        composer.skipToGroupEnd();
      }
      return unit;
    }
    }
  }
}
