/*
 * A MenuItemHolder that also exposes a MenuView.
 */
package app.menu

interface MenuBarHolder : MenuItemHolder {
  val view: MenuView
}
