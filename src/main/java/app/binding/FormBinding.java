package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the form layout.
 */
public final class FormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Field submitButton of type Button. *
     */
    public final Button submitButton;

    /**
     * Field nameInput of type TextInputEditText. *
     */
    public final TextInputEditText nameInput;

    /**
     * Field emailInput of type TextInputEditText. *
     */
    public final TextInputEditText emailInput;

    /**
     * Field phoneInput of type TextInputEditText. *
     */
    public final TextInputEditText phoneInput;

    /**
     * Field addressInput of type TextInputEditText. *
     */
    public final TextInputEditText addressInput;

    /**
     * Field cityInput of type TextInputEditText. *
     */
    public final TextInputEditText cityInput;

    /**
     * Field zipInput of type TextInputEditText. *
     */
    public final TextInputEditText zipInput;

    /**
     * Field avatarView of type ImageView. *
     */
    public final ImageView avatarView;

    /**
     * Field loadingBar of type ProgressBar. *
     */
    public final ProgressBar loadingBar;

    /**
     * Field uploadBar of type ProgressBar. *
     */
    public final ProgressBar uploadBar;

    /**
     * Field maleButton of type RadioButton. *
     */
    public final RadioButton maleButton;

    /**
     * Field femaleButton of type RadioButton. *
     */
    public final RadioButton femaleButton;

    /**
     * Field genderGroup of type RadioGroup. *
     */
    public final RadioGroup genderGroup;

    /**
     * Field titleView of type TextView. *
     */
    public final TextView titleView;

    /**
     * Field subtitleView of type TextView. *
     */
    public final TextView subtitleView;

    /**
     * Constructs form binding for layout inflation. The root layout is not kept.
     */
    public FormBinding(
            LinearLayout rootview,
            Button $submitbutton,
            TextInputEditText $nameinput,
            TextInputEditText $emailinput,
            TextInputEditText $phoneinput,
            TextInputEditText $addressinput,
            TextInputEditText $cityinput,
            TextInputEditText $zipinput,
            ImageView $avatarview,
            ProgressBar $loadingbar,
            ProgressBar $uploadbar,
            RadioButton $malebutton,
            RadioButton $femalebutton,
            RadioGroup $gendergroup,
            TextView $titleview,
            TextView $subtitleview) {
        // Each argument is stored in the field that matches its position. Six arguments share the
        // type TextInputEditText and two share RadioButton, so the compiler cannot catch a swapped
        // pair such as name and email. Nothing is checked for null, and a null view shows up only
        // when a caller uses that field. The fields are final, so a binding always keeps the views
        // it was built with.
        this.submitButton = $submitbutton;
        this.nameInput = $nameinput;
        this.emailInput = $emailinput;
        this.phoneInput = $phoneinput;
        this.addressInput = $addressinput;
        this.cityInput = $cityinput;
        this.zipInput = $zipinput;
        this.avatarView = $avatarview;
        this.loadingBar = $loadingbar;
        this.uploadBar = $uploadbar;
        this.maleButton = $malebutton;
        this.femaleButton = $femalebutton;
        this.genderGroup = $gendergroup;
        this.titleView = $titleview;
        this.subtitleView = $subtitleview;
    }
}
