package it.lanrotor.onboarding

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import it.lanrotor.onboarding.services.IOnboardingService
import javax.inject.Inject

/**
 * WorkManager's worker factory (set by TNApplication's Configuration.Provider): builds
 * [OnboardingWorker] with the injected onboarding service. Any other worker class returns null, so
 * WorkManager falls back to its default factory for it.
 */
class OnboardingWorkerFactory @Inject constructor(
    private val onboardingService: IOnboardingService
) : WorkerFactory() {

    /**
     * Compares the exact fully qualified class name, so work queued under any other name gets null
     * here and is left to WorkManager's default handling.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == OnboardingWorker::class.java.name) {
            OnboardingWorker(appContext, workerParameters, onboardingService)
        } else {
            null
        }
}
