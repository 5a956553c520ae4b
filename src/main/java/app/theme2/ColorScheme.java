/*
 * Holds a palette of 32 colors, each packed in a long, laid out mostly as named pairs such as
 * button and onButton for several states of buttons, inputs and list buttons. Instances are
 * immutable; withButton derives a changed copy by reading every field and calling the constructor.
 * equals compares each color through ComposeJava.colorEquals, hashCode combines the raw longs, and
 * toString formats each color through ComposeJava.colorToString.
 */
package app.theme2;

import app.compose.ComposeJava;

public final class ColorScheme {
   /**
    * All colors are raw long values; nothing here validates them, and the class only passes the
    * bits on to ComposeJava.
    */
   public final long background;
   public final long onBackground;
   /**
    * button and each state color that starts with button has an on-prefixed partner declared right
    * after it.
    */
   public final long button;
   public final long onButton;
   public final long buttonFocused;
   public final long onButtonFocused;
   public final long buttonDisabled;
   public final long onButtonDisabled;
   public final long buttonActive;
   public final long onButtonActive;
   /**
    * input and inputFocused likewise pair with onInput and onInputFocused.
    */
   public final long input;
   public final long onInput;
   public final long inputFocused;
   public final long onInputFocused;
   public final long recording;
   public final long onRecording;
   public final long badge;
   public final long onBadge;
   /**
    * The list group is four standalone colors (listHeader, listOverline, listHeadline,
    * listCaption) followed by four state pairs for list buttons, mirroring the button group.
    */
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
   /**
    * surface and scrim are the two colors with no paired counterpart.
    */
   public final long surface;
   public final long scrim;

   /**
    * Takes all 32 colors positionally in the same order as the fields; since every parameter is a
    * long, a misplaced argument still compiles, so match callers against this order exactly.
    */
   public ColorScheme(long background, long onBackground, long button, long onButton, long buttonFocused, long onButtonFocused, long buttonDisabled, long onButtonDisabled, long buttonActive, long onButtonActive, long input, long onInput, long inputFocused, long onInputFocused, long recording, long onRecording, long badge, long onBadge, long listHeader, long listOverline, long listHeadline, long listCaption, long listButton, long onListButton, long listButtonFocused, long onListButtonFocused, long listButtonDisabled, long onListButtonDisabled, long listButtonActive, long onListButtonActive, long surface, long scrim) {
      // Assignments only, with no copying or defaulting, so the scheme is exactly what the caller
      // passed.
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
      // No other state is set; the object stays unchanged after this constructor returns.
      this.scrim = scrim;
   }

   // Copy of the scheme with only the button color replaced.
   public static ColorScheme withButton(ColorScheme scheme, long button) {
      // Every other field is read out of scheme so the new instance differs from it only in
      // button; scheme must be non-null or the first read throws.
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
      // listButton is copied unchanged; only the plain button slot takes the new value.
      long listButton = scheme.listButton;
      long onListButton = scheme.onListButton;
      long listButtonFocused = scheme.listButtonFocused;
      long onListButtonFocused = scheme.onListButtonFocused;
      long listButtonDisabled = scheme.listButtonDisabled;
      long onListButtonDisabled = scheme.onListButtonDisabled;
      long listButtonActive = scheme.listButtonActive;
      long onListButtonActive = scheme.onListButtonActive;
      // surface and scrim close the copy, so all 31 untouched fields are carried over.
      long surface = scheme.surface;
      long scrim = scheme.scrim;
      // The argument list must keep constructor order; the parameter button, not scheme.button,
      // fills the third slot. Example: withButton(s, c) yields a scheme whose button is c and
      // whose other 31 colors equal those of s.
      return new ColorScheme(background, onBackground, button, onButton, buttonFocused, onButtonFocused, buttonDisabled, onButtonDisabled, buttonActive, onButtonActive, input, onInput, inputFocused, onInputFocused, recording, onRecording, badge, onBadge, listHeader, listOverline, listHeadline, listCaption, listButton, onListButton, listButtonFocused, onListButtonFocused, listButtonDisabled, onListButtonDisabled, listButtonActive, onListButtonActive, surface, scrim);
   }

   /**
    * Checks the 32 colors in field order and returns false at the first mismatch, so the cost is
    * lowest when schemes differ early in the list.
    */
   @Override
   public boolean equals(Object other) {
      boolean result;
      // The same reference short-circuits to true without calling colorEquals.
      if(this == other) {
         result = true;
      } else {
         // Any object that is not a ColorScheme, including null, is unequal.
         if(!(other instanceof ColorScheme)) {
            return false;
         }

         ColorScheme that = (ColorScheme)other;
         // Colors go through ComposeJava.colorEquals rather than ==, so equality follows whatever
         // that helper treats as the same color.
         if(!ComposeJava.colorEquals(this.background, that.background)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onBackground, that.onBackground)) {
            return false;
         }

         // The four button states are checked as fill then on color: plain, focused, disabled,
         // active.
         if(!ComposeJava.colorEquals(this.button, that.button)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onButton, that.onButton)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.buttonFocused, that.buttonFocused)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onButtonFocused, that.onButtonFocused)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.buttonDisabled, that.buttonDisabled)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onButtonDisabled, that.onButtonDisabled)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.buttonActive, that.buttonActive)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onButtonActive, that.onButtonActive)) {
            return false;
         }

         // Input colors come next, two states each.
         if(!ComposeJava.colorEquals(this.input, that.input)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onInput, that.onInput)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.inputFocused, that.inputFocused)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onInputFocused, that.onInputFocused)) {
            return false;
         }

         // The recording and badge pairs follow the input group.
         if(!ComposeJava.colorEquals(this.recording, that.recording)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onRecording, that.onRecording)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.badge, that.badge)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onBadge, that.onBadge)) {
            return false;
         }

         // The four list text colors are checked before any list-button color.
         if(!ComposeJava.colorEquals(this.listHeader, that.listHeader)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listOverline, that.listOverline)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listHeadline, that.listHeadline)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listCaption, that.listCaption)) {
            return false;
         }

         // The list-button block follows the list text colors, matching field order; adding a
         // field means adding a check here and entries in hashCode, toString, the constructor and
         // withButton.
         if(!ComposeJava.colorEquals(this.listButton, that.listButton)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onListButton, that.onListButton)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listButtonFocused, that.listButtonFocused)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onListButtonFocused, that.onListButtonFocused)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listButtonDisabled, that.listButtonDisabled)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onListButtonDisabled, that.onListButtonDisabled)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.listButtonActive, that.listButtonActive)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.onListButtonActive, that.onListButtonActive)) {
            return false;
         }

         if(!ComposeJava.colorEquals(this.surface, that.surface)) {
            return false;
         }

         // scrim is the last field checked; reaching the end means all 32 matched.
         if(!ComposeJava.colorEquals(this.scrim, that.scrim)) {
            return false;
         }

         // result is set true only once every check has passed; every mismatch returns early.
         result = true;
      }

      return result;
   }

   /**
    * Folds the 32 raw longs with the 31-multiplier chain in field order; equal schemes must give
    * equal hashes, so this has to stay in step with what colorEquals accepts as equal.
    */
   @Override
   public int hashCode() {
      // Long.hashCode folds a long to an int as (int)(value ^ (value >>> 32)). Example: a value of
      // 0x1_00000002 hashes to 3.
      int hash = Long.hashCode(this.background) * 31;
      // Each later step adds the field's hash to the running value and multiplies by 31, letting
      // int overflow wrap, as is usual for hash chains.
      hash = (hash + Long.hashCode(this.onBackground)) * 31;
      hash = (hash + Long.hashCode(this.button)) * 31;
      hash = (hash + Long.hashCode(this.onButton)) * 31;
      hash = (hash + Long.hashCode(this.buttonFocused)) * 31;
      hash = (hash + Long.hashCode(this.onButtonFocused)) * 31;
      hash = (hash + Long.hashCode(this.buttonDisabled)) * 31;
      hash = (hash + Long.hashCode(this.onButtonDisabled)) * 31;
      hash = (hash + Long.hashCode(this.buttonActive)) * 31;
      hash = (hash + Long.hashCode(this.onButtonActive)) * 31;
      hash = (hash + Long.hashCode(this.input)) * 31;
      hash = (hash + Long.hashCode(this.onInput)) * 31;
      hash = (hash + Long.hashCode(this.inputFocused)) * 31;
      hash = (hash + Long.hashCode(this.onInputFocused)) * 31;
      hash = (hash + Long.hashCode(this.recording)) * 31;
      hash = (hash + Long.hashCode(this.onRecording)) * 31;
      hash = (hash + Long.hashCode(this.badge)) * 31;
      hash = (hash + Long.hashCode(this.onBadge)) * 31;
      hash = (hash + Long.hashCode(this.listHeader)) * 31;
      hash = (hash + Long.hashCode(this.listOverline)) * 31;
      hash = (hash + Long.hashCode(this.listHeadline)) * 31;
      hash = (hash + Long.hashCode(this.listCaption)) * 31;
      hash = (hash + Long.hashCode(this.listButton)) * 31;
      hash = (hash + Long.hashCode(this.onListButton)) * 31;
      hash = (hash + Long.hashCode(this.listButtonFocused)) * 31;
      hash = (hash + Long.hashCode(this.onListButtonFocused)) * 31;
      hash = (hash + Long.hashCode(this.listButtonDisabled)) * 31;
      hash = (hash + Long.hashCode(this.onListButtonDisabled)) * 31;
      hash = (hash + Long.hashCode(this.listButtonActive)) * 31;
      hash = (hash + Long.hashCode(this.onListButtonActive)) * 31;
      // surface is the 31st fold; its result is multiplied once more before scrim is added.
      hash = (hash + Long.hashCode(this.surface)) * 31;
      // scrim is added without a final multiply, closing the chain.
      return Long.hashCode(this.scrim) + hash;
   }

   /**
    * Converts every color with ComposeJava.colorToString first, then builds the text in field
    * order as name=value pairs wrapped in ColorScheme(...).
    */
   @Override
   public String toString() {
      // Strings are produced up front for all 32 colors before anything is appended; the order of
      // these calls does not affect the output.
      String background = ComposeJava.colorToString(this.background);
      String onBackground = ComposeJava.colorToString(this.onBackground);
      String button = ComposeJava.colorToString(this.button);
      String onButton = ComposeJava.colorToString(this.onButton);
      String buttonFocused = ComposeJava.colorToString(this.buttonFocused);
      String onButtonFocused = ComposeJava.colorToString(this.onButtonFocused);
      String buttonDisabled = ComposeJava.colorToString(this.buttonDisabled);
      String onButtonDisabled = ComposeJava.colorToString(this.onButtonDisabled);
      String buttonActive = ComposeJava.colorToString(this.buttonActive);
      String onButtonActive = ComposeJava.colorToString(this.onButtonActive);
      String input = ComposeJava.colorToString(this.input);
      String onInput = ComposeJava.colorToString(this.onInput);
      String inputFocused = ComposeJava.colorToString(this.inputFocused);
      String onInputFocused = ComposeJava.colorToString(this.onInputFocused);
      String recording = ComposeJava.colorToString(this.recording);
      String onRecording = ComposeJava.colorToString(this.onRecording);
      String badge = ComposeJava.colorToString(this.badge);
      String onBadge = ComposeJava.colorToString(this.onBadge);
      String listHeader = ComposeJava.colorToString(this.listHeader);
      String listOverline = ComposeJava.colorToString(this.listOverline);
      String listHeadline = ComposeJava.colorToString(this.listHeadline);
      String listCaption = ComposeJava.colorToString(this.listCaption);
      String listButton = ComposeJava.colorToString(this.listButton);
      String onListButton = ComposeJava.colorToString(this.onListButton);
      String listButtonFocused = ComposeJava.colorToString(this.listButtonFocused);
      String onListButtonFocused = ComposeJava.colorToString(this.onListButtonFocused);
      String listButtonDisabled = ComposeJava.colorToString(this.listButtonDisabled);
      String onListButtonDisabled = ComposeJava.colorToString(this.onListButtonDisabled);
      String listButtonActive = ComposeJava.colorToString(this.listButtonActive);
      String onListButtonActive = ComposeJava.colorToString(this.onListButtonActive);
      String surface = ComposeJava.colorToString(this.surface);
      String scrim = ComposeJava.colorToString(this.scrim);
      // Each append chain ends with the label of the next field, whose value starts the following
      // chain; when inserting a field, split its label and value across the same boundary.
      StringBuilder builder = new StringBuilder("ColorScheme(background=").append(background).append(", onBackground=").append(onBackground).append(", button=");
      builder.append(button).append(", onButton=").append(onButton).append(", buttonFocused=");
      builder.append(buttonFocused).append(", onButtonFocused=").append(onButtonFocused).append(", buttonDisabled=");
      builder.append(buttonDisabled).append(", onButtonDisabled=").append(onButtonDisabled).append(", buttonActive=");
      builder.append(buttonActive).append(", onButtonActive=").append(onButtonActive).append(", input=");
      builder.append(input).append(", onInput=").append(onInput).append(", inputFocused=");
      // The recording and badge pairs are written between the input group and the list group.
      builder.append(inputFocused).append(", onInputFocused=").append(onInputFocused).append(", recording=");
      builder.append(recording).append(", onRecording=").append(onRecording).append(", badge=");
      builder.append(badge).append(", onBadge=").append(onBadge).append(", listHeader=");
      // List text colors are written before the list-button pairs, matching field order.
      builder.append(listHeader).append(", listOverline=").append(listOverline).append(", listHeadline=");
      builder.append(listHeadline).append(", listCaption=").append(listCaption).append(", listButton=");
      builder.append(listButton).append(", onListButton=").append(onListButton).append(", listButtonFocused=");
      builder.append(listButtonFocused).append(", onListButtonFocused=").append(onListButtonFocused).append(", listButtonDisabled=");
      builder.append(listButtonDisabled).append(", onListButtonDisabled=").append(onListButtonDisabled).append(", listButtonActive=");
      builder.append(listButtonActive).append(", onListButtonActive=").append(onListButtonActive).append(", surface=");
      // surface and scrim close the text, followed by the closing parenthesis.
      return builder.append(surface).append(", scrim=").append(scrim).append(")").toString();
   }
}
