/*
 * Builds the home screen's widget list in a fixed sequence. The controllers crowding widget is
 * only added when the app is the controllers app or the user is an employee.
 */
package it.dalrodor.app.adapter

import android.app.Application
import android.content.Context
import it.dalrodor.app.model.widget.homeControllersTrainCrowding.HomeControllersTrainCrowdingWidget
import it.dalrodor.app.model.widget.homebanner.HomeBannerWidget
import it.dalrodor.app.model.widget.homelines.HomeLinesWidget
import it.dalrodor.app.model.widget.homenews.HomeGeneralNewsWidget
import it.dalrodor.app.model.widget.homeonboarding.HomeOnBoardingWidget
import it.dalrodor.app.model.widget.homestation.HomeStationsWidget
import it.dalrodor.app.model.widget.hometapandgo.HomeBuyTapAndGoWidget
import it.dalrodor.app.model.widget.hometrains.HomeTrainsWidget
import it.dalrodor.app.utils.TNUtils

@Deprecated ("")
class HomeAdapter(
    ctx: Context,
    val application: Application
) : WidgetAdapter(ctx) {
    var position = 0

    // Each widget gets the current value of position and then position is incremented, except the
    // banner, which does not increment it. Without the controllers widget, the banner and buy
    // widgets both get 0, and news gets 5. With it, the banner and controllers widgets both get 0,
    // and news gets 6.
    init {
        // Banner Widget
        addWidget(HomeBannerWidget(position, context, "home"))

        if (TNUtils.isControllersApp || TNUtils.isEmployeeApp(context)) {
            // Controllers train crowding Widget
            addWidget(HomeControllersTrainCrowdingWidget(position++, context))
        }

        // Home Buy Ticket Widget
        addWidget(HomeBuyTapAndGoWidget(position++, context))

        // On Boarding Widget
        addWidget(HomeOnBoardingWidget(position++, context))

        // Train Widget
        addWidget(HomeTrainsWidget(position++, context))

        // Line Widget
        addWidget(HomeLinesWidget(position++, context))

        // Station Widget
        addWidget(HomeStationsWidget(position++, context, application))

        // News Widget
        addWidget(HomeGeneralNewsWidget(position++, context))
    }
}
