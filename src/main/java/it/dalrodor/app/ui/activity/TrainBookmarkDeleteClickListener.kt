/*
 * Deletes the train on a tapped row: it adds the train to TNBookmarkManager's delete queue, drops
 * it from the adapter's trains and ids, finishes the activity once no trains remain, and redraws
 * the list.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.Train

class TrainBookmarkDeleteClickListener(private val adapter: TNTrainBookmarkManagerActivity.TNTrainBookmarkEditorAdapter, private val holder: TNTrainBookmarkManagerActivity.TrainViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val code = holder.trainCode
        if (code != null) {
            val trainToDelete = adapter.findTrainById(code)
            if (trainToDelete != null) {
                TNBookmarkManager.getInstance().addToBookmarkDeleteQueue(trainToDelete, v.context)
            }
        }
        // The train is looked up again by scanning ids, and when no id matches, trainToRemove
        // stays null.
        var trainToRemove: Train? = null
        for (id in adapter.ids) {
            if (id == holder.trainCode) {
                trainToRemove = adapter.findTrainById(id)
                break
            }
        }
        adapter.trains.remove(trainToRemove)
        adapter.ids.remove(holder.trainCode!!)
        // Nothing left to edit: close the screen
        if (adapter.trains.isEmpty()) {
            adapter.activity.finish()
        }
        adapter.notifyDataSetChanged()
    }
}
