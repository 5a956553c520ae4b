package app.task

/**
 * Marks the main-screen tab that lists and edits the app's media sources (the Files tab).
 */
interface ActiveSource
