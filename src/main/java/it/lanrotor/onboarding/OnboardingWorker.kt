/*
 * Background job that makes sure a list of image URLs is stored locally. doWork reads the URLs
 * from input data and downloads and saves each image not yet stored, all through the onboarding
 * service. It then reads back every saved image and succeeds only if each requested URL is among
 * them, also writing that flag to output data.
 */
package it.lanrotor.onboarding

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.onboarding.services.models.OnboardingImage
import it.lanrotor.onboarding.services.models.OnboardingServiceResult

@HiltWorker
class OnboardingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val onboardingService: IOnboardingService
) : CoroutineWorker(context, workerParams) {
    // Downloads and stores every image that is not already saved; a failed lookup counts as not saved.
    suspend fun downloadAndSaveImages(list: List<String>) {
        list.forEach { imageUrl ->
            val isSaved = try {
                onboardingService.getSavedImageByUrl(imageUrl)
            } catch (e: Exception) {
                null
            }
            if (isSaved == null) {
                val newImage = onboardingService.downloadImageByUrl(imageUrl)
                // A failed download is skipped here; the check in doWork then turns it into a
                // failure.
                if (newImage is OnboardingServiceResult.OnboardingServiceSuccess) {
                    onboardingService.saveImageOnDb(OnboardingImage(imageUrl, newImage.data!!))
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        val inputImages = inputData.getStringArray("image_to_download")?.toList()
        // Missing or empty input fails before any service call.
        if (inputImages.isNullOrEmpty()) return Result.failure()

        downloadAndSaveImages(inputImages)
        val listOfImages = onboardingService.getAllImageSaved()

        // Example: input [a, b] with saved URLs [a] gives false, so the worker returns failure.
        val outputData = workDataOf("saved_images" to inputImages.all { it in listOfImages.map { it.url } })
        return if (outputData.getBoolean("saved_images", false)) Result.success(outputData)
        else Result.failure()
    }
}
