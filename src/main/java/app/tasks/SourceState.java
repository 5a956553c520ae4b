package app.tasks;

/**
 * Base of the sealed family of SourceState values (their subclasses in this package), as the add-source
 * forms' state observers switch over them.
 */
public abstract class SourceState {
}
