/*
 * Models a service call's outcome as one of four Serializable cases: success with optional data,
 * missing headers, an error code with an optional message, or a throwable.
 */
package it.lanrotor.onboarding.services.models

import java.io.Serializable

sealed class OnboardingServiceResult<T> : Serializable {
    /**
     * data defaults to null, so a success may carry no payload.
     */
    class OnboardingServiceSuccess<T>(val data: T? = null) : OnboardingServiceResult<T>()

    class OnboardingServiceMissingHeaders<T> : OnboardingServiceResult<T>()

    class OnboardingServiceError<T>(val code: Int, val message: String?) : OnboardingServiceResult<T>()

    class OnboardingException<T>(val e: Throwable) : OnboardingServiceResult<T>()
}
