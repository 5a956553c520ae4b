package app.theme2;

import androidx.compose.ui.text.TextStyle;

/**
 * The text styles that the theme hands down through ImageLoaderHolder.imageLoader: buttons and
 * toolbar labels take textStyle, other labels start from model.
 */
public final class ProfileScreenModel {
    public final TextStyle model = TextStyles.baseStyle;
    public final TextStyle textStyle = TextStyles.labelStyle;
}
