/*
 * Callback contract that receives a WorkSpec together with a d_2 state.
 */
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec

interface i_2 {

  fun d(
    workSpec: WorkSpec,
    state: d_2
  )
}
