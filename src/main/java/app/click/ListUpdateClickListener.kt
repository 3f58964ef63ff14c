package app.click

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.ui.ErrorDialogFragment

// The selector decides which kind of target this shared listener acts on.
class ListUpdateClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            // Same swap as the grid holder: the progress bar stays visible until other code resets
            // it.
            0 -> (target as HomeListViewHolder).run {
                // Swap the update icon for a progress indicator before running the update.
                itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.GONE
                itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.VISIBLE
                onUpdateAction?.invoke()
            }
            else -> (target as ErrorDialogFragment).dismissAllowingStateLoss()
        }
    }
}
