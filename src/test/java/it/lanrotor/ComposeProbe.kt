package it.lanrotor

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Sets the device id that Android always has (Robolectric leaves it null) before the app injects,
 * and lets screen frames run only as the clock moves, so endless animations cannot hold up idle().
 */
internal fun prepareApp() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    // Once paused, frames run only when the clock is advanced, as idleUntil does.
    ShadowChoreographer.setPaused(true)
}

/** Runs the main looper until [done] holds or [ms] pass; answers whether it held. */
internal fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
    // Wall-clock deadline; the looper's clock moves separately, by 16 ms per turn.
    val deadline = System.currentTimeMillis() + ms
    while (true) {
        // Moves the clock one 16 ms frame, so paused frames and timed work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return true
        // Checked after done, so a condition met on the last turn still counts.
        if (System.currentTimeMillis() > deadline) return false
        Thread.sleep(20)
    }
}

/** Compose semantics nodes of the activity's window and of the dialogs on screen. */
internal fun composeNodes(activity: Activity): List<SemanticsNode> {
    // Compose roots can be nested anywhere in the view tree, so every ViewGroup is searched.
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    // The unmerged tree keeps each text on its own node; the root itself is included.
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    val windows = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    return windows.flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

internal fun composeTexts(activity: Activity): List<String> =
    composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

/** Clicks the node tagged [tag]. */
internal fun clickTag(activity: Activity, tag: String) {
    // first throws when no node has the tag; the click runs the node's action directly.
    composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .config[SemanticsActions.OnClick].action!!.invoke()
    // The effects of the click run before the caller looks again.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts and content descriptions of the node and the nodes inside it. */
internal fun nodeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { nodeTexts(it) }

/** Clicks the innermost clickable node that shows [text]. */
internal fun clickText(activity: Activity, text: String) {
    // Containers around the text also match; the node with the fewest texts is the innermost.
    // minBy throws if nothing matches.
    composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in nodeTexts(it) }
        .minBy { nodeTexts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Scrolls the lists on screen, item by item, until a text that [shows] picks is on screen; that text, or null. */
internal fun scrollToText(activity: Activity, shows: (String) -> Boolean): String? {
    composeTexts(activity).firstOrNull(shows)?.let { return it }
    val lists = composeNodes(activity).filter {
        it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null
    }
    for (list in lists) {
        // At most 20 items per list; an index past the last item throws, which ends that list.
        for (i in 0 until 20) {
            try {
                list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i)
            } catch (e: IllegalArgumentException) {
                break
            }
            shadowOf(Looper.getMainLooper()).idle()
            composeTexts(activity).firstOrNull(shows)?.let { return it }
        }
    }
    return null
}
