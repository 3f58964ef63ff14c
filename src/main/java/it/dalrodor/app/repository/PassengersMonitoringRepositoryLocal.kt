/*
 * Returns fixed, in-memory Retrofit responses shaped like the passengers-monitoring API, so
 * callers get results without a network. Each function builds a new Response on every call and
 * shares no state. The companion object lets them be called on the class itself.
 */
package it.dalrodor.app.repository

import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyMultipleChoiceAnswer
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import okhttp3.RequestBody
import retrofit2.Response

class PassengersMonitoringRepositoryLocal {
    companion object {
        /**
         * Response.success(body) sets status 200. The train has HIGH crowding and a timestamp with
         * a +0100 offset, and its last field is null.
         */
        fun getNextTrain(): Response<NextTrain?> {
            return Response.success(
                    NextTrain("124867", "24867", "2021-07-06T21:00:00.000+0100", CrowdingLevel.HIGH, "LECCO", null)
            )
        }
        /**
         * There are three questions: two of type multiple_choice, each with the same eight answers
         * with ids "1" to "8", and one of type open whose answer list is null. The second and
         * third carry the same id string, so they cannot be told apart by id.
         */
        fun getEmployeeSurveyQuestions(): Response<List<EmployeeSurveyQuestion?>> {
            return Response.success(
                    200,
                    listOf(
                            EmployeeSurveyQuestion(
                                    "60f7f58d7be4f40000baf027",
                                    "multiple_choice",
                                    "Multipla1?",
                                    null,
                                    null,
                                    listOf(
                                            EmployeeSurveyMultipleChoiceAnswer("1", "Mai"),
                                            EmployeeSurveyMultipleChoiceAnswer("2", "Qualche volta"),
                                            EmployeeSurveyMultipleChoiceAnswer("3", "Solitamente"),
                                            EmployeeSurveyMultipleChoiceAnswer("4", "Sempre"),
                                            EmployeeSurveyMultipleChoiceAnswer("5", "Sempre 2"),
                                            EmployeeSurveyMultipleChoiceAnswer("6", "Sempre 3"),
                                            EmployeeSurveyMultipleChoiceAnswer("7", "Sempre 4"),
                                            EmployeeSurveyMultipleChoiceAnswer("8", "Sempre 5")
                                    )
                            ),
                            EmployeeSurveyQuestion(
                                    "60f7f37d7be4f40000baf027",
                                    "multiple_choice",
                                    "Multipla2?",
                                    null,
                                    null,
                                    listOf(
                                            EmployeeSurveyMultipleChoiceAnswer("1", "Mai"),
                                            EmployeeSurveyMultipleChoiceAnswer("2", "Qualche volta"),
                                            EmployeeSurveyMultipleChoiceAnswer("3", "Solitamente"),
                                            EmployeeSurveyMultipleChoiceAnswer("4", "Sempre"),
                                            EmployeeSurveyMultipleChoiceAnswer("5", "Sempre 2"),
                                            EmployeeSurveyMultipleChoiceAnswer("6", "Sempre 3"),
                                            EmployeeSurveyMultipleChoiceAnswer("7", "Sempre 4"),
                                            EmployeeSurveyMultipleChoiceAnswer("8", "Sempre 5")
                                    )
                            ),
                            EmployeeSurveyQuestion(
                                    "60f7f37d7be4f40000baf027",
                                    "open",
                                    "Domanda Aperta?",
                                    null,
                                    null,
                                    null
                            )
                    )
            )
        }

        /**
         * Succeeds with an empty list rather than null, so callers see a 200 with no solutions.
         */
        fun getTrainById(): Response<List<HafasSolution>?> {
            return Response.success(listOf())
        }
        /**
         * The body argument is ignored. The cast to Void? picks the overload that takes a status
         * code, which Retrofit requires to be in 200..299. Here 204 gives a successful response
         * with a null body.
         */
        fun leaveFeedback(body: RequestBody): Response<Void> {
            return Response.success(204, null as Void?)
        }
    }
}
