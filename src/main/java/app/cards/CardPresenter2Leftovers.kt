/*
 * The ContinueWatching constructor of app/cards/CardPresenter2 (kind 2), moved here verbatim (NOTES item 22): nothing
 * in the tree constructs it, and its factory class is the merged function-reference class that stands only as the
 * kept-out leftover app/ui/callbacks/CallbackDispatcher (androidx/room/i0_2 is its copy). Kept out of the build.
 */
package app.cards

import app.ui.callbacks.CallbackDispatcher as i0_2

class CardPresenter2Leftovers private constructor(val kind: Int, val factory: Any) {
    /** ContinueWatching（kind=2）。与 onCreateViewHolder 的 kind=2 分支配对。 */
    constructor(factory: i0_2) : this(2, factory)
}
