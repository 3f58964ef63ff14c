/*
 * Declares suspend accessors for rating-dialog state: a last rating date, a never-show flag and a
 * feedback-dialog-shown flag, each read back wrapped in Resource.
 */
package it.dalrodor.app.dataStore

import it.lanrotor.core.models.Resource

interface IRatingPreferences {
	suspend fun setLastRatingDate(value: Long)
	suspend fun getLastRatingDate(): Resource<Long?>

	suspend fun setNeverShowRatingDialog(value: Boolean)
	suspend fun getNeverShowRatingDialog(): Resource<Boolean>

	suspend fun setHasFeedbackDialogAlreadyBeenShown(value: Boolean)
	suspend fun getHasFeedbackDialogAlreadyBeenShown(): Resource<Boolean>
}
