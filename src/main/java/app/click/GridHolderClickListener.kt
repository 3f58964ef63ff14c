/*
 * Forwards each click to the holder's info callback, doing nothing when none is set.
 */
package app.click

import android.view.View

import it.dalrodor.app.adapter.HomeGridViewHolder

class GridHolderClickListener(val holder: HomeGridViewHolder) : View.OnClickListener {
    override fun onClick(view: View) = holder.onInfoAction?.invoke() ?: Unit
}
