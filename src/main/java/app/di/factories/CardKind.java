package app.di.factories;

/**
 * What a card of a row stands for. The card presenter switches on the ordinal, so the order is
 * fixed: a library or server item, a person, a chapter, a channel, a recording, a video, a series
 * timer and a scheduled program.
 */
public enum CardKind {
    BaseItem,
    Person,
    Chapter,
    Channel,
    Recording,
    Video,
    SeriesTimer,
    Program
}
