package preferences;

/**
 * Which rating a card shows (app.settings2.ConfigService.RATING_TYPE). Written from its user
 * (app/cards/CardPresenter): the first shows the item's own badge, the second a star with the
 * community rating, any other nothing. The class was missing and the constant names are not
 * visible, so plain ones are used.
 */
public enum RatingKind {
    ITEM_BADGE,
    COMMUNITY_RATING,
    HIDDEN
}
