/*
 * Prefills a port field when the checked radio button of a form changes. Kind 0 drives
 * AddEmbyActivity, and other kinds drive AddWebDavActivity. Each reads the trimmed port text and
 * checks whether it is empty or one of that form's known defaults. Only in that case does it
 * replace the text with the default for the newly checked button, so a port typed by hand, such as
 * 8080, is left alone.
 */
package app.task;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.binding.FormBinding;
import com.garretec.tv.databinding.ActivityAddEmbyBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import kotlin.jvm.internal.Intrinsics;

  public final class PortPrefillListener implements RadioGroup.OnCheckedChangeListener {
      public final int kind;
      /**
       * Cast to AddEmbyActivity for kind 0 and to AddWebDavActivity otherwise; a mismatched
       * activity throws ClassCastException on the first change.
       */
      public final androidx.appcompat.app.AppCompatActivity activity;

      public PortPrefillListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
            this.kind = i;
            this.activity = activity;
      }

      @Override
      public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (this.kind) {
                  case 0:
                        AddEmbyActivity addEmbyActivity = (AddEmbyActivity) this.activity;
                        int i = AddEmbyActivity.DEFAULT_MODE;
                        // Throws if a null group is passed, even though the group itself is never
                        // read.
                        Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                        ActivityAddEmbyBinding episodePanel = addEmbyActivity.binding;
                        // binding must be set whenever a change arrives; a null binding throws
                        // here.
                        Intrinsics.checkNotNull(episodePanel);
                        // Trimmed, so " 443 " is matched like "443". The trimmed text is only used
                        // for the comparison and is not written back.
                        String string = kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText) episodePanel.etPort).getText())).toString();
                        ActivityAddEmbyBinding episodePanel2 = addEmbyActivity.binding;
                        Intrinsics.checkNotNull(episodePanel2);
                        // True when the radio button rbHttp is the checked one. Then
                        // 8096 is filled in, otherwise 8920.
                        boolean checked = checkedId == ((RadioButton) episodePanel2.rbHttp).getId();
                        // The switch first matches String.hashCode, and equals then confirms the
                        // exact text, so another string with the same hash is not replaced. For
                        // example, "80".hashCode() is 56*31 + 48 = 1784, so "80" lands in that
                        // case and, with rbHttp checked, becomes "8096".
                        switch (string.hashCode()) {
                              // Hash 0 confirmed by equals("") is the empty field, which gets a
                              // default just like a known port.
                              case 0:
                                    if (string.equals("")) {
                                          ActivityAddEmbyBinding episodePanel3 = addEmbyActivity.binding;
                                          Intrinsics.checkNotNull(episodePanel3);
                                          ((TextInputEditText) episodePanel3.etPort).setText(!checked ? "8920" : "8096");
                                          break;
                                    }
                                    break;
                              case 1784:
                                    if (string.equals("80")) {
                                          ActivityAddEmbyBinding episodePanel4 = addEmbyActivity.binding;
                                          Intrinsics.checkNotNull(episodePanel4);
                                          ((TextInputEditText) episodePanel4.etPort).setText(!checked ? "8920" : "8096");
                                          break;
                                    }
                                    break;
                              case 51635:
                                    if (string.equals("443")) {
                                          ActivityAddEmbyBinding episodePanel5 = addEmbyActivity.binding;
                                          Intrinsics.checkNotNull(episodePanel5);
                                          ((TextInputEditText) episodePanel5.etPort).setText(!checked ? "8920" : "8096");
                                          break;
                                    }
                                    break;
                              case 1716245:
                                    // Every matched case writes the same pair, so switching
                                    // buttons toggles an existing default: "8096" becomes "8920"
                                    // when rbHttp is not the checked one, and changes back when it
                                    // is.
                                    if (string.equals("8096")) {
                                          ActivityAddEmbyBinding episodePanel6 = addEmbyActivity.binding;
                                          Intrinsics.checkNotNull(episodePanel6);
                                          ((TextInputEditText) episodePanel6.etPort).setText(!checked ? "8920" : "8096");
                                          break;
                                    }
                                    break;
                              // "8920" hashes to 1724671 and, like "8096", is only a default being
                              // toggled.
                              case 1724671:
                                    if (string.equals("8920")) {
                                          ActivityAddEmbyBinding episodePanel7 = addEmbyActivity.binding;
                                          Intrinsics.checkNotNull(episodePanel7);
                                          ((TextInputEditText) episodePanel7.etPort).setText(!checked ? "8920" : "8096");
                                          break;
                                    }
                                    break;
                        }
                        // Also reached when no case matched, which leaves any other text
                        // untouched.
                        return;
                  default:
                        AddWebDavActivity addWebDavActivity = (AddWebDavActivity) this.activity;
                        int i2 = AddWebDavActivity.DEFAULT_FLAGS;
                        Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                        FormBinding formBinding = addWebDavActivity.binding;
                        Intrinsics.checkNotNull(formBinding);
                        // Reads cityInput as the port field for this form, trimmed as in the Emby
                        // branch.
                        String string2 = kotlin.text.StringsKt.trim(String.valueOf(formBinding.cityInput.getText())).toString();
                        FormBinding formBinding2 = addWebDavActivity.binding;
                        Intrinsics.checkNotNull(formBinding2);
                        // True when maleButton is the checked one; it picks the first value of
                        // each pair below.
                        boolean checked2 = checkedId == formBinding2.maleButton.getId();
                        // There are two families of defaults. Empty, "80" and "443" map to "80" or
                        // "443", while "5005" and "5006" map to "5005" or "5006". Switching
                        // buttons therefore stays within the family already in the field.
                        switch (string2.hashCode()) {
                              case 0:
                                    if (string2.equals("")) {
                                          FormBinding formBinding3 = addWebDavActivity.binding;
                                          Intrinsics.checkNotNull(formBinding3);
                                          // An empty field takes the 80/443 pair, not the
                                          // 5005/5006 pair.
                                          formBinding3.cityInput.setText(!checked2 ? "443" : "80");
                                          break;
                                    }
                                    break;
                              case 1626592:
                                    if (string2.equals("5005")) {
                                          FormBinding formBinding4 = addWebDavActivity.binding;
                                          Intrinsics.checkNotNull(formBinding4);
                                          formBinding4.cityInput.setText(!checked2 ? "5006" : "5005");
                                          break;
                                    }
                                    break;
                              case 1626593:
                                    if (string2.equals("5006")) {
                                          FormBinding formBinding5 = addWebDavActivity.binding;
                                          Intrinsics.checkNotNull(formBinding5);
                                          // Example: the field "5006" with maleButton checked
                                          // hashes to 1626593, matches "5006" and becomes "5005";
                                          // with the other button checked it is rewritten as
                                          // "5006".
                                          formBinding5.cityInput.setText(!checked2 ? "5006" : "5005");
                                          break;
                                    }
                                    break;
                              case 1784:
                                    if (string2.equals("80")) {
                                          FormBinding formBinding6 = addWebDavActivity.binding;
                                          Intrinsics.checkNotNull(formBinding6);
                                          formBinding6.cityInput.setText(!checked2 ? "443" : "80");
                                          break;
                                    }
                                    break;
                              case 51635:
                                    if (string2.equals("443")) {
                                          FormBinding formBinding7 = addWebDavActivity.binding;
                                          Intrinsics.checkNotNull(formBinding7);
                                          formBinding7.cityInput.setText(!checked2 ? "443" : "80");
                                          break;
                                    }
                                    break;
                        }
                        return;
            }
      }
}
