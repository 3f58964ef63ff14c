package it.lanrotor.onboarding

import android.app.Application
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.p05Double
import it.lanrotor.onboarding.services.models.OnboardingData
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.onboarding.services.models.OnboardingServiceResult
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The onboarding image download that the start-up enqueues, built through WorkManager's factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingWorkerTest {
    private val service = FakeOnboardingService()
    private val factory = OnboardingWorkerFactory(service)

    @Test
    fun downloadsOnlyMissingImagesAndSucceedsOnlyWhenAllAreStored() = runBlocking {
        service.saved += OnboardingImage("https://img/1", "b64-1")
        service.downloads["https://img/2"] = OnboardingServiceResult.OnboardingServiceSuccess("b64-2")
        service.downloads["https://img/3"] = OnboardingServiceResult.OnboardingServiceError(500, "ko")

        val result = worker(arrayOf("https://img/1", "https://img/2")).doWork()
        assertEquals(ListenableWorker.Result.success(workDataOf("saved_images" to true)), result)
        assertEquals(listOf("https://img/2"), service.downloaded)
        assertEquals(OnboardingImage("https://img/2", "b64-2"), service.saved.last())

        // a failed download is skipped, and the work then fails
        assertEquals(ListenableWorker.Result.failure(), worker(arrayOf("https://img/3")).doWork())
        // no input fails without downloading
        assertEquals(ListenableWorker.Result.failure(), worker(null).doWork())
        assertEquals(listOf("https://img/2", "https://img/3"), service.downloaded)
    }

    @Test
    fun factoryLeavesOtherWorkersToTheDefaultFactory() {
        assertNull(factory.createWorker(RuntimeEnvironment.getApplication(), "androidx.work.impl.workers.DiagnosticsWorker", params(null)))
    }

    private fun worker(images: Array<String>?): OnboardingWorker {
        val worker = factory.createWorker(RuntimeEnvironment.getApplication(), OnboardingWorker::class.java.name, params(images))
        assertTrue(worker is OnboardingWorker)
        return worker as OnboardingWorker
    }

    private fun params(images: Array<String>?): WorkerParameters {
        val direct = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), if (images == null) workDataOf() else workDataOf("image_to_download" to images), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
            factory, p05Double(ProgressUpdater::class.java), p05Double(ForegroundUpdater::class.java)
        )
    }

    class FakeOnboardingService : IOnboardingService {
        val saved = mutableListOf<OnboardingImage>()
        val downloads = mutableMapOf<String, OnboardingServiceResult<String>>()
        val downloaded = mutableListOf<String>()

        override suspend fun downloadImageByUrl(url: String): OnboardingServiceResult<String> {
            downloaded += url
            return downloads.getValue(url)
        }
        override suspend fun getAllImageSaved() = saved.toList()
        override suspend fun getSavedImageByUrl(url: String) = saved.firstOrNull { it.url == url }
        override suspend fun saveImageOnDb(image: OnboardingImage) { saved += image }
        override suspend fun getOnboardings(): OnboardingServiceResult<List<OnboardingData>> = throw UnsupportedOperationException()
        override suspend fun getSavedOnboardings(): List<OnboardingData> = throw UnsupportedOperationException()
        override suspend fun getSavedOnboardingById(onboardingId: String): OnboardingData? = throw UnsupportedOperationException()
        override suspend fun updateSavedOnboarding(onboardingData: OnboardingData) = throw UnsupportedOperationException()
    }
}
