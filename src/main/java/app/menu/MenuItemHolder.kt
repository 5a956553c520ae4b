/*
 * Contract for holders of one menu entry's descriptor, controller and active state, with a
 * reassignable textView.
 */
package app.menu

import app.control.KmTypeUsed
import app.focus.FocusHost
import com.google.android.material.internal.c_2

interface MenuItemHolder {
  val descriptor: MenuDescriptor
  val elementHolder: c_2
  val controller: KmTypeUsed
  var textView: FocusHost
  val isActive: Boolean
}
