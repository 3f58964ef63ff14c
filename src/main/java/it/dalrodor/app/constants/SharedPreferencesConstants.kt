/*
 * Holds the string keys under which the app stores its SharedPreferences values. Each is a const,
 * so its value is inlined where it is used. Renaming a value strands any data saved under the old
 * string.
 */
package it.dalrodor.app.constants

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object SharedPreferencesConstants {

    const val IS_ONBOARDING_COMPLETE = "IsOnboardingComplete"
    const val NEVER_SHOW_RATING_DIALOG = "NeverShowRatingDialog"
    const val LAST_DATE_RATING_DIALOG = "LastDateRatingDialog"
    const val DEPARTURE_BOX = "DepartureBox"
    /**
     * Its name marks it as the start of a key rather than a whole key, as with the two
     * TrainFeedback constants below.
     */
    const val TRAIN_CROWDING_KEY_START = "TrainCrowding"
    const val TRAIN_CROWDING_CONTROLLER_SELECTED_TRAIN =
        "TrainCrowdingControllerSelectedTrain"
    const val TRAIN_FEEDBACK_TOTAL_KEY_START = "TrainFeedbackTotal"
    const val TRAIN_FEEDBACK_USER_KEY_START = "TrainFeedbackUser"
    const val NEVER_SHOW_STIBM_INFO_DIALOG = "NeverShowStibmInfoDialog"
    const val EMPLOYEE_ENABLED = "EmployeeEnabled"
}
