package it.dalrodor.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.repository.interfaces.IPassengersMonitoringRepository
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswer
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswerBody
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyTopic
import it.lanrotor.train.models.passengersMonitoring.FreeReportBody
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Crowding reports, employee surveys and the next train of the passengers monitoring service,
 * through the app's rest interfaces. Every call answers a Resource: success with the body, or an
 * error with the HTTP code (or no code when the call failed before an answer).
 */
class PassengersMonitoringRepository private constructor() : IPassengersMonitoringRepository {

    /**
     * This one value is shared by every getNextTrainLiveData caller. It starts as loading, so
     * observers see loading before the first answer.
     */
    private val nextTrain = MutableLiveData<Resource<NextTrain>>(Resource.loading())

    override fun findTrainByIdAsync(coroutineScope: CoroutineScope, trainId: String): Deferred<Resource<List<HafasSolution>>> =
        coroutineScope.async(Dispatchers.IO) {
            // Exceptions from the request come back as an error Resource rather than being thrown
            // from await.
            call { TNApplication.instance.restInterface.getSolutionByTrainSuspend(trainId, TNUtils.appLanguageParam) }
        }

    /**
     * With a secret (controllers and employee builds) the report goes through the controllers
     * interface, which sends it in the "secret" header; without one, through the public endpoint.
     */
    override fun postCrowdingFeedbackAsync(coroutineScope: CoroutineScope, body: RequestBody, secret: String?): Deferred<Resource<Void>> =
        coroutineScope.async(Dispatchers.IO) {
            call {
                // Only a null secret selects the public endpoint.
                if (secret != null) TNApplication.instance.controllersRestInterface.leaveFeedbackControllers(body, secret)
                else TNApplication.instance.restInterface.leaveFeedback(body)
            }
        }

    /**
     * The service answers the employee codes matching the given one; no match is an error.
     */
    override fun checkEmployeeCodeAsync(coroutineScope: CoroutineScope, code: String): Deferred<Resource<Any>> =
        coroutineScope.async(Dispatchers.IO) {
            // A failed call and a successful answer with no codes both end as an error that keeps
            // the HTTP code and message.
            val result = call { TNApplication.instance.restInterface.checkEmployeeCode(code) }
            if (result.data.isNullOrEmpty()) Resource.error(result.code, null, result.message)
            else Resource.success(result.code, result.data)
        }

    override fun getEmployeeTopicsAsync(coroutineScope: CoroutineScope): Deferred<Resource<List<EmployeeSurveyTopic>>> =
        coroutineScope.async(Dispatchers.IO) { call { TNApplication.instance.restInterface.getEmployeeTopics() } }

    override fun postEmployeeFreeReportAsync(coroutineScope: CoroutineScope, body: FreeReportBody): Deferred<Resource<Any>> =
        coroutineScope.async(Dispatchers.IO) { call { TNApplication.instance.restInterface.postFreeReport(body) } }

    override fun getEmployeeSurveyQuestionsAsync(coroutineScope: CoroutineScope): Deferred<Resource<List<EmployeeSurveyQuestion>>> =
        coroutineScope.async(Dispatchers.IO) { call { TNApplication.instance.restInterface.getEmployeeSurveyQuestions() } }

    override fun postEmployeeSurveyAnswersAsync(coroutineScope: CoroutineScope, body: List<EmployeePostAnswerBody>): Deferred<Resource<Any>> =
        coroutineScope.async(Dispatchers.IO) {
            // The service takes the answers wrapped in one EmployeePostAnswer, not as a bare list.
            call { TNApplication.instance.restInterface.postEmployeeAnswer(EmployeePostAnswer(body)) }
        }

    override fun getNextTrainAsync(coroutineScope: CoroutineScope, accessToken: String?, deviceToken: String): Deferred<Resource<NextTrain>> =
        coroutineScope.async(Dispatchers.IO) {
            call { TNApplication.instance.restInterface.getNextTrain(accessToken, deviceToken) }
        }

    /**
     * Starts a new request and answers the shared live data that receives its result.
     */
    override fun getNextTrainLiveData(coroutineScope: CoroutineScope, accessToken: String?, deviceToken: String): LiveData<Resource<NextTrain>> {
        // Every call starts its own request. When several are in flight, the last one to finish
        // sets the value.
        coroutineScope.launch {
            // postValue is used because this coroutine may run off the main thread. If several
            // values are posted before delivery, only the latest reaches observers.
            nextTrain.postValue(getNextTrainAsync(coroutineScope, accessToken, deviceToken).await())
        }
        // Returned at once, still holding the previous result until the new one is posted.
        return nextTrain
    }

    override fun setNextTrainLiveData(nextTrainResource: Resource<NextTrain>) {
        // Observers of getNextTrainLiveData receive this value just as they would a fetched one.
        nextTrain.postValue(nextTrainResource)
    }

    /**
     * A 2xx answer gives its code and body, and the body may be null. Any other code gives the
     * code and message with no data.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): Resource<T> =
        try {
            val response = request()
            if (response.isSuccessful) Resource.success(response.code(), response.body())
            else Resource.error(response.code(), null, response.message())
        } catch (e: Exception) {
            // No HTTP answer was received, so the code stays null.
            Resource.error(null, null, e.message)
        }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same single instance.
         */
        private val repository: PassengersMonitoringRepository by lazy { PassengersMonitoringRepository() }

        fun getInstance(): PassengersMonitoringRepository = repository
    }
}
