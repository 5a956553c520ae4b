/*
 * Marker interface extending FolderPageState without adding any members.
 */
package norlefen

import layout.FolderPageState

interface Options : FolderPageState
