/*
 * Callback that receives the string resource ids of the title and description of a header's info
 * box.
 */
package it.dalrodor.app.ui.buy.pass.items

interface OnPassHeaderClicked {
  fun onInfoButtonPress(infoBoxTitleId: Int, infoBoxDescriptionId: Int)
}
