/*
 * Declares the passenger-monitoring data operations: train lookup, crowding feedback, employee
 * code checks, survey topics, free reports, survey questions and answers, and the next train. Most
 * operations take the caller's CoroutineScope and return a Deferred, so the work is tied to that
 * scope and the caller awaits the Resource result. The next-train data is also exposed as
 * LiveData, with a setter that pushes a Resource into that same stream.
 */
package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswerBody
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyTopic
import it.lanrotor.train.models.passengersMonitoring.FreeReportBody
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody

interface IPassengersMonitoringRepository {
    fun findTrainByIdAsync(coroutineScope: CoroutineScope, trainId: String): Deferred<Resource<List<HafasSolution>>>
    /**
     * The secret may be null, and the body is a raw OkHttp RequestBody, so callers build the
     * payload themselves.
     */
    fun postCrowdingFeedbackAsync(coroutineScope: CoroutineScope, body: RequestBody, secret: String?): Deferred<Resource<Void>>
    fun checkEmployeeCodeAsync(coroutineScope: CoroutineScope, code: String): Deferred<Resource<Any>>
    fun getEmployeeTopicsAsync(coroutineScope: CoroutineScope): Deferred<Resource<List<EmployeeSurveyTopic>>>
    fun postEmployeeFreeReportAsync(coroutineScope: CoroutineScope, body: FreeReportBody): Deferred<Resource<Any>>
    fun getEmployeeSurveyQuestionsAsync(coroutineScope: CoroutineScope): Deferred<Resource<List<EmployeeSurveyQuestion>>>
    fun postEmployeeSurveyAnswersAsync(coroutineScope: CoroutineScope, body: List<EmployeePostAnswerBody>): Deferred<Resource<Any>>
    fun getNextTrainAsync(coroutineScope: CoroutineScope, accessToken: String?, deviceToken: String): Deferred<Resource<NextTrain>>
    fun getNextTrainLiveData(coroutineScope: CoroutineScope, accessToken: String?, deviceToken: String): LiveData<Resource<NextTrain>>
    fun setNextTrainLiveData(nextTrainResource: Resource<NextTrain>)
}
