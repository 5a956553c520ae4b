/*
 * One Function1 type whose kind picks among fifteen numbered callbacks plus a default, each
 * working through a single MutableState. Depending on kind it stores a value into the state, reads
 * a function or value from it, or uses its content while handling focus, layout, text and list
 * events. Kind 9 builds a kind 7 callback over the same state, so the focus-exit rule of kind 7
 * applies wherever kind 9 configures focus properties.
 */
package app.channelsync;

import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.layout.e0_2;
import androidx.leanback.app.RowsSupportFragment;

import androidx.compose.runtime.MutableState;
import app.media.internal.ReadableState;
import app.media.query.LoadResult;
import app.text.saver.AnnotatedText;
import kotlin.Unit;
import focus.FocusEnterExitScope;
import focus.FocusProperties;
import focus.FocusState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import textstate.TextSubstitutionValue;

import java.util.List;

public final class FocusStateCallback implements Function1 {
   public final int kind;
   public final MutableState state;

   public FocusStateCallback(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            Float value = (Float)arg;
            // getClass throws on a null argument before the stored function is called.
            value.getClass();
            return ((Number)((Function1)this.state.getValue()).invoke(value)).floatValue();
         }
         case 1: {
            List items = (List)arg;
            MutableState target = this.state;
            // A null state is allowed here; the list is then dropped.
            if (target != null) {
               target.setValue(items);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            TextSubstitutionValue substitution = (TextSubstitutionValue)arg;
            AnnotatedText text;
            // Stores whichever text the substitution currently shows, either the substitution or
            // the original.
            if (substitution.showingSubstitution) {
               text = substitution.substitution;
            } else {
               text = substitution.original;
            }

            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 3: {
            Offset offset = (Offset)arg;
            ((Function1)this.state.getValue()).invoke(offset);
            return Unit.INSTANCE;
         }
         // Kinds 4, 5 and 6 behave the same, storing the e0_2 argument.
         case 4:
            this.state.setValue((e0_2)arg);
            return Unit.INSTANCE;
         case 5:
            this.state.setValue((e0_2)arg);
            return Unit.INSTANCE;
         case 6:
            this.state.setValue((e0_2)arg);
            return Unit.INSTANCE;
         case 7: {
            FocusEnterExitScope scope = (FocusEnterExitScope)arg;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            ReadableState fragmentState = this.state;
            RowsSupportFragment fragment = (RowsSupportFragment)fragmentState.getValue();
            // Without a fragment atTop is false, so the focus change is cancelled. The state is
            // read again before each call below rather than reusing fragment.
            boolean atTop = fragment != null && fragment.p0() <= 0;

            // moving up from the first row leaves the rows instead of being cancelled
            if (scope.getRequestedFocusDirection() == 5 && atTop) {
               fragment = (RowsSupportFragment)fragmentState.getValue();
               if (fragment != null) {
                  fragment.x0(0, true);
               }

               fragment = (RowsSupportFragment)fragmentState.getValue();
               if (fragment != null) {
                  View view = fragment.q0();
                  if (view != null) {
                     view.clearFocus();
                  }
               }
            } else {
               // Any other direction, or a fragment whose p0() is above zero, cancels the exit.
               scope.cancelFocusChange();
            }
            return Unit.INSTANCE;
         }
         case 8: {
            String text = (String)arg;
            Intrinsics.checkNotNullParameter(text, "it");
            MutableState target = this.state;
            // Replaces the stored LoadResult with what withText returns for the current value and
            // the new text.
            target.setValue(LoadResult.withText((LoadResult)target.getValue(), text));
            return Unit.INSTANCE;
         }
         case 9: {
            FocusProperties properties = (FocusProperties)arg;
            Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
            // The exit handler is a kind 7 callback over the same state, so it reads the fragment
            // that is current at exit time.
            properties.setOnExit(new FocusStateCallback(this.state, 7));
            return Unit.INSTANCE;
         }
         case 10: {
            TextView textView = (TextView)arg;
            Intrinsics.checkNotNullParameter(textView, "textView");
            Spanned text = (Spanned)this.state.getValue();
            // A null text becomes an empty SpannedString, so the view is cleared instead of
            // keeping its old text.
            if (text == null) {
               text = new SpannedString("");
            }

            textView.setText(text);
            return Unit.INSTANCE;
         }
         case 11: {
            // Kind 11, kind 14 and any kind not listed all store isFocused the same way.
            FocusState focusState = (FocusState)arg;
            Intrinsics.checkNotNullParameter(focusState, "it");
            Boolean focused = focusState.isFocused();
            this.state.setValue(focused);
            return Unit.INSTANCE;
         }
         case 12: {
            e0_2 coordinates = (e0_2)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            MutableState ready = this.state;
            // The flag makes this fire once: only a layout seen while the state is still false
            // sets it and logs.
            if (!(Boolean)ready.getValue()) {
               ready.setValue(Boolean.TRUE);
               // The upper and lower 32 bits of a() are logged as the two size parts.
               Timber.i(androidx.work.impl.background.systemjob.c_2.g("[PelroBexPilot][L1] zone ready zone=settings.content size=",
                       (int)(coordinates.a() >> 32), (int)(coordinates.a() & 0xffffffffL), "x"));
            }
            return Unit.INSTANCE;
         }
         case 13: {
            FocusState focusState = (FocusState)arg;
            Intrinsics.checkNotNullParameter(focusState, "state");
            // Logs only; the state must hold a non-null Boolean or unboxing fails.
            Timber.d("[PelroBexPilot][L2] host focus isFocused=" + focusState.isFocused() + " hasFocus=" + focusState.hasFocus()
                    + " enabled=" + ((Boolean)this.state.getValue()).booleanValue());
            return Unit.INSTANCE;
         }
         case 14: {
            FocusState focusState = (FocusState)arg;
            Intrinsics.checkNotNullParameter(focusState, "it");
            Boolean focused = focusState.isFocused();
            this.state.setValue(focused);
            return Unit.INSTANCE;
         }
         default: {
            FocusState focusState = (FocusState)arg;
            Intrinsics.checkNotNullParameter(focusState, "it");
            Boolean focused = focusState.isFocused();
            this.state.setValue(focused);
            return Unit.INSTANCE;
         }
      }
   }
}
