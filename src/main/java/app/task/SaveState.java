package app.task;

/**
 * Base of the sealed family of SaveState values (their subclasses in this package), as the add-source
 * forms' state observers switch over them.
 */
public abstract class SaveState {
}
