/*
 * Base for ordered home-screen items that create and bind their own RecyclerView view holders.
 * Each instance registers on the default EventBus when built, so onDestroy must be called to
 * unregister it.
 */
package it.dalrodor.app.model

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.model.message.StubMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class HomeWidget(var order: Int, var context: Context) {
        var visible = true
        abstract fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int)
        abstract fun update()
        abstract fun visible(): Boolean
        init {
            EventBus.getDefault().register(this)
        }
        fun onDestroy() {
            EventBus.getDefault().unregister(this)
        }
        @Subscribe
        fun stub(message: StubMessage) { }
}
