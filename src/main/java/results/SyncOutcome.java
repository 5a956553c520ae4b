package results;

/**
 * What ProgressSyncManager.classifyMedia makes of a local media row: OkResult with the identity
 * its progress syncs under, or SkipResult with the reason it does not sync.
 */
public abstract class SyncOutcome {
}
