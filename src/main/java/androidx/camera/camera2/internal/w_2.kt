/*
 * Adapts one held object, a, to many unrelated callback interfaces, and each override casts a to
 * the single type that its callback needs. An instance therefore serves only the interface whose
 * method matches what a holds, and calling any other method throws ClassCastException. The uses
 * range from UI callbacks to camera release and Play Services task continuations. The methods
 * share no state beyond a.
 */
package androidx.camera.camera2.internal

import android.graphics.RectF

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.core.view.accessibility.AccessibilityManagerCompat

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.search.SearchBar
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo

import functional.FailableDoublePredicates

import it.dalrodor.app.ui.buy.BuyFragment

import org.apache.commons.lang3.function.FailableDoublePredicate
import org.junit.jupiter.params.provider.Arguments

import topics.RequestClient
import topics.SubscriptionRequest

import java.util.Locale

class w_2(@JvmField val a: Any) : CallbackToFutureAdapter.Resolver<Void>, FailableDoublePredicate<Throwable>,
    Arguments, DoubleFunction,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, ShapeAppearanceModel.CornerSizeUnaryOperator, SuccessContinuation<Any?, Void>,
    Continuation<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Combines this instance with other through FailableDoublePredicates, so the combined
     * predicate sees the inverted result that test produces.
     */
    override fun and(other: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable>? {
        return FailableDoublePredicates.and(this, other)
    }

    override fun apply(cornerSize: CornerSize): CornerSize {
        // Expresses cornerSize relative to the RectF held in a, using Material's
        // RelativeCornerSize.
        val bounds = a as RectF
        return RelativeCornerSize.createFromCornerSize(bounds, cornerSize)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val camera = a as Camera2CameraImpl
        // checkState throws IllegalStateException when camera.p is already set, so a second call
        // for the same camera fails instead of replacing the stored completer. The returned string
        // serves only as the future's debug tag.
        Preconditions.checkState(
            camera.p == null,
            "Camera can only be released once, so release completer should be null on creation."
        )
        camera.p = completer
        return "Release[camera=$camera]"
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Array<out Any?> {
        // Returns the held array itself as the argument list, so later changes to that array show
        // up in the arguments.
        return a as Array<out Any?>
    }

    /**
     * Applies the held function and widens its Number result to Double, so an Int 2 becomes 2.0. A
     * null or non-Number result throws.
     */
    override fun invoke(d: Double): Double {
        @Suppress("UNCHECKED_CAST")
        val transfer = a as (Double) -> Any?
        return (transfer(d) as Number).toDouble()
    }

    override fun negate(): FailableDoublePredicate<Throwable>? {
        return FailableDoublePredicates.negate(this)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = a as BuyFragment
        val titles: List<String> = fragment.tabTitles
        // Titles are indexed by tab position, so a fragment with fewer titles than tabs throws
        // IndexOutOfBoundsException. Uppercasing follows Italian casing rules, so "orari" shows as
        // "ORARI".
        val title = titles[position].uppercase(Locale.ITALIAN)
        tab.setText(title)
    }

    /**
     * Lets the search bar take focus in touch mode only while touch exploration is on.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (a as SearchBar).isFocusableInTouchMode = enabled
    }

    override fun or(other: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable>? {
        return FailableDoublePredicates.or(this, other)
    }

    /**
     * Reports the opposite of the predicate held in a.
     */
    override fun test(value: Double): Boolean {
        @Suppress("UNCHECKED_CAST")
        return !(a as FailableDoublePredicate<Throwable>).test(value)
    }

    // The result comes from the task held by this instance, not from the task passed in.
    override fun then(task: Task<Any?>): Any? {
        // Task.getResult throws if the held task is unfinished or has failed. A null result passes
        // through as null.
        return (a as Task<*>).result as FirebaseRemoteConfigInfo?
    }

    override fun then(result: Any?): Task<Void> {
        val topic = a as String
        val client = result as RequestClient
        // "U" marks an unsubscribe request for the topic
        val request = SubscriptionRequest("U", topic)
        val store = client.store
        // Appends the serialized request to store.queue while holding the store's monitor, so code
        // that locks the same store sees the add as one step.
        synchronized(store) {
            store.queue.add(request.serialized)
        }
        // The caller receives this source's task, which completes only when the source is set, and
        // here the source goes only to client.enqueue. startSyncIfNeeded runs after both the store
        // write and the enqueue, so a sync that starts can already see this request.
        val source = TaskCompletionSource<Void>()
        client.enqueue(request, source)
        val task = source.task
        client.startSyncIfNeeded()
        return task
    }
}
