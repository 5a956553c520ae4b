package app.home2;

/**
 * Where the home grid's selection sits relative to the hero: on the hero itself, on the row just
 * below it, or further down in the reading rows. HeroRowSelectedListener sets it on the hero
 * background, which keeps it as heroPosition.
 */
public enum HeroStage {
    HERO_TOP,
    BOUNDARY,
    READING
}
