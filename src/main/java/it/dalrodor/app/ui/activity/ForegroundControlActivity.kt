/*
 * On each resume, this base activity decides whether to open CrowdingMonitoringActivity for a
 * train. onResume binds the view model, then checkLeaveCrowdingFeedback picks one of two paths. If
 * the intent carries a notification "payload", it is parsed into a NextTrain and the activity
 * opens at once. Otherwise, after a return from background with startup and onboarding done, a
 * coroutine fetches the user token and observes next-train live data once, opening the activity
 * for a train not yet viewed today. liveDataNextTrain and its observer are shared with
 * stopObserving, which runs on the first result and on pause.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.SSOService
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.CrowdingType
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class ForegroundControlActivity : Hilt_ForegroundControlActivity() {
  private lateinit var passengersMonitoringViewModel: PassengersMonitoringViewModel
  @Inject lateinit var ssoService: SSOService
  /**
   * Kept so stopObserving can remove the observer from the same LiveData it was added to; stays
   * null until the live-data path has run.
   */
  private var liveDataNextTrain: LiveData<Resource<NextTrain>>? = null
  /**
   * Assigned inside the coroutine just before it is registered, so it is null until the first
   * qualifying check.
   */
  var liveDataNextTrainObserver: Observer<Resource<NextTrain>>? = null

  /*
   * Opens the CrowdingMonitoring view on resume, either from a notification payload carried by the
   * intent or, after the app moved to foreground, from the next-train live data.
   * */
  private fun checkLeaveCrowdingFeedback() {
    if (hasIntentToRedirectFromNotification(intent.extras)) {
      // if the intent came from the notification take the payload and open the crowding feedback page
      checkOpenCrowdingFeedbackFromNotification(intent)
    } else {
      // otherwise take the NextTrain data from live data and choose if to show crowding feedback
      checkOpenCrowdingFeedbackFromLiveData()
    }
  }

  private fun checkOpenCrowdingFeedbackFromLiveData() {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    val isOnboardingComplete =
      sharedPreferences.getBoolean("IsOnboardingComplete", false)
    // The live-data path needs all three conditions below.
    Log.d("FCA", "hasAppMovedToForegroundFromBackground ${TNApplication.instance.hasAppMovedToForegroundFromBackground}")
    Log.d("FCA", "isOnboardingComplete $isOnboardingComplete")
    if(TNApplication.instance.hasAppMovedToForegroundFromBackground && TNApplication.instance.isStartupCompleted() && isOnboardingComplete) {
      // The flag is cleared before isTimeToCheck is consulted, so further resumes in the same
      // foreground session skip this check even when it was not yet time.
      TNApplication.instance.hasAppMovedToForegroundFromBackground = false
      val passengersMonitoringManager = PassengersMonitoringManager.getInstance()
      if (
        passengersMonitoringManager.isTimeToCheck()) {
        Log.d("FCA", "isTimeToCheck TRUE " + this.toString())
        // anyway update the last check
        passengersMonitoringManager.updateLatestRefreshed()

        passengersMonitoringManager.cleanOldTrainCrowdingKeys(this.applicationContext)
        // The token call runs on IO, and execution returns to Main for creating and observing the
        // LiveData, since LiveData.observe must be called on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
          val accessToken: String? = withContext(Dispatchers.IO) {
            ssoService.getUserToken().data
          }
          Log.d("FCA", "accessToken available: ${accessToken != null}")

          val deviceTokenNotificationService = TNUtils.getDeviceToken(this@ForegroundControlActivity)
          Log.d("FCA", "deviceToken: ${deviceTokenNotificationService}")
          // The token may be null here and is passed on unchanged.
          liveDataNextTrain = passengersMonitoringViewModel.getNextTrainLiveData(accessToken, deviceTokenNotificationService)

          // The observer removes itself on the first ERROR or SUCCESS, so each check launches at
          // most one activity; LOADING updates keep it attached.
          liveDataNextTrainObserver = object:
            Observer<Resource<NextTrain>> {
            override fun onChanged(resource: Resource<NextTrain>) {
              when (resource.status) {
                Status.LOADING -> {
                  Log.d("FCA", "next train LOADING")
                }
                Status.ERROR -> {
                  Log.d("FCA", "next train ERROR, ${resource.message}")
                  stopObserving(liveDataNextTrainObserver)
                }
                Status.SUCCESS -> {
                  stopObserving(liveDataNextTrainObserver)
                  Log.d("FCA", "next train SUCCESS")
                  val nextTrain =
                    resource.data!!

                  // Verify if the train has already been viewed
                  val trainAlreadyViewedToday =
                    passengersMonitoringManager.hasTrainAlreadyBeenViewedToday(
                      applicationContext,
                      nextTrain.trainName,
                      nextTrain.trainTransportCode
                    )

                  // The viewed-today check uses both train name and transport code. The train is
                  // marked before launching, so a launch that throws still counts as viewed.
                  if (trainAlreadyViewedToday) {
                    Log.d("FCA", "trainAlreadyViewedToday: $trainAlreadyViewedToday")
                  } else {
                    // Mark the train as viewed
                    passengersMonitoringManager.markTrainAsViewed(
                      applicationContext,
                      nextTrain.trainName,
                      nextTrain.trainTransportCode
                    )

                    // Launch Crowding Monitoring activity
                    try {
                      val intent =
                        Intent(
                          this@ForegroundControlActivity,
                          CrowdingMonitoringActivity::class.java
                        )
                      // REORDER_TO_FRONT brings an existing CrowdingMonitoringActivity forward
                      // instead of stacking a second one.
                      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                      intent.putExtra("train", nextTrain)
                      Log.d("FCA", "Live Data - Start Crowding monitoring Activity")
                      startActivity(intent)
                    } catch (e: java.lang.Exception) {
                      Log.d("FCA","start quick detail error: $e")
                    }
                  }
                }
              }
            }
          }

          // Bound to this activity's lifecycle, so updates arrive only while it is started;
          // onPause also detaches the observer explicitly.
          liveDataNextTrain?.observe(
            this@ForegroundControlActivity,
            liveDataNextTrainObserver!!
          )
        }
      } else {
        Log.d("FCA", "isTimeToCheck false")
      }
    }
  }

  private fun checkOpenCrowdingFeedbackFromNotification(originalIntent: Intent) {
    try {
      // On a missing or non-feedback payload this returns with the extras still present. Each
      // later resume then takes this branch again and never reaches the live-data path.
      val crowdingFeedbackFromPayload = getCrowdingFeedbackPayloadFromExtras(originalIntent.extras)
        ?: return
      val intent = Intent(this, CrowdingMonitoringActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      intent.putExtra("train", crowdingFeedbackFromPayload)
      // Defaults to false when the extra is absent.
      val isDisableAutoCloseActive = originalIntent.extras?.getBoolean("crowding_leave_feedback_disable_auto_close") ?: false
      intent.putExtra("disableAutoClose", isDisableAutoCloseActive)
      Log.d("FCA", "Notification - Start Crowding monitoring Activity")
      // to avoid opening the activity again on the next resume
      originalIntent.removeExtra("payload")
      // Also cleared so a later notification without this flag does not inherit it.
      originalIntent.removeExtra("crowding_leave_feedback_disable_auto_close")
      startActivity(intent)
    } catch (any: Exception) {
      Log.d("ERROR", any.toString())
    }
  }





  /**
   * Expects "payload" to be a JSON object of string values, with "type" equal to
   * "train_notification.feedback_request". If transportCode, trainName, travelDate or
   * trainDestination is missing, getValue throws and the whole result is null. An absent or
   * unrecognised crowdingLevel or crowdingType only nulls that field.
   */
  private fun getCrowdingFeedbackPayloadFromExtras(extras: Bundle?): NextTrain? {
    if (extras == null) {
      return null
    }
    try {
      val payload = extras.getString("payload") ?: return null
      val payloadMap =
        Gson().fromJson(payload, Map::class.java) as Map<String, String>
      if (payloadMap["type"] != "train_notification.feedback_request") {
        return null
      }
      return try {
        NextTrain(
          trainTransportCode = payloadMap.getValue("transportCode"),
          trainName = payloadMap.getValue("trainName"),
          travelDate = payloadMap.getValue("travelDate"),
          crowdingLevel = try {
            payloadMap.getValue("crowdingLevel").let { CrowdingLevel.valueOf(it) }
          } catch (any: Exception) {
            null
          },
          trainDestination = payloadMap.getValue("trainDestination"),
          crowdingType = try {
            payloadMap.getValue("crowdingType").let { CrowdingType.valueOf(it) }
          } catch (any: Exception) {
            null
          },
        )
      } catch (any: Exception) {
        null
      }
    } catch (any: Exception) {
      return null
    }
  }

  /**
   * Only the presence of "payload" is checked here; its type is validated later during parsing.
   */
  private fun hasIntentToRedirectFromNotification(extras: Bundle?): Boolean {
    if (extras == null) {
      return false
    }
    return extras.getString("payload") != null
  }

  private fun setupViewModel() {
    // ViewModelProvider returns the same instance for this activity on every resume, so calling
    // this each time does not create new view models.
    passengersMonitoringViewModel = ViewModelProvider(this).get(PassengersMonitoringViewModel::class.java)
  }

  /**
   * The repository's next-train value is reset to loading even when no observer is given, as
   * happens on a pause before any check ran.
   */
  fun stopObserving(observer: Observer<Resource<NextTrain>>?) {
    if (observer != null) {
      liveDataNextTrain?.removeObserver(observer)
    }
    PassengersMonitoringRepository.getInstance()
      .setNextTrainLiveData(Resource.loading())
  }

  override fun onPause() {
    super.onPause()
    // A result that arrives while paused is never handled. Because the foreground flag was already
    // cleared, that return from background launches nothing.
    stopObserving(liveDataNextTrainObserver)
  }

  override fun onResume() {
    super.onResume()
    Log.d("FCA", "onResume " + this.toString())

    // not sure if it's better to use the injected here
    setupViewModel()
    // Must run after setupViewModel, because the live-data path reads
    // passengersMonitoringViewModel.
    checkLeaveCrowdingFeedback()
  }
}
