/*
 * Shows the user's bookmarked trains in a list where each row can be dragged by its handle to
 * reorder it, or swiped sideways to remove it. onCreate reads the favourites from
 * TNBookmarkManager twice, once as Train objects and once as their codes, and hands both lists to
 * the adapter. The adapter keeps the two lists in the same order and binds each row by looking up
 * the code at that position. The adapter is wrapped first by the drag-drop manager and then by the
 * swipe manager, and the guard, swipe and drag managers are attached to the RecyclerView. A move
 * sends the new code order to TNBookmarkManager.reorderTrains, and onPause calls
 * TNBookmarkManager.sync.
 */
package it.dalrodor.app.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.BasicSwapTargetTranslationInterpolator
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNLinearLayoutManagerWrapper
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.train.models.TNTrainCompact

class TNTrainBookmarkManagerActivity : TNActivity() {

    private var mRecyclerViewDragDropManager: RecyclerViewDragDropManager? = null
    private var mRecyclerViewSwipeManager: RecyclerViewSwipeManager? = null
    private var mRecyclerViewTouchActionGuardManager: RecyclerViewTouchActionGuardManager? = null
    /**
     * Holds the outer swipe wrapper, which wraps the drag wrapper, which wraps the plain adapter;
     * this outermost adapter is the one set on the RecyclerView.
     */
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Keeps two lists in step: trains holds Train objects and ids holds their codes. Rows are
     * counted and bound from ids, and each code is resolved back to its Train through
     * findTrainById.
     */
    class TNTrainBookmarkEditorAdapter internal constructor(
            solutions: ArrayList<Train>,
            val ids: ArrayList<String>,
            // Activity Context
            val activity: Activity
    ) : RecyclerView.Adapter<TrainViewHolder>(), SwipeableItemAdapter<TrainViewHolder>,
                    DraggableItemAdapter<TrainViewHolder> {

        // trains list
        val trains: MutableList<Train> = solutions

        /**
         * Stable ids are turned on so rows keep an identity while the drag and swipe managers
         * animate them.
         */
        init {
            setHasStableIds(true)

            // trains is the same list object as solutions, so this in-place sort also orders
            // trains. The ids are then sorted by the index of their train: with trains [A, B] and
            // ids ["B", "A"], the indexes 1 and 0 give ids ["A", "B"]. A code with no train gets
            // index -1 and sorts first.
            solutions.sortWith(TrainCodeComparator())
            // ids follow the order of the trains
            ids.sortWith(Comparator { first, second ->
                trains.indexOf(findTrainById(first)).compareTo(trains.indexOf(findTrainById(second)))
            })
        }

        // finds a train by its code
        internal fun findTrainById(id: String?): Train? {
            // Linear scan that returns the first train whose code equals id, or null when none
            // matches.
            for (train in trains) {
                if (train.code == id) {
                    return train
                }
            }
            return null
        }

        override fun getItemCount(): Int {
            // The row count comes from ids, so trains and ids must stay the same length.
            return ids.size
        }

        override fun getItemId(position: Int): Long {
            return trains[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onBindViewHolder(holder: TrainViewHolder, position: Int) {
            val vh = holder

            // The row's Train is found through the code at this position; the !! below throws if
            // that code has no matching train.
            val train = findTrainById(ids[position])

            vh.trainName.text = train!!.displayTrainName
            vh.trainCode = train.code

            val trainTimeStr = TNUtils.formatHour(train.startingTimeCalendar.time)
            vh.mTrainTime.text = trainTimeStr

            // The destination stays empty when arrStation is null. The icon uses the category of
            // the first journey's train, or an empty string when any link in that chain is
            // missing.
            vh.mDestination.text = train.arrStation?.name
            vh.mTrainIcon.setImageResource(
                    TNTrainCompact.getTypeResourceId(train.journeyList?.firstOrNull()?.train?.category ?: "")
            )

            // set swiping properties
            val swipeState = vh.swipeStateFlags
            // The background changes only when the swipe state was updated: light grey while a
            // swipe is active, white otherwise.
            if (swipeState and RecyclerViewSwipeManager.STATE_FLAG_IS_UPDATED != 0) {

                val bgResId = if (swipeState and RecyclerViewSwipeManager.STATE_FLAG_IS_ACTIVE != 0)
                            R.color.tn_light_grey
                        else
                            R.color.tn_white
                vh.container.setBackgroundResource(bgResId)
            }

            // A new delete listener is bound on every bind, tied to this adapter and this holder.
            val clickListener = TrainBookmarkDeleteClickListener(this, vh)
            vh.mTrash.setOnClickListener(clickListener)
            // Resets the horizontal slide so a recycled row is not drawn half-swiped.
            vh.setSwipeItemHorizontalSlideAmount(0f)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TrainViewHolder(inflater.inflate(R.layout.item__edit_train, parent, false))
        }

        /**
         * Moves an item in both lists so that they stay parallel. For ids [A, B, C], moving 0 to 2
         * removes A to give [B, C], then inserts it at 2 to give [B, C, A].
         */
        override fun onMoveItem(fromPosition: Int, toPosition: Int) {
            // Gets both train ids
            val fromID = ids[fromPosition]
            val toID = ids[toPosition]

            // Gets the corresponding train object
            val fromTrain = findTrainById(fromID)

            // Removes the moved item and reinserts it at its new place
            trains.remove(fromTrain)
            trains.add(toPosition, fromTrain!!)
            ids.remove(fromID)
            ids.add(toPosition, fromID)

            // The new code order is passed to the bookmark manager on every move.
            TNBookmarkManager.getInstance().reorderTrains(ids)

            notifyDataSetChanged()
        }

        override fun onSetSwipeBackground(holder: TrainViewHolder, position: Int, type: Int) {
            val vh = holder

            var bgResId = 0
            // Neutral swipes show light grey and both directions show amber. Any other type leaves
            // 0, which clears the item background.
            when (type) {
                RecyclerViewSwipeManager.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND -> bgResId = R.color.tn_light_grey
                RecyclerViewSwipeManager.DRAWABLE_SWIPE_LEFT_BACKGROUND -> bgResId = R.color.amber_500
                RecyclerViewSwipeManager.DRAWABLE_SWIPE_RIGHT_BACKGROUND -> bgResId = R.color.amber_500
            }

            vh.itemView.setBackgroundResource(bgResId)
        }

        /**
         * A left or right swipe returns a remove action; a cancel or any other result returns a
         * default action that restores the white background once the slide ends.
         */
        override fun onSwipeItem(holder: TrainViewHolder, position: Int, result: Int): SwipeResultAction? {
            val vh = holder
            return when (result) {
                // Swiped left or right, remove
                RecyclerViewSwipeManager.RESULT_SWIPED_LEFT, RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT -> object : SwipeResultActionRemoveItem() {
                    override fun onPerformAction() {
                        super.onPerformAction()
                        // The removed train is found through the holder's stored code, not the
                        // position, and is removed from both lists.
                        val train = findTrainById(vh.trainCode)
                        ids.remove(vh.trainCode!!)
                        trains.remove(train)
                        notifyDataSetChanged()
                        // Removing the last bookmark closes the screen.
                        if (trains.isEmpty()) {
                            activity.finish()
                        }
                    }

                    override fun onSlideAnimationEnd() {
                        super.onSlideAnimationEnd()
                    }
                }
                // set background to default value
                RecyclerViewSwipeManager.RESULT_CANCELED -> object : SwipeResultActionDefault() {
                    override fun onSlideAnimationEnd() {
                        super.onSlideAnimationEnd()
                        vh.container.setBackgroundResource(R.color.tn_white)
                    }
                }
                else -> object : SwipeResultActionDefault() {
                    override fun onSlideAnimationEnd() {
                        super.onSlideAnimationEnd()
                        vh.container.setBackgroundResource(R.color.tn_white)
                    }
                }
            }
        }

        /**
         * x and y are relative to the item view, so the container's position is subtracted before
         * testing the drag handle. With left 16 and translationX 3.6, ax = 16 + (int)(4.1) = 20,
         * so a touch at x 50 is tested at 30.
         */
        override fun onCheckCanStartDrag(holder: TrainViewHolder, position: Int, x: Int, y: Int): Boolean {
            val vh = holder

            // x, y --- relative from the itemView's top-left
            val containerView = vh.container

            val ax = containerView.left + (ViewCompat.getTranslationX(containerView) + 0.5f).toInt()
            val ay = containerView.top + (ViewCompat.getTranslationY(containerView) + 0.5f).toInt()

            return TNUtils.hitTest(vh.mDragHandle, x - ax, y - ay)
        }

        override fun onGetItemDraggableRange(holder: TrainViewHolder, position: Int): ItemDraggableRange? {
            // no drag-sortable range specified
            return null
        }

        override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
            TODO("not implemented")
        }

        /**
         * Every row can be swiped in both horizontal directions.
         */
        override fun onGetSwipeReactionType(holder: TrainViewHolder, position: Int, x: Int, y: Int): Int {
            return RecyclerViewSwipeManager.REACTION_CAN_SWIPE_BOTH_H
        }

        // Swipe and drag start/end change how rows are drawn, so the rows are rebound.
        override fun onSwipeItemStarted(holder: TrainViewHolder, position: Int) {
            notifyDataSetChanged()
        }

        override fun onItemDragStarted(position: Int) {
            notifyDataSetChanged()
        }

        override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
            notifyDataSetChanged()
        }
    }

    /**
     * View holder of a bookmarked train row
     */
    class TrainViewHolder(
            itemView: View
    ) : AbstractDraggableSwipeableItemViewHolder(itemView) {
        // Fields
        val container: ViewGroup
        var trainCode: String? = null
        val mDragHandle: View
        val trainName: TextView
        val mDestination: TextView
        val mTrainTime: TextView

        val mTrainIcon: ImageView
        val mTrash: View

        init {
            container = itemView.findViewById(R.id.container)
            mDragHandle = itemView.findViewById(R.id.drag_handle)
            trainName = itemView.findViewById(R.id.tv__train_name)
            mDestination = itemView.findViewById(R.id.tv__train_destination)
            mTrainTime = itemView.findViewById(R.id.tv__train_time)

            mTrainIcon = itemView.findViewById(R.id.iv__train_icon)
            mTrash = itemView.findViewById(R.id.iv__trash)
        }

        /**
         * The container is the view that the swipe manager slides, and it is the same view whose
         * background the adapter recolours.
         */
        override fun getSwipeableContainerView(): View {
            return container
        }
    }

    /**
     * Initializes activity's properties
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // prepare our data set
        val ids = ArrayList<String>()
        // A null result from the manager becomes an empty list for the adapter.
        val favTrains = TNBookmarkManager.getInstance().getFavouriteTrains(this)

        // needed later
        val trainsString = TNBookmarkManager.getInstance().getFavouriteTrains(this)?.map { it.code }
        if (trainsString != null) {
            ids.addAll(trainsString)
        }
        setContentView(R.layout.activity__bookmark_manager)

        // touch guard manager
        mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
        // Vertical scrolling is blocked while swipe or drag animations run.
        mRecyclerViewTouchActionGuardManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        mRecyclerViewTouchActionGuardManager!!.isEnabled = true

        // drag & drop manager
        mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
        // Sets how rows that are being swapped are translated during a drag.
        mRecyclerViewDragDropManager!!.setSwapTargetTranslationInterpolator(BasicSwapTargetTranslationInterpolator())
        mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

        // Adapter wrapped
        val myItemAdapter = TNTrainBookmarkEditorAdapter(favTrains ?: ArrayList(), ids, this)
        // The drag wrapper must be created before the swipe wrapper, which wraps it; with no
        // favourites the list starts empty.
        mWrappedAdapter = mRecyclerViewDragDropManager!!.createWrappedAdapter(myItemAdapter)

        // wrap for swiping
        mWrappedAdapter = mRecyclerViewSwipeManager!!.createWrappedAdapter(mWrappedAdapter!!)

        val animator = SwipeDismissItemAnimator()
        // The toolbar id comes from a different package's R class; the toolbar becomes the action
        // bar with the default elevation.
        val toolbar = findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
        toolbar.let {
            setSupportActionBar(it)
            ViewCompat.setElevation(it, resources.getDimension(R.dimen.default_elevation))
        }

        val recyclerView__bookmarks = findViewById<RecyclerView>(R.id.rv__bookmarks)
        TNLinearLayoutManagerWrapper(this)
        recyclerView__bookmarks.layoutManager = TNLinearLayoutManagerWrapper(this)
        recyclerView__bookmarks.itemAnimator = animator

        // The RecyclerView gets the wrapped adapter, not myItemAdapter, so drag and swipe events
        // reach the adapter's callbacks.
        recyclerView__bookmarks.adapter = mWrappedAdapter

        // The managers are attached after the adapter is set, in the order guard, swipe, then
        // drag.
        mRecyclerViewTouchActionGuardManager!!.attachRecyclerView(recyclerView__bookmarks)
        mRecyclerViewSwipeManager!!.attachRecyclerView(recyclerView__bookmarks)
        mRecyclerViewDragDropManager!!.attachRecyclerView(recyclerView__bookmarks)
    }

    /**
     * Option items
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button acts like the back button; other items go to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Every time the screen is paused, the bookmark manager's sync is called with this
        // activity.
        TNBookmarkManager.getInstance().sync(this)
    }
}
