/*
 * Turns a click into an action chosen by kind: 0 presses back on a news detail activity, anything
 * else fires an AddCopCardItem callback.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.ui.tickets.items.AddCopCardItem

class BackOrAddCopCardClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // target must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> /* Back button */
                (target as TNBreakingNewsDetailActivity).onBackPressed()
            else -> (target as AddCopCardItem).onAddCopButtonClicked.invoke()
        }
    }
}
