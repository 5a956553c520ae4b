package app.theme2;

import androidx.compose.ui.text.TextStyle;

/**
 * The text styles that the theme hands down through ImageLoaderHolder.imageLoader: buttons and
 * toolbar labels take textStyle, other labels start from model; list rows (app/ui/button/SectionComposables) draw
 * their overline in bodyStyle and their caption in captionStyle.
 */
public final class ProfileScreenModel {
    public final TextStyle model = TextStyles.baseStyle;
    public final TextStyle textStyle = TextStyles.labelStyle;
    public final TextStyle bodyStyle = TextStyles.bodyStyle;
    public final TextStyle captionStyle = TextStyles.captionStyle;
}
