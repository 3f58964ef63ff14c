package it.dalrodor.app.ui.onboarding

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import it.dalrodor.app.R
import it.dalrodor.app.app.DaggerTNApplication_HiltComponents_SingletonC
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.start.HostStart
import it.lanrotor.composeTexts
import it.lanrotor.onboarding.OnboardingWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.Engagement
import server.ReplacementServer

/** The onboardings at start-up: the start-up sync stores the server's onboarding pages and downloads their images; the home shows the one to show at start. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    private val app get() = RuntimeEnvironment.getApplication() as TNApplication

    @After
    fun stopServer() = ReplacementServer.stop()

    /** A new process of the app: Robolectric keeps WorkManager's process-wide instance of an earlier test's app. */
    @Before
    fun newProcess() {
        // Clears WorkManager's process-wide instance, so the next WorkManager.getInstance builds
        // one for this test's application and not for an earlier test's.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theStartStoresTheServersOnboardingPagesAndDownloadsTheirImages() {
        Engagement.showOnStartup("ob-benvenuto")
        val home = HostStart.toHome()
        val work = WorkManager.getInstance(app).getWorkInfosByTag(OnboardingWorker::class.java.name)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper between checks. An empty list means the
        // work is not enqueued yet, so it counts as unfinished. On timeout the loop just ends and
        // the assertions below report the state.
        while (work.get().let { it.isEmpty() || it.any { info -> !info.state.isFinished } } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // the download work succeeds only when every image of the pages is stored
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), work.get().map { it.state }.toSet())
        assertTrue(work.get().all { it.outputData.getBoolean("saved_images", false) })

        // Reaches the repository through the generated Hilt component. This cast depends on the
        // generated class name.
        val repository = (app.generatedComponent() as DaggerTNApplication_HiltComponents_SingletonC.SingletonComponentImpl).onboardingRepositoryProvider.get()
        val saved = runBlocking { repository.getSavedOnboardings() }
        // The three onboardings are compared in the stored order, each as its English title with
        // its pages' English titles.
        assertEquals(listOf("Welcome" to listOf("Find your train", "Buy your ticket"), "What's new" to listOf("Favourite trains", "Crowding"),
            "Digital pass" to listOf("Your pass")), saved!!.map { onboarding -> onboarding.titleEn to onboarding.pages.map { it.titleEn } })

        // the onboarding to show at start, which the home looks for each time it shows (the start stores it while the
        // home opens): its pages with their texts, paged through to its end, then the home again, not shown again
        HostStart.back(home)
        HostStart.await("the onboarding's first page") { composeTexts(home).containsAll(listOf("Find your train", "Times and delays in real time.")) }
        HostStart.tapText(home, home.getString(R.string.TutorialNext))
        HostStart.await("its second page") { composeTexts(home).containsAll(listOf("Buy your ticket", "Tickets and passes on your phone.")) }
        HostStart.tapText(home, home.getString(R.string.TutorialStart))
        HostStart.await("the home") { home.findViewById<View>(R.id.rv__list)?.isShown == true }
        // A second back on the home must leave it on the list, without the onboarding's first page
        // appearing again.
        HostStart.back(home)
        assertTrue(home.findViewById<View>(R.id.rv__list).isShown && "Find your train" !in composeTexts(home))
    }
}
