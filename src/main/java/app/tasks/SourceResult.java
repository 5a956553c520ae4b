package app.tasks;

/**
 * Base of the sealed family of SourceResult values (their subclasses in this package), as the add-source
 * forms' state observers switch over them.
 */
public abstract class SourceResult {
}
