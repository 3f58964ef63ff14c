/*
 * Declares the app's dependency-injection graph as Dagger components nested in one holder class.
 * The empty module interfaces at the end link the tree: each names one subcomponent, and the
 * component that lists that module can hand out the child's builder. This gives SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child sees all bindings of its
 * ancestors but none of its siblings'. Each Android class is injected by the component that
 * implements its _GeneratedInjector interface, and view models are keyed on ActivityRetainedC but
 * built inside ViewModelC.
 */
package it.dalrodor.app.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import it.dalrodor.app.dataStore.di.RatingDataStoreModule;
import it.dalrodor.app.di.AppModule;
import it.dalrodor.app.di.RestInterfaceModule;
import it.dalrodor.app.service.StartupService_GeneratedInjector;
import it.dalrodor.app.ui.activity.ConfirmationActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.DiscoveryActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.ForegroundControlActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.MapActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.ProfileActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.RegistrationFullActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.SearchActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.SplashActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.StationSearchActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.TNLoginActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.TNLoginRegistrationFragment_GeneratedInjector;
import it.dalrodor.app.ui.activity.TNTrainDetailActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.ThankYouActivity_GeneratedInjector;
import it.dalrodor.app.ui.activity.TutorialActivity_GeneratedInjector;
import it.dalrodor.app.ui.buy.BuyActivity_GeneratedInjector;
import it.dalrodor.app.ui.buy.BuyFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.BuyProductFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.BuyProductFromToFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog_GeneratedInjector;
import it.dalrodor.app.ui.buy.dialogs.PassViasDialog_GeneratedInjector;
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.SolutionQuickDetails_GeneratedInjector;
import it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.ivol.fragment.PassengerInfoFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.PassChoiceFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.PassListFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity_GeneratedInjector;
import it.dalrodor.app.ui.buy.pass.SupportSelectionFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.BuyTicketFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.HafasSolutionTrainsDetailFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.SolutionsListFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailMapFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailStopsFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.SolutionDetailDetailsFragment_GeneratedInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment_GeneratedInjector;
import it.dalrodor.app.ui.changeDate.ChangeDateSolutionsListFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragment.TNLoginAzureFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragment.TNLoginFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel_HiltModules;
import it.dalrodor.app.ui.fragments.RatingFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragments.TNRegistrationFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragments.TNStationSearchDistanceFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragments.TNStationSearchFavouritedFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragments.search.SearchStationFragment_GeneratedInjector;
import it.dalrodor.app.ui.fragments.solution.TNTripSolutionDetailDetailFragment_GeneratedInjector;
import it.dalrodor.app.ui.home.NewHomeActivity_GeneratedInjector;
import it.dalrodor.app.ui.home.NewHomeFragment_GeneratedInjector;
import it.dalrodor.app.ui.invoice.views.InvoicingDataFragment_GeneratedInjector;
import it.dalrodor.app.ui.onboarding.BackgroundLocationPermissionFragment_GeneratedInjector;
import it.dalrodor.app.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingBottomSheetFragment_GeneratedInjector;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity_GeneratedInjector;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment_GeneratedInjector;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment_GeneratedInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity_GeneratedInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity_GeneratedInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.di.PaymentGatewayManagerModule;
import it.dalrodor.app.ui.profile.informative.InformativeActivity_GeneratedInjector;
import it.dalrodor.app.ui.profile.informative.InformativeFragment_GeneratedInjector;
import it.dalrodor.app.ui.profile.informative.InformativeSubFragment_GeneratedInjector;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity_GeneratedInjector;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsFragment_GeneratedInjector;
import it.dalrodor.app.ui.profile.notifications.NotificationsSolutionSearchFragment_GeneratedInjector;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity_GeneratedInjector;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment_GeneratedInjector;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryOrderDetail_GeneratedInjector;
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity_GeneratedInjector;
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.MyTripsActivity_GeneratedInjector;
import it.dalrodor.app.ui.tickets.TapAndGoTicketDetailsActivity_GeneratedInjector;
import it.dalrodor.app.ui.tickets.TicketsListViewModel_HiltModules;
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.fragments.MyTripsFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.fragments.PassesFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.fragments.TapAndGoTicketDetailsFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment_GeneratedInjector;
import it.dalrodor.app.ui.tickets.fragments.TravelTitleDetailsActivity_GeneratedInjector;
import it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel_HiltModules;
import it.dalrodor.app.viewmodel.CarnetViewModelLegacy_HiltModules;
import it.dalrodor.app.viewmodel.PassViewModelLegacy_HiltModules;
import it.dalrodor.app.viewmodel.ProfileViewModel_HiltModules;
import it.lanrotor.addPassCard.activity.AddPassCardActivity_GeneratedInjector;
import it.lanrotor.addPassCard.layout.UserCardInsertionFragment_GeneratedInjector;
import it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel_HiltModules;
import it.lanrotor.aep.di.AepModule;
import it.lanrotor.analytics.di.AnalyticsModule;
import it.lanrotor.authentication.di.AuthenticationModule;
import it.lanrotor.authentication.di.AuthenticationProvideModule;
import it.lanrotor.buyUserCard.activity.PhonePassPurchaseActivity_GeneratedInjector;
import it.lanrotor.buyUserCard.di.BuyUserCardModule;
import it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel_HiltModules;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel_HiltModules;
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel_HiltModules;
import it.lanrotor.cardPassRepositoryAndService.di.CardPassRepositoryRestInterfaceModule;
import it.lanrotor.cardPassRepositoryAndService.di.CardPassRepositoryServiceModule;
import it.lanrotor.cardPassRepositoryAndService.di.CardServiceModule;
import it.lanrotor.cardPassRepositoryAndService.di.VirtualDeviceModule;
import it.lanrotor.carnetServiceRepository.di.CarnetModule;
import it.lanrotor.carnetServiceRepository.di.CarnetRepositoryInterfaceModule;
import it.lanrotor.catalogue.di.CatalogueModule;
import it.lanrotor.catalogue.di.CatalogueRestInterfaces;
import it.lanrotor.core.di.BindModule;
import it.lanrotor.core.di.CoreModule;
import it.lanrotor.core.di.SingletonBindModule;
import it.lanrotor.invoice_form.di.InvoiceModule;
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel_HiltModules;
import it.lanrotor.login_registration.activities.RegistrationUpgradeActivity_GeneratedInjector;
import it.lanrotor.login_registration.di.LoginRegistrationModule;
import it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel_HiltModules;
import it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel_HiltModules;
import it.lanrotor.onboarding.di.OnboardingModule;
import it.lanrotor.onboarding.fragments.OnboardingFragment_GeneratedInjector;
import it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel_HiltModules;
import it.lanrotor.orderSummary.di.OrderSummaryModule;
import it.lanrotor.orderSummary.di.OrderSummaryModuleDatastore;
import it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel_HiltModules;
import it.lanrotor.orderhistory.di.OrderHistoryModule;
import it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel_HiltModules;
import it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel_HiltModules;
import it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel_HiltModules;
import it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel_HiltModules;
import it.lanrotor.passCardList.activity.CardsWithPassesActivity_GeneratedInjector;
import it.lanrotor.passCardList.activity.PassCardsListActivity_GeneratedInjector;
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity_GeneratedInjector;
import it.lanrotor.passCardList.viewModels.CardsListViewModel_HiltModules;
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel_HiltModules;
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel_HiltModules;
import it.lanrotor.repository.RepositoryManagerModule;
import it.lanrotor.repository.di.AuthenticationServicePreferencesModule;
import it.lanrotor.repository.di.RepositoryModule;
import it.lanrotor.repository.di.RepositoryModuleBinds;
import it.lanrotor.services.di.ServiceModule;
import it.lanrotor.sso.di.SSOModule;
import it.lanrotor.sso.di.SSOModuleRestInterface;
import it.lanrotor.stations_list.di.StationsListModule;
import it.lanrotor.stations_list.di.StationsListModuleDatastore;
import it.lanrotor.stations_list.viewmodels.StationsListViewModel_HiltModules;
import it.lanrotor.stations_service_repository.di.StationsServiceRepositoryModule;
import it.lanrotor.stibm.DoubleStepBarView_GeneratedInjector;
import it.lanrotor.stibm.StibmInfoFragment_GeneratedInjector;
import it.lanrotor.stibm.StibmInfoPageFragment_GeneratedInjector;
import it.lanrotor.stibm.StibmMap_GeneratedInjector;
import it.lanrotor.stibm.ZoneLayoutView_GeneratedInjector;
import it.lanrotor.stibm.activties.StibmInfoPageActivity_GeneratedInjector;
import it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel_HiltModules;
import it.lanrotor.thank_you_page.di.ThankYouPageModule;
import it.lanrotor.thank_you_page.di.ThankYouPageProvideModule;
import it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel_HiltModules;
import it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel_HiltModules;
import it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel_HiltModules;
import it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel_HiltModules;
import it.lanrotor.ticket_service_repository.di.TicketServiceRepositoryModule;
import it.lanrotor.travel_title_digitalization.activities.TravelTitleDigitalizationActivity_GeneratedInjector;
import it.lanrotor.travel_title_digitalization.di.TravelTitleDigitalizationModule;
import it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel_HiltModules;
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel_HiltModules;
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel_HiltModules;
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel_HiltModules;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Holds no state or behaviour of its own and serves only as a namespace; Dagger reads the
 * annotations on the nested types. The parent-child links in the modules and subcomponents arrays
 * all point at sibling nested types in this class. Renaming or removing one nested component or
 * module therefore means updating every array here that names it, or the graph no longer compiles.
 */
public final class TNApplication_HiltComponents {
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * One instance per fragment, built through the FragmentComponentBuilderEntryPoint that ActivityC
   * exposes, so each fragment resolves dependencies against its host activity's ActivityC. Each
   * _GeneratedInjector in the implements list adds the members-injection method for one fragment
   * or dialog class; a class absent from the list cannot be injected through this component. Two
   * classes share the simple name SolutionDetailMapFragment and two share
   * SolutionDetailStopsFragment, so the ones from ui.fragments.solution are written fully
   * qualified. DefaultViewModelFactories.FragmentEntryPoint supplies the factory fragments use to
   * obtain view models.
   */
  @Subcomponent(
      modules = FragmentModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, TNLoginRegistrationFragment_GeneratedInjector, BuyFragment_GeneratedInjector, BuyProductFragment_GeneratedInjector, BuyProductFromToFragment_GeneratedInjector, BuyCarnetDetailFragment_GeneratedInjector, PassNoCompatibleCardsDialog_GeneratedInjector, PassViasDialog_GeneratedInjector, SolutionQuickDetails_GeneratedInjector, BuyIvolTicketFragment_GeneratedInjector, PassengerInfoFragment_GeneratedInjector, BuyPassDetailFragment_GeneratedInjector, PassChoiceFragment_GeneratedInjector, PassListFragment_GeneratedInjector, PassOrderSummaryFragment_GeneratedInjector, SupportSelectionFragment_GeneratedInjector, BuyMpxFragment_GeneratedInjector, BuyTicketFragment_GeneratedInjector, HafasSolutionTrainsDetailFragment_GeneratedInjector, OrderSummaryFragment_GeneratedInjector, SolutionsListFragment_GeneratedInjector, SolutionDetailMapFragment_GeneratedInjector, SolutionDetailNewsFragment_GeneratedInjector, SolutionDetailStopsFragment_GeneratedInjector, SolutionDetailDetailsFragment_GeneratedInjector, SolutionDetailFragment_GeneratedInjector, ChangeDateSolutionsListFragment_GeneratedInjector, TNLoginAzureFragment_GeneratedInjector, TNLoginFragment_GeneratedInjector, RatingFragment_GeneratedInjector, TNRegistrationFragment_GeneratedInjector, TNStationSearchDistanceFragment_GeneratedInjector, TNStationSearchFavouritedFragment_GeneratedInjector, SearchStationFragment_GeneratedInjector, it.dalrodor.app.ui.fragments.solution.SolutionDetailMapFragment_GeneratedInjector, it.dalrodor.app.ui.fragments.solution.SolutionDetailStopsFragment_GeneratedInjector, TNTripSolutionDetailDetailFragment_GeneratedInjector, NewHomeFragment_GeneratedInjector, InvoicingDataFragment_GeneratedInjector, BackgroundLocationPermissionFragment_GeneratedInjector, CrowdingBottomSheetFragment_GeneratedInjector, CrowdingStatusConfirmFragment_GeneratedInjector, CrowdingStatusTrainPositionFragment_GeneratedInjector, InformativeFragment_GeneratedInjector, InformativeSubFragment_GeneratedInjector, NotificationsSettingsFragment_GeneratedInjector, NotificationsSolutionSearchFragment_GeneratedInjector, OrdersHistoryFragment_GeneratedInjector, OrdersHistoryOrderDetail_GeneratedInjector, QrCodeTicketDetailsFragment_GeneratedInjector, CarnetsFragment_GeneratedInjector, MyTripsFragment_GeneratedInjector, PassesFragment_GeneratedInjector, TapAndGoTicketDetailsFragment_GeneratedInjector, TicketsFragment_GeneratedInjector, UserCardInsertionFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector, StibmInfoFragment_GeneratedInjector, StibmInfoPageFragment_GeneratedInjector, StibmMap_GeneratedInjector {
  }

  /**
   * Child of ActivityC, reached through ViewCBuilderModule, one instance per injected view.
   * DoubleStepBarView and ZoneLayoutView are injected here, so they see activity,
   * activity-retained and singleton bindings but nothing bound in FragmentC, even when the view
   * sits inside a fragment. Giving either view fragment-level bindings would mean moving its
   * injector interface from this class to ViewWithFragmentC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent, DoubleStepBarView_GeneratedInjector, ZoneLayoutView_GeneratedInjector {
  }

  @Subcomponent(
      modules = {
          BindModule.class,
          COPSummaryViewModel_HiltModules.BindsModule.class,
          CardPassRepositoryServiceModule.class,
          CardsListViewModel_HiltModules.BindsModule.class,
          CardsWithPassesViewModel_HiltModules.BindsModule.class,
          CarnetViewModelLegacy_HiltModules.BindsModule.class,
          CarnetViewModel_HiltModules.BindsModule.class,
          ContractsListViewModel_HiltModules.BindsModule.class,
          ErrorPageViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InvoiceFormViewModel_HiltModules.BindsModule.class,
          LoadingPageViewModel_HiltModules.BindsModule.class,
          LoginRegistrationViewModel_HiltModules.BindsModule.class,
          OnboardingPagerViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderHistoryViewModel_HiltModules.BindsModule.class,
          PassUserCardInsertionViewModel_HiltModules.BindsModule.class,
          PassViewModelLegacy_HiltModules.BindsModule.class,
          PdfViewerViewModel_HiltModules.BindsModule.class,
          PhonePassWithPassesViewModel_HiltModules.BindsModule.class,
          PhysicalUserCardDescriptionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PurchaseFlowThankYouPageViewModel_HiltModules.BindsModule.class,
          RegistrationUpgradeViewModel_HiltModules.BindsModule.class,
          ShippingAddressViewModel_HiltModules.BindsModule.class,
          StationsListViewModel_HiltModules.BindsModule.class,
          SupportSelectorViewModel_HiltModules.BindsModule.class,
          TNLoginRegistrationViewModel_HiltModules.BindsModule.class,
          ThankYouPageViewModel_HiltModules.BindsModule.class,
          TicketsListViewModel_HiltModules.BindsModule.class,
          TiloInputFormViewModel_HiltModules.BindsModule.class,
          TravelTitleDetailViewModel_HiltModules.BindsModule.class,
          TravelTitleDigitalizationInputFormViewModel_HiltModules.BindsModule.class,
          UnpaidOrdersSummaryViewModel_HiltModules.BindsModule.class,
          UserCardPhotoSelectionViewModel_HiltModules.BindsModule.class,
          UserCardSummaryViewModel_HiltModules.BindsModule.class,
          UserDataInputFormViewModel_HiltModules.BindsModule.class,
          VirtualUserCardDescriptionViewModel_HiltModules.BindsModule.class,
          VirtualUserCardPhotoSelectionViewModel_HiltModules.BindsModule.class,
          VirtualUserCardSummaryViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * One instance per activity, built through the ActivityComponentBuilderEntryPoint on
   * ActivityRetainedC. An activity recreated after a configuration change therefore gets a new
   * ActivityC under the same retained parent. Its modules bind the activity itself, the default
   * view-model factory and the builders for FragmentC and ViewC, so fragments and views are only
   * injectable inside an injected activity. The entry points let an activity look up the
   * view-model factory, the ViewModelC builder and the key set below. Each _GeneratedInjector adds
   * an inject method for one activity class.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ConfirmationActivity_GeneratedInjector, DiscoveryActivity_GeneratedInjector, ForegroundControlActivity_GeneratedInjector, MapActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, RegistrationFullActivity_GeneratedInjector, SearchActivity_GeneratedInjector, SplashActivity_GeneratedInjector, StationSearchActivity_GeneratedInjector, TNLoginActivity_GeneratedInjector, TNTrainDetailActivity_GeneratedInjector, ThankYouActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, BuyActivity_GeneratedInjector, PassRenewalOrderSummaryActivity_GeneratedInjector, BuyTicketActivity_GeneratedInjector, NewHomeActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, CrowdingMonitoringActivity_GeneratedInjector, GestpayActivity_GeneratedInjector, SagaPaymentMethodsActivity_GeneratedInjector, InformativeActivity_GeneratedInjector, NotificationsSettingsActivity_GeneratedInjector, OrdersHistoryActivity_GeneratedInjector, QrCodeTicketDetailsActivity_GeneratedInjector, MyTripsActivity_GeneratedInjector, TapAndGoTicketDetailsActivity_GeneratedInjector, TravelTitleDetailsActivity_GeneratedInjector, AddPassCardActivity_GeneratedInjector, PhonePassPurchaseActivity_GeneratedInjector, RegistrationUpgradeActivity_GeneratedInjector, CardsWithPassesActivity_GeneratedInjector, PassCardsListActivity_GeneratedInjector, PhonePassWithPassesActivity_GeneratedInjector, StibmInfoPageActivity_GeneratedInjector, TravelTitleDigitalizationActivity_GeneratedInjector {
    // The builder binding comes from ViewModelModule on the parent ActivityRetainedC, which names
    // ViewModelC as a subcomponent; a child component may request any builder its parent provides.
    // A component built from it belongs to one view model, since @ViewModelScoped instances live
    // exactly as long as that component.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // The @HiltViewModelMap.KeySet qualifier selects the keys that the KeyModule entries on
    // ActivityRetainedC contribute (view model class -> true).
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();
  }

  @Subcomponent(
      modules = {
          COPSummaryViewModel_HiltModules.KeyModule.class,
          CardsListViewModel_HiltModules.KeyModule.class,
          CardsWithPassesViewModel_HiltModules.KeyModule.class,
          CarnetViewModelLegacy_HiltModules.KeyModule.class,
          CarnetViewModel_HiltModules.KeyModule.class,
          ContractsListViewModel_HiltModules.KeyModule.class,
          ErrorPageViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InvoiceFormViewModel_HiltModules.KeyModule.class,
          LoadingPageViewModel_HiltModules.KeyModule.class,
          LoginRegistrationViewModel_HiltModules.KeyModule.class,
          OnboardingPagerViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderHistoryViewModel_HiltModules.KeyModule.class,
          PassUserCardInsertionViewModel_HiltModules.KeyModule.class,
          PassViewModelLegacy_HiltModules.KeyModule.class,
          PdfViewerViewModel_HiltModules.KeyModule.class,
          PhonePassWithPassesViewModel_HiltModules.KeyModule.class,
          PhysicalUserCardDescriptionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PurchaseFlowThankYouPageViewModel_HiltModules.KeyModule.class,
          RegistrationUpgradeViewModel_HiltModules.KeyModule.class,
          ShippingAddressViewModel_HiltModules.KeyModule.class,
          StationsListViewModel_HiltModules.KeyModule.class,
          SupportSelectorViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelModule.class,
          TNLoginRegistrationViewModel_HiltModules.KeyModule.class,
          ThankYouPageViewModel_HiltModules.KeyModule.class,
          TicketsListViewModel_HiltModules.KeyModule.class,
          TiloInputFormViewModel_HiltModules.KeyModule.class,
          TravelTitleDetailViewModel_HiltModules.KeyModule.class,
          TravelTitleDigitalizationInputFormViewModel_HiltModules.KeyModule.class,
          UnpaidOrdersSummaryViewModel_HiltModules.KeyModule.class,
          UserCardPhotoSelectionViewModel_HiltModules.KeyModule.class,
          UserCardSummaryViewModel_HiltModules.KeyModule.class,
          UserDataInputFormViewModel_HiltModules.KeyModule.class,
          VirtualUserCardDescriptionViewModel_HiltModules.KeyModule.class,
          VirtualUserCardPhotoSelectionViewModel_HiltModules.KeyModule.class,
          VirtualUserCardSummaryViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, StartupService_GeneratedInjector {
  }

  @Component(
      modules = {
          AepModule.class,
          AnalyticsModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          AuthenticationModule.class,
          AuthenticationProvideModule.class,
          AuthenticationServicePreferencesModule.class,
          BuyUserCardModule.class,
          CardPassRepositoryRestInterfaceModule.class,
          CardServiceModule.class,
          CarnetModule.class,
          CarnetRepositoryInterfaceModule.class,
          CatalogueModule.class,
          CatalogueRestInterfaces.class,
          CoreModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InvoiceModule.class,
          LoginRegistrationModule.class,
          OnboardingModule.class,
          OrderHistoryModule.class,
          OrderSummaryModule.class,
          OrderSummaryModuleDatastore.class,
          PaymentGatewayManagerModule.class,
          RatingDataStoreModule.class,
          RepositoryManagerModule.class,
          RepositoryModule.class,
          RepositoryModuleBinds.class,
          RestInterfaceModule.class,
          it.lanrotor.orderhistory.di.RestInterfaceModule.class,
          it.lanrotor.repository.di.RestInterfaceModule.class,
          it.lanrotor.stations_service_repository.di.RestInterfaceModule.class,
          it.lanrotor.travel_title_digitalization.di.RestInterfaceModule.class,
          SSOModule.class,
          SSOModuleRestInterface.class,
          ServiceModule.class,
          SingletonBindModule.class,
          StationsListModule.class,
          StationsListModuleDatastore.class,
          it.lanrotor.travel_title_digitalization.di.StationsListModuleDatastore.class,
          StationsServiceRepositoryModule.class,
          ActivityRetainedModule.class,
          ServiceComponentModule.class,
          ThankYouPageModule.class,
          ThankYouPageProvideModule.class,
          TicketServiceRepositoryModule.class,
          TravelTitleDigitalizationModule.class,
          VirtualDeviceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, TNApplication_GeneratedInjector {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
  }

  /**
   * Listed by ActivityC, making FragmentC its child; ActivityC then exposes the FragmentC builder
   * through FragmentComponentBuilderEntryPoint. Taking this module out of ActivityC's list leaves
   * that builder with no binding, and the graph fails to compile.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface ActivityModule {
  }

  /**
   * Listed by ActivityC, making ViewC its child and giving the ViewComponentBuilderEntryPoint on
   * ActivityC a builder to return. Views built this way share the activity's bindings but never a
   * fragment's.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Listed on ActivityRetainedC rather than ActivityC, so ViewModelC is a sibling of ActivityC,
   * not its child. ActivityC can still return the builder because a child sees its parent's
   * bindings. View models therefore hold no activity-scoped objects and can outlive activity
   * recreation.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
  }

  /**
   * Listed by ActivityRetainedC, making ActivityC its child and backing the
   * ActivityComponentBuilderEntryPoint. One retained component may build several ActivityC
   * instances in turn as the same logical activity is recreated.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Listed by SingletonC, making ActivityRetainedC its child; the builder it makes available is
   * exposed through the ActivityRetainedComponentBuilderEntryPoint on SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedModule {
  }

  /**
   * Listed by SingletonC, making ServiceC its direct child and backing
   * ServiceComponentBuilderEntryPoint. Because services hang straight off the root, they never see
   * activity-retained, activity or view-model bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceComponentModule {
  }
}
