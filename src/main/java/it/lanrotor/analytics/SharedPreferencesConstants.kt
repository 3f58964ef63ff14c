/*
 * Holds fixed string keys in one place, so writers and readers share the same spelling. Renaming a
 * value changes which stored entry is looked up.
 */
package it.lanrotor.analytics

object SharedPreferencesConstants {
    const val EMPLOYEE_ENABLED = "EmployeeEnabled"
    const val DEPARTURE_BOX = "DepartureBox"

    const val TRAIN_FEEDBACK_TOTAL_KEY_START = "TrainFeedbackTotal"
    const val TRAIN_FEEDBACK_USER_KEY_START = "TrainFeedbackUser"

    //    SHARED PREF TRAIN CROWDING
    const val TRAIN_CROWDING_KEY_START = "TrainCrowding"
    const val TRAIN_CROWDING_CONTROLLER_SELECTED_TRAIN = "TrainCrowdingControllerSelectedTrain"

    const val NEVER_SHOW_RATING_DIALOG = "NeverShowRatingDialog"
    const val LAST_DATE_RATING_DIALOG = "LastDateRatingDialog"

    const val NEVER_SHOW_STIBM_INFO_DIALOG = "NeverShowStibmInfoDialog"
    const val IS_ONBOARDING_COMPLETE = "IsOnboardingComplete"
}
