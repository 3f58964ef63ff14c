/*
 * Backs the notification settings screen from two sources: bookmarks read from local storage, and
 * a train-subscriptions service reached through a ServiceManager built from the application
 * context, the authentication service and the app version. Each remote call identifies the device
 * by its token. Fetched subscriptions are grouped by solution id: those sharing an id become one
 * Solution with several sections through buildSolution, and those without an id each become a
 * single-section Solution. Updates send an ACTIVE or INACTIVE state for a solution id. New
 * subscriptions are built from a trip's outbound solution, whose journeys are converted by
 * toSubscriptionJourney.
 */
package it.dalrodor.app.ui.profile.notifications.viewModel

import android.app.Application
import android.util.Log
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.bookmarks.Direttrice
import it.dalrodor.app.model.network.bookmarks.Station
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.repository.services.trainSubscriptions.model.Subscription
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionCreateRequestBody
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionJourney
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionPass
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionStation
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionTrain
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionUpdateStateRequestBody
import it.lanrotor.tariffmanager.trip.TripData
import java.text.SimpleDateFormat

class NotificationsSettingsViewModel(
    application: Application,
    authenticationService: IAuthenticationService,
) : INotificationsSettingsViewModel(application) {
    /**
     * Read once when the view model is created. The three bookmark getters copy its lists on each
     * call and return an empty list when either the response or that list is null.
     */
    private val bookmarks: BookmarkResponse? =
        TNBookmarkManager.getInstance().getLocalBookmarks(application)

    /**
     * The version name comes from this app's package info. The stored value is what
     * initTrainSubscriptionsService returns, and its trainSubscriptionsService serves every remote
     * call below.
     */
    private val serviceManager: ServiceManager =
        ServiceManager(
            getApplication<Application>().applicationContext,
            authenticationService,
            getApplication<Application>()
                .packageManager
                .getPackageInfo(getApplication<Application>().packageName, 0)
                .versionName,
        ).initTrainSubscriptionsService()

    override fun getSubLines(): List<Direttrice> = bookmarks?.direttriciList?.toList() ?: emptyList()

    override fun getSubStations(): List<Station> = bookmarks?.stationList?.toList() ?: emptyList()

    override fun getSubTrains(): List<Train> = bookmarks?.trainList?.toList() ?: emptyList()

    override suspend fun getSubSolutions(): List<Solution> {
        return try {
            val response =
                serviceManager.trainSubscriptionsService.getActiveSubscription(
                    deviceToken = TNUtils.getDeviceToken(getApplication<Application>()),
                )

            // groupBy keeps keys in first-seen order. Ids [A, A, null, B, null] give groups A (two
            // items), null (two) and B (one), which yield four solutions: A with two sections, two
            // single-section ones, then B.
            val grouped =
                response.groupBy {
                    it.solutionId
                }
            return grouped.flatMap { (_, subscriptions) ->
                if (subscriptions.first().solutionId == null) {
                    solutionsWithNullID(subscriptions)
                } else {
                    buildSolution(subscriptions)
                }
            }
        } catch (e: Exception) {
            // Any exception, from the request or from a date parse inside the builders, yields an
            // empty list, the same result as having no subscriptions.
            emptyList()
        }
    }

    override suspend fun patchSubSolutions(solution: Solution) {
        // A solution without an id sends nothing.
        val solutionId = solution.solutionId ?: return
        try {
            // Checked sends ACTIVE and unchecked sends INACTIVE.
            serviceManager.trainSubscriptionsService.updateNotificationSubscriptionState(
                deviceToken = TNUtils.getDeviceToken(getApplication<Application>()),
                solutionId = solutionId,
                updateStateRequestBody =
                    SubscriptionUpdateStateRequestBody(
                        if (solution.isChecked) {
                            "ACTIVE"
                        } else {
                            "INACTIVE"
                        },
                    ),
            )
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no signal that the remote state stayed
            // unchanged.
            Log.e("NotificationsSettings", "Error patching subscription solutions", e)
        }
    }

    override suspend fun addSubSolutions(tripData: TripData): Resource<Any> =
        try {
            // A missing outbound solution throws here, and so does a missing date below. The catch
            // turns either case into an error Resource with code 400.
            val solution = tripData.wayTripSolution?.solution!!
            // orderId and pnr are sent as null, and the new subscription starts ACTIVE.
            // solutionDate is the solution date formatted as yyyyMMdd in the device's default time
            // zone.
            val response =
                serviceManager.trainSubscriptionsService.createNotificationSubscription(
                    createRequestBody =
                        SubscriptionCreateRequestBody(
                            orderId = null,
                            pnr = null,
                            deviceToken = TNUtils.getDeviceToken(getApplication<Application>()),
                            solutionDate =
                                SimpleDateFormat("yyyyMMdd")
                                    .format(solution.date!!),
                            state = "ACTIVE",
                            solutionJourneys = solution.journeyList.map { journey -> journey.toSubscriptionJourney() },
                        ),
                )
            // Success and error both carry the response code; only the error case adds the
            // response message.
            if (response.isSuccessful) {
                Resource.success(response.code(), null)
            } else {
                Resource.error(response.code(), null, response.message())
            }
        } catch (e: Exception) {
            Log.e("NotificationsSettings", "Error adding subscription solutions", e)
            // The fixed 400 stands for any exception raised on this path, not for a status
            // returned by the server.
            Resource.error(400, null, null)
        }

    // Subscriptions without a solution id each become a single-section solution.
    fun solutionsWithNullID(subscriptions: List<Subscription>): List<Solution> {
        // Sorting by indexInSolution sets the output order. Each subscription keeps its own id,
        // which is null when it is called from getSubSolutions.
        return subscriptions
            .sortedBy { it.indexInSolution }
            .map { subscription ->
                val solutionId = subscription.solutionId
                // Only the state ACTIVE gives a checked solution; INACTIVE, DELETED, any other
                // value and null all give false.
                val isChecked =
                    when (subscription.state) {
                        "ACTIVE" -> {
                            true
                        }

                        "INACTIVE" -> {
                            false
                        }

                        "DELETED" -> {
                            false
                        }

                        else -> {
                            false
                        }
                    }
                // Date and time are parsed from the same departureDateTime string, so both hold
                // the same instant. The pattern expects milliseconds and a zone offset such as
                // +0200, and text it cannot parse throws ParseException, which getSubSolutions
                // catches.
                Solution(
                    solutionId = solutionId,
                    isChecked = isChecked,
                    sections =
                        listOf(
                            Solution.Section(
                                departureStationName = subscription.origin,
                                arrivalStationName = subscription.destination,
                                transportCode = subscription.transportCode,
                                date =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                        .parse(subscription.departureDateTime),
                                time =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                        .parse(subscription.departureDateTime),
                            ),
                        ),
                )
            }
    }

    // Subscriptions sharing a solution id form one solution, ordered by their index in it.
    fun buildSolution(subscriptions: List<Subscription>): List<Solution> {
        // The id and the checked state come from the first subscription in server order, before
        // sorting; the states of the other members are not read.
        val solutionId = subscriptions.first().solutionId
        val isChecked =
            when (subscriptions.first().state) {
                "ACTIVE" -> {
                    true
                }

                "INACTIVE" -> {
                    false
                }

                "DELETED" -> {
                    false
                }

                else -> {
                    false
                }
            }
        // The single-element list lets getSubSolutions flatMap this result the same way as the
        // null-id case.
        return listOf(
            Solution(
                solutionId = solutionId,
                isChecked = isChecked,
                sections =
                    subscriptions
                        .sortedBy { it.indexInSolution }
                        .map { subscription ->
                            Solution.Section(
                                departureStationName = subscription.origin,
                                arrivalStationName = subscription.destination,
                                transportCode = subscription.transportCode,
                                date =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                        .parse(subscription.departureDateTime),
                                time =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                        .parse(subscription.departureDateTime),
                            )
                        },
            ),
        )
    }

    /**
     * Builds the request shape from a journey: the train's transport code, and for each pass its
     * times as HH:mm:ss, its date as yyyyMMdd, its station code and name, day offsets, platform,
     * count and flags. A null passList stays null, and null times or dates become null fields.
     */
    fun TNJourney.toSubscriptionJourney(): SubscriptionJourney =
        SubscriptionJourney(
            train = SubscriptionTrain(this.train?.transportCode),
            passList =
                this.passList?.map { pass ->
                    SubscriptionPass(
                        arrTime = pass.arrivalTime?.let { SimpleDateFormat("HH:mm:ss").format(it) },
                        depTime = pass.departureTime?.let { SimpleDateFormat("HH:mm:ss").format(it) },
                        station =
                            SubscriptionStation(
                                stationId = pass.tnStation?.mirCode,
                                stationOriName = pass.tnStation?.name,
                            ),
                        type = pass.type,
                        journey = pass.isJourney,
                        cancelled = pass.isDeleted,
                        arrDayOffset = pass.arrivalDayOffset,
                        platform = pass.getPlatform(),
                        passCount = pass.passCount,
                        depDayOffset = pass.departureDayOffset,
                        date = pass.date?.let { SimpleDateFormat("yyyyMMdd").format(it) },
                    )
                },
        )
}
