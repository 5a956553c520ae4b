/*
 * Feeds a WorkSpec through a fixed chain: the controller's flow, a CoroutineBlock, r_2 and then
 * i_2. An Int is then read from the cast result.
 */
package app.coroutines3

import androidx.media3.extractor.metadata.scte35.f_2
import androidx.work.impl.constraints.c_2
import androidx.work.impl.model.WorkSpec
import app.settings.CoroutineBlock
import app.socket2.i_2
import constraints.c0_2
import zm.m_2
import zm.r_2

@JvmField
val TAG: String = c0_2.g("ConstraintTrkngWrkr")

/**
 * 追踪 WorkSpec 的约束状态，返回流中第一个结果的状态码。
 */
suspend fun runConstraintTracking( controller: f_2, spec: WorkSpec ): Int {
    val flow = controller.b(spec)
    val block = CoroutineBlock(spec, null,12)
    val combine = r_2(flow, block)
    val collector = i_2(combine, 1)
    // The unchecked cast fails with an exception when m_2.n returns anything other than a c_2.
    return (m_2.n(collector) as c_2).a
}
