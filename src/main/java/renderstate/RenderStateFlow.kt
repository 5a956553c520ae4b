package renderstate

import danmaku.DanmakuRenderState
import kotlinx.coroutines.flow.StateFlow

/**
 * The danmaku engine's frame state as the surface view's render clock reads it
 * (`DanmakuEngine.frameState`): the items and stats of the latest pass.
 */
typealias RenderStateFlow = StateFlow<DanmakuRenderState?>
