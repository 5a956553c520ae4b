package app.theme2;

import graphics.PointHolder;

import text.StringBuilders;

import input.BoolHashHelper;

/**
 * Immutable set of 32 colors, each held in a long. equals compares them one by one through
 * PointHolder.sameValue. hashCode and toString cover the same fields in the same order.
 */
public final class ColorScheme {
   public final long background;
   public final long onBackground;
   public final long button;
   public final long onButton;
   public final long buttonFocused;
   public final long onButtonFocused;
   public final long buttonDisabled;
   public final long onButtonDisabled;
   public final long buttonActive;
   public final long onButtonActive;
   public final long input;
   public final long onInput;
   public final long inputFocused;
   public final long onInputFocused;
   public final long recording;
   public final long onRecording;
   public final long badge;
   public final long onBadge;
   public final long listHeader;
   public final long listOverline;
   public final long listHeadline;
   public final long listCaption;
   public final long listButton;
   public final long onListButton;
   public final long listButtonFocused;
   public final long onListButtonFocused;
   public final long listButtonDisabled;
   public final long onListButtonDisabled;
   public final long listButtonActive;
   public final long onListButtonActive;
   public final long surface;
   public final long scrim;

   /**
    * All 32 parameters are long, so swapping two still compiles. Callers must follow this exact
    * order, from background first to scrim last.
    */
   public ColorScheme(long background, long onBackground, long button, long onButton, long buttonFocused, long onButtonFocused, long buttonDisabled, long onButtonDisabled, long buttonActive, long onButtonActive, long input, long onInput, long inputFocused, long onInputFocused, long recording, long onRecording, long badge, long onBadge, long listHeader, long listOverline, long listHeadline, long listCaption, long listButton, long onListButton, long listButtonFocused, long onListButtonFocused, long listButtonDisabled, long onListButtonDisabled, long listButtonActive, long onListButtonActive, long surface, long scrim) {
      this.background = background;
      this.onBackground = onBackground;
      this.button = button;
      this.onButton = onButton;
      this.buttonFocused = buttonFocused;
      this.onButtonFocused = onButtonFocused;
      this.buttonDisabled = buttonDisabled;
      this.onButtonDisabled = onButtonDisabled;
      this.buttonActive = buttonActive;
      this.onButtonActive = onButtonActive;
      this.input = input;
      this.onInput = onInput;
      this.inputFocused = inputFocused;
      this.onInputFocused = onInputFocused;
      this.recording = recording;
      this.onRecording = onRecording;
      this.badge = badge;
      this.onBadge = onBadge;
      this.listHeader = listHeader;
      this.listOverline = listOverline;
      this.listHeadline = listHeadline;
      this.listCaption = listCaption;
      this.listButton = listButton;
      this.onListButton = onListButton;
      this.listButtonFocused = listButtonFocused;
      this.onListButtonFocused = onListButtonFocused;
      this.listButtonDisabled = listButtonDisabled;
      this.onListButtonDisabled = onListButtonDisabled;
      this.listButtonActive = listButtonActive;
      this.onListButtonActive = onListButtonActive;
      this.surface = surface;
      this.scrim = scrim;
   }

   // Copy of the scheme with only the button color replaced.
   public static ColorScheme withButton(ColorScheme scheme, long button) {
      long background = scheme.background;
      long onBackground = scheme.onBackground;
      long onButton = scheme.onButton;
      long buttonFocused = scheme.buttonFocused;
      long onButtonFocused = scheme.onButtonFocused;
      long buttonDisabled = scheme.buttonDisabled;
      long onButtonDisabled = scheme.onButtonDisabled;
      long buttonActive = scheme.buttonActive;
      long onButtonActive = scheme.onButtonActive;
      long input = scheme.input;
      long onInput = scheme.onInput;
      long inputFocused = scheme.inputFocused;
      long onInputFocused = scheme.onInputFocused;
      long recording = scheme.recording;
      long onRecording = scheme.onRecording;
      long badge = scheme.badge;
      long onBadge = scheme.onBadge;
      long listHeader = scheme.listHeader;
      long listOverline = scheme.listOverline;
      long listHeadline = scheme.listHeadline;
      long listCaption = scheme.listCaption;
      // listButton is copied unchanged. Only button takes the new value.
      long listButton = scheme.listButton;
      long onListButton = scheme.onListButton;
      long listButtonFocused = scheme.listButtonFocused;
      long onListButtonFocused = scheme.onListButtonFocused;
      long listButtonDisabled = scheme.listButtonDisabled;
      long onListButtonDisabled = scheme.onListButtonDisabled;
      long listButtonActive = scheme.listButtonActive;
      long onListButtonActive = scheme.onListButtonActive;
      long surface = scheme.surface;
      long scrim = scheme.scrim;
      // Arguments must stay in constructor order. button is the third, and it comes from the
      // parameter, not the old scheme.
      return new ColorScheme(background, onBackground, button, onButton, buttonFocused, onButtonFocused, buttonDisabled, onButtonDisabled, buttonActive, onButtonActive, input, onInput, inputFocused, onInputFocused, recording, onRecording, badge, onBadge, listHeader, listOverline, listHeadline, listCaption, listButton, onListButton, listButtonFocused, onListButtonFocused, listButtonDisabled, onListButtonDisabled, listButtonActive, onListButtonActive, surface, scrim);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof ColorScheme)) {
            return false;
         }

         ColorScheme that = (ColorScheme)other;
         // Checks run in declaration order and stop at the first color that differs.
         if(!PointHolder.sameValue(this.background, that.background)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onBackground, that.onBackground)) {
            return false;
         }

         if(!PointHolder.sameValue(this.button, that.button)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onButton, that.onButton)) {
            return false;
         }

         if(!PointHolder.sameValue(this.buttonFocused, that.buttonFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onButtonFocused, that.onButtonFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.buttonDisabled, that.buttonDisabled)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onButtonDisabled, that.onButtonDisabled)) {
            return false;
         }

         if(!PointHolder.sameValue(this.buttonActive, that.buttonActive)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onButtonActive, that.onButtonActive)) {
            return false;
         }

         if(!PointHolder.sameValue(this.input, that.input)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onInput, that.onInput)) {
            return false;
         }

         if(!PointHolder.sameValue(this.inputFocused, that.inputFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onInputFocused, that.onInputFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.recording, that.recording)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onRecording, that.onRecording)) {
            return false;
         }

         if(!PointHolder.sameValue(this.badge, that.badge)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onBadge, that.onBadge)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listHeader, that.listHeader)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listOverline, that.listOverline)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listHeadline, that.listHeadline)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listCaption, that.listCaption)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listButton, that.listButton)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onListButton, that.onListButton)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listButtonFocused, that.listButtonFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onListButtonFocused, that.onListButtonFocused)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listButtonDisabled, that.listButtonDisabled)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onListButtonDisabled, that.onListButtonDisabled)) {
            return false;
         }

         if(!PointHolder.sameValue(this.listButtonActive, that.listButtonActive)) {
            return false;
         }

         if(!PointHolder.sameValue(this.onListButtonActive, that.onListButtonActive)) {
            return false;
         }

         if(!PointHolder.sameValue(this.surface, that.surface)) {
            return false;
         }

         if(!PointHolder.sameValue(this.scrim, that.scrim)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int seed = PointHolder.seed;
      // Uses Long.hashCode on the raw longs. That stays consistent with equals only while
      // sameValue holds exactly when the two longs are identical.
      int hash = Long.hashCode(this.background) * 31;
      // Each addLong step folds in one color with multiplier 31, in the order equals checks them.
      // Moving a line changes every hash value.
      hash = BoolHashHelper.addLong(hash, 31, this.onBackground);
      hash = BoolHashHelper.addLong(hash, 31, this.button);
      hash = BoolHashHelper.addLong(hash, 31, this.onButton);
      hash = BoolHashHelper.addLong(hash, 31, this.buttonFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.onButtonFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.buttonDisabled);
      hash = BoolHashHelper.addLong(hash, 31, this.onButtonDisabled);
      hash = BoolHashHelper.addLong(hash, 31, this.buttonActive);
      hash = BoolHashHelper.addLong(hash, 31, this.onButtonActive);
      hash = BoolHashHelper.addLong(hash, 31, this.input);
      hash = BoolHashHelper.addLong(hash, 31, this.onInput);
      hash = BoolHashHelper.addLong(hash, 31, this.inputFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.onInputFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.recording);
      hash = BoolHashHelper.addLong(hash, 31, this.onRecording);
      hash = BoolHashHelper.addLong(hash, 31, this.badge);
      hash = BoolHashHelper.addLong(hash, 31, this.onBadge);
      hash = BoolHashHelper.addLong(hash, 31, this.listHeader);
      hash = BoolHashHelper.addLong(hash, 31, this.listOverline);
      hash = BoolHashHelper.addLong(hash, 31, this.listHeadline);
      hash = BoolHashHelper.addLong(hash, 31, this.listCaption);
      hash = BoolHashHelper.addLong(hash, 31, this.listButton);
      hash = BoolHashHelper.addLong(hash, 31, this.onListButton);
      hash = BoolHashHelper.addLong(hash, 31, this.listButtonFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.onListButtonFocused);
      hash = BoolHashHelper.addLong(hash, 31, this.listButtonDisabled);
      hash = BoolHashHelper.addLong(hash, 31, this.onListButtonDisabled);
      hash = BoolHashHelper.addLong(hash, 31, this.listButtonActive);
      hash = BoolHashHelper.addLong(hash, 31, this.onListButtonActive);
      hash = BoolHashHelper.addLong(hash, 31, this.surface);
      // scrim is added last without a further multiply.
      return Long.hashCode(this.scrim) + hash;
   }

   @Override
   public String toString() {
      // Every color is turned into text through PointHolder.describe before anything is appended.
      String background = PointHolder.describe(this.background);
      String onBackground = PointHolder.describe(this.onBackground);
      String button = PointHolder.describe(this.button);
      String onButton = PointHolder.describe(this.onButton);
      String buttonFocused = PointHolder.describe(this.buttonFocused);
      String onButtonFocused = PointHolder.describe(this.onButtonFocused);
      String buttonDisabled = PointHolder.describe(this.buttonDisabled);
      String onButtonDisabled = PointHolder.describe(this.onButtonDisabled);
      String buttonActive = PointHolder.describe(this.buttonActive);
      String onButtonActive = PointHolder.describe(this.onButtonActive);
      String input = PointHolder.describe(this.input);
      String onInput = PointHolder.describe(this.onInput);
      String inputFocused = PointHolder.describe(this.inputFocused);
      String onInputFocused = PointHolder.describe(this.onInputFocused);
      String recording = PointHolder.describe(this.recording);
      String onRecording = PointHolder.describe(this.onRecording);
      String badge = PointHolder.describe(this.badge);
      String onBadge = PointHolder.describe(this.onBadge);
      String listHeader = PointHolder.describe(this.listHeader);
      String listOverline = PointHolder.describe(this.listOverline);
      String listHeadline = PointHolder.describe(this.listHeadline);
      String listCaption = PointHolder.describe(this.listCaption);
      String listButton = PointHolder.describe(this.listButton);
      String onListButton = PointHolder.describe(this.onListButton);
      String listButtonFocused = PointHolder.describe(this.listButtonFocused);
      String onListButtonFocused = PointHolder.describe(this.onListButtonFocused);
      String listButtonDisabled = PointHolder.describe(this.listButtonDisabled);
      String onListButtonDisabled = PointHolder.describe(this.onListButtonDisabled);
      String listButtonActive = PointHolder.describe(this.listButtonActive);
      String onListButtonActive = PointHolder.describe(this.onListButtonActive);
      String surface = PointHolder.describe(this.surface);
      String scrim = PointHolder.describe(this.scrim);
      // Arguments alternate value and label. The trailing label of each call names the first value
      // of the next call, so the calls cannot be reordered on their own.
      StringBuilder builder = StringBuilders.builderOf("ColorScheme(background=", background, ", onBackground=", onBackground, ", button=");
      StringBuilders.appendFour(builder, button, ", onButton=", onButton, ", buttonFocused=");
      StringBuilders.appendFour(builder, buttonFocused, ", onButtonFocused=", onButtonFocused, ", buttonDisabled=");
      StringBuilders.appendFour(builder, buttonDisabled, ", onButtonDisabled=", onButtonDisabled, ", buttonActive=");
      StringBuilders.appendFour(builder, buttonActive, ", onButtonActive=", onButtonActive, ", input=");
      StringBuilders.appendFour(builder, input, ", onInput=", onInput, ", inputFocused=");
      StringBuilders.appendFour(builder, inputFocused, ", onInputFocused=", onInputFocused, ", recording=");
      StringBuilders.appendFour(builder, recording, ", onRecording=", onRecording, ", badge=");
      StringBuilders.appendFour(builder, badge, ", onBadge=", onBadge, ", listHeader=");
      StringBuilders.appendFour(builder, listHeader, ", listOverline=", listOverline, ", listHeadline=");
      StringBuilders.appendFour(builder, listHeadline, ", listCaption=", listCaption, ", listButton=");
      StringBuilders.appendFour(builder, listButton, ", onListButton=", onListButton, ", listButtonFocused=");
      StringBuilders.appendFour(builder, listButtonFocused, ", onListButtonFocused=", onListButtonFocused, ", listButtonDisabled=");
      StringBuilders.appendFour(builder, listButtonDisabled, ", onListButtonDisabled=", onListButtonDisabled, ", listButtonActive=");
      StringBuilders.appendFour(builder, listButtonActive, ", onListButtonActive=", onListButtonActive, ", surface=");
      // Appends surface, the scrim label, scrim and the closing parenthesis.
      return BoolHashHelper.finishWith(builder, surface, ", scrim=", scrim, ")");
   }
}
