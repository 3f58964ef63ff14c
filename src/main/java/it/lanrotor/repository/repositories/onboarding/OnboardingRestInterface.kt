/*
 * Declares the single Retrofit call that fetches every onboarding as one list.
 */
package it.lanrotor.repository.repositories.onboarding

import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface OnboardingRestInterface {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL.
     */
    @GET("/v2/onboarding-app/")
    suspend fun getOnboardings(): Response<List<OnboardingDataResponseBody>>
}
