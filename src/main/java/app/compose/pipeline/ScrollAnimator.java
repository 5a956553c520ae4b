/*
 * Runs a fling as a MediaIdentity block under the fixed AddSourceContinuation.DEFAULT context,
 * handing the block the initial value, this animator and the caller's scan continuation.
 */
package app.compose.pipeline;

import app.animation.FlingState;
import app.coroutines.CoroutineLauncher;

public final class ScrollAnimator implements MediaRepository {
	public final CacheEntry decayContext;

	/**
	 * Unlike decayContext, this field is not final, so it can be replaced after construction.
	 */
	public FlingState flingState;

	public ScrollAnimator(FlingState flingState) {
		CacheEntry addSourceContinuation = AddSourceContinuation.DEFAULT;
		this.flingState = flingState;
		this.decayContext = addSourceContinuation;
	}

	@Override
	public final Object fling(ScanSourceContinuation scanSourceContinuation, float f, RemoteRepository remoteRepository) {
		MediaIdentity mediaIdentity = new MediaIdentity(f, this, scanSourceContinuation, null);
		// Whatever withContext returns is passed straight back, including a suspension marker.
		return CoroutineLauncher.withContext(this.decayContext, mediaIdentity, remoteRepository);
	}
}
