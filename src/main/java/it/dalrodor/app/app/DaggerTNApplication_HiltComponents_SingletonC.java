/*
 * Wires the app's object graph with Dagger and Hilt. SingletonComponentImpl creates and caches
 * app-wide services, repositories, REST interfaces and data stores. Child components for services,
 * retained activities, activities, fragments, views and view models read those cached fields to
 * fill constructor arguments and injected fields. In each Impl class, a SwitchingProvider maps an
 * int id to one constructor or factory call. A DoubleCheck wrapper keeps the first result, so
 * cached ids yield one shared object, while helper methods and inline `new` calls build a fresh
 * object each time. Builders form a chain from Builder to the singleton, then to retained and
 * service builders, then to activity, fragment, view and view model builders.
 */
package it.dalrodor.app.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import it.dalrodor.app.dataStore.RatingPreferences;
import it.dalrodor.app.di.RestInterfaceModule;
import it.dalrodor.app.di.RestInterfaceModule_ProvideGartetroRestInterfaceFactory;
import it.dalrodor.app.gartetro.repository.IGartetroRepository;
import it.dalrodor.app.gartetro.repository.GartetroRepository;
import it.dalrodor.app.gartetro.repository.GartetroRestInterface;
import it.dalrodor.app.gartetro.service.IGartetroService;
import it.dalrodor.app.gartetro.service.IGartetroSubjectIdDataStore;
import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore;
import it.dalrodor.app.gartetro.service.GartetroService;
import it.dalrodor.app.gartetro.service.GartetroSubjectIdSubjectIdDataStore;
import it.dalrodor.app.gartetro.service.GartetroSyncMadeDataStore;
import it.dalrodor.app.repository.ProfileRepository;
import it.dalrodor.app.repository.interfaces.IProfileRepository;
import it.dalrodor.app.service.StartupService;
import it.dalrodor.app.service.StartupService_MembersInjector;
import it.dalrodor.app.ui.activity.ConfirmationActivity;
import it.dalrodor.app.ui.activity.ConfirmationActivity_MembersInjector;
import it.dalrodor.app.ui.activity.DiscoveryActivity;
import it.dalrodor.app.ui.activity.DiscoveryActivity_MembersInjector;
import it.dalrodor.app.ui.activity.ForegroundControlActivity;
import it.dalrodor.app.ui.activity.ForegroundControlActivity_MembersInjector;
import it.dalrodor.app.ui.activity.MapActivity;
import it.dalrodor.app.ui.activity.ProfileActivity;
import it.dalrodor.app.ui.activity.ProfileActivity_MembersInjector;
import it.dalrodor.app.ui.activity.RegistrationFullActivity;
import it.dalrodor.app.ui.activity.RegistrationFullActivity_MembersInjector;
import it.dalrodor.app.ui.activity.SearchActivity;
import it.dalrodor.app.ui.activity.SplashActivity;
import it.dalrodor.app.ui.activity.SplashActivity_MembersInjector;
import it.dalrodor.app.ui.activity.StationSearchActivity;
import it.dalrodor.app.ui.activity.StationSearchActivity_MembersInjector;
import it.dalrodor.app.ui.activity.TNLoginActivity;
import it.dalrodor.app.ui.activity.TNLoginActivity_MembersInjector;
import it.dalrodor.app.ui.activity.TNLoginRegistrationFragment;
import it.dalrodor.app.ui.activity.TNTrainDetailActivity;
import it.dalrodor.app.ui.activity.ThankYouActivity;
import it.dalrodor.app.ui.activity.TutorialActivity;
import it.dalrodor.app.ui.activity.TutorialActivity_MembersInjector;
import it.dalrodor.app.ui.buy.BuyActivity;
import it.dalrodor.app.ui.buy.BuyActivity_MembersInjector;
import it.dalrodor.app.ui.buy.BuyFragment;
import it.dalrodor.app.ui.buy.BuyFragment_MembersInjector;
import it.dalrodor.app.ui.buy.BuyProductFragment;
import it.dalrodor.app.ui.buy.BuyProductFragment_MembersInjector;
import it.dalrodor.app.ui.buy.BuyProductFromToFragment;
import it.dalrodor.app.ui.buy.BuyProductFromToFragment_MembersInjector;
import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragment;
import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragment_MembersInjector;
import it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog;
import it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog_MembersInjector;
import it.dalrodor.app.ui.buy.dialogs.PassViasDialog;
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.SolutionQuickDetails;
import it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment;
import it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment_MembersInjector;
import it.dalrodor.app.ui.buy.ivol.fragment.PassengerInfoFragment;
import it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment;
import it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment_MembersInjector;
import it.dalrodor.app.ui.buy.pass.PassChoiceFragment;
import it.dalrodor.app.ui.buy.pass.PassChoiceFragment_MembersInjector;
import it.dalrodor.app.ui.buy.pass.PassListFragment;
import it.dalrodor.app.ui.buy.pass.PassListFragment_MembersInjector;
import it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment;
import it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment_MembersInjector;
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity;
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity_MembersInjector;
import it.dalrodor.app.ui.buy.pass.SupportSelectionFragment;
import it.dalrodor.app.ui.buy.pass.SupportSelectionFragment_MembersInjector;
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment;
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity;
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.BuyTicketFragment;
import it.dalrodor.app.ui.buy.tickets.BuyTicketFragment_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.HafasSolutionTrainsDetailFragment;
import it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment;
import it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.SolutionsListFragment;
import it.dalrodor.app.ui.buy.tickets.SolutionsListFragment_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailMapFragment;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment_MembersInjector;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailStopsFragment;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.SolutionDetailDetailsFragment;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment;
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment_MembersInjector;
import it.dalrodor.app.ui.changeDate.ChangeDateSolutionsListFragment;
import it.dalrodor.app.ui.changeDate.ChangeDateSolutionsListFragment_MembersInjector;
import it.dalrodor.app.ui.fragment.TNLoginAzureFragment;
import it.dalrodor.app.ui.fragment.TNLoginAzureFragment_MembersInjector;
import it.dalrodor.app.ui.fragment.TNLoginFragment;
import it.dalrodor.app.ui.fragment.TNLoginFragment_MembersInjector;
import it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel;
import it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import it.dalrodor.app.ui.fragments.RatingFragment;
import it.dalrodor.app.ui.fragments.RatingFragment_MembersInjector;
import it.dalrodor.app.ui.fragments.TNRegistrationFragment;
import it.dalrodor.app.ui.fragments.TNStationSearchDistanceFragment;
import it.dalrodor.app.ui.fragments.TNStationSearchFavouritedFragment;
import it.dalrodor.app.ui.fragments.search.SearchStationFragment;
import it.dalrodor.app.ui.fragments.search.SearchStationFragment_MembersInjector;
import it.dalrodor.app.ui.fragments.solution.TNTripSolutionDetailDetailFragment;
import it.dalrodor.app.ui.home.NewHomeActivity;
import it.dalrodor.app.ui.home.NewHomeActivity_MembersInjector;
import it.dalrodor.app.ui.home.NewHomeFragment;
import it.dalrodor.app.ui.home.NewHomeFragment_MembersInjector;
import it.dalrodor.app.ui.invoice.views.InvoicingDataFragment;
import it.dalrodor.app.ui.invoice.views.InvoicingDataFragment_MembersInjector;
import it.dalrodor.app.ui.onboarding.BackgroundLocationPermissionFragment;
import it.dalrodor.app.ui.onboarding.BackgroundLocationPermissionFragment_MembersInjector;
import it.dalrodor.app.ui.onboarding.OnBoardingActivity;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingBottomSheetFragment;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment_MembersInjector;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment;
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment_MembersInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity;
import it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity_MembersInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity;
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity_MembersInjector;
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService;
import it.dalrodor.app.ui.profile.informative.InformativeActivity;
import it.dalrodor.app.ui.profile.informative.InformativeFragment;
import it.dalrodor.app.ui.profile.informative.InformativeSubFragment;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsFragment;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsFragment_MembersInjector;
import it.dalrodor.app.ui.profile.notifications.NotificationsSolutionSearchFragment;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment_MembersInjector;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryOrderDetail;
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryOrderDetail_MembersInjector;
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity;
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsFragment;
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsFragment_MembersInjector;
import it.dalrodor.app.ui.tickets.MyTripsActivity;
import it.dalrodor.app.ui.tickets.MyTripsActivity_MembersInjector;
import it.dalrodor.app.ui.tickets.TapAndGoTicketDetailsActivity;
import it.dalrodor.app.ui.tickets.TicketsListViewModel;
import it.dalrodor.app.ui.tickets.TicketsListViewModel_HiltModules_KeyModule_ProvideFactory;
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment;
import it.dalrodor.app.ui.tickets.fragments.MyTripsFragment;
import it.dalrodor.app.ui.tickets.fragments.MyTripsFragment_MembersInjector;
import it.dalrodor.app.ui.tickets.fragments.PassesFragment;
import it.dalrodor.app.ui.tickets.fragments.PassesFragment_MembersInjector;
import it.dalrodor.app.ui.tickets.fragments.TapAndGoTicketDetailsFragment;
import it.dalrodor.app.ui.tickets.fragments.TapAndGoTicketDetailsFragment_MembersInjector;
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment;
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment_MembersInjector;
import it.dalrodor.app.ui.tickets.fragments.TravelTitleDetailsActivity;
import it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel;
import it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel_HiltModules_KeyModule_ProvideFactory;
import it.dalrodor.app.viewmodel.CarnetViewModelLegacy;
import it.dalrodor.app.viewmodel.CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory;
import it.dalrodor.app.viewmodel.PassViewModelLegacy;
import it.dalrodor.app.viewmodel.PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory;
import it.dalrodor.app.viewmodel.ProfileViewModel;
import it.dalrodor.app.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.addPassCard.activity.AddPassCardActivity;
import it.lanrotor.addPassCard.layout.UserCardInsertionFragment;
import it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel;
import it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.aep.repositories.AEP;
import it.lanrotor.aep.repositories.IDematerializedSubscription;
import it.lanrotor.aep.services.AEPService;
import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.analytics.Analytics;
import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.StoredMiaAuthenticationTokens;
import it.lanrotor.authentication.di.AuthenticationProvideModule;
import it.lanrotor.authentication.di.AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory;
import it.lanrotor.authentication.di.AuthenticationProvideModule_ProvideProtoDataStoreFactory;
import it.lanrotor.authentication.repositories.AuthenticationRepository;
import it.lanrotor.authentication.repositories.IAuthenticationRepository;
import it.lanrotor.authentication.repositories.datastore.IMiaAuthenticationTokens;
import it.lanrotor.authentication.repositories.datastore.MiaAuthenticationTokensLocalStore;
import it.lanrotor.authentication.repositories.network.AuthenticationRestInterface;
import it.lanrotor.authentication.services.AuthenticationService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.buyUserCard.activity.PhonePassPurchaseActivity;
import it.lanrotor.buyUserCard.service.addressValidation.AddressValidationService;
import it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService;
import it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel;
import it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel;
import it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel;
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel;
import it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel;
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.cardPassRepositoryAndService.di.CardPassRepositoryRestInterfaceModule;
import it.lanrotor.cardPassRepositoryAndService.di.CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory;
import it.lanrotor.cardPassRepositoryAndService.repository.dataStore.CardPreferences;
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService;
import it.lanrotor.cardPassRepositoryAndService.services.passService.PassService;
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository;
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.VirtualDevicesRepository;
import it.lanrotor.carnetServiceRepository.di.CarnetRepositoryInterfaceModule;
import it.lanrotor.carnetServiceRepository.di.CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory;
import it.lanrotor.carnetServiceRepository.repository.CarnetRepository;
import it.lanrotor.carnetServiceRepository.repository.CarnetRestInterface;
import it.lanrotor.carnetServiceRepository.repository.ICarnetRepository;
import it.lanrotor.carnetServiceRepository.service.CarnetService;
import it.lanrotor.carnetServiceRepository.service.ICarnetService;
import it.lanrotor.catalogue.di.CatalogueRestInterfaces;
import it.lanrotor.catalogue.di.CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory;
import it.lanrotor.catalogue.repositories.CatalogueRepository;
import it.lanrotor.catalogue.repositories.CatalogueRestInterface;
import it.lanrotor.catalogue.repositories.ICatalogueRepository;
import it.lanrotor.catalogue.services.CatalogueService;
import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.core.di.CoreModule;
import it.lanrotor.core.di.CoreModule_ProvideBeStringFactory;
import it.lanrotor.core.di.CoreModule_ProvideDeviceTokenFactory;
import it.lanrotor.core.di.CoreModule_ProvideGartetroRetrofitClientFactory;
import it.lanrotor.core.di.CoreModule_ProvideMiaRetrofitClientFactory;
import it.lanrotor.core.di.CoreModule_ProvideVersionNameFactory;
import it.lanrotor.core.downloadService.DownloadService;
import it.lanrotor.core.downloadService.IDownloadService;
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel;
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.invoice_form.services.InvoiceService;
import it.lanrotor.login_registration.activities.RegistrationUpgradeActivity;
import it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel;
import it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel;
import it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.onboarding.OnboardingWorkerFactory;
import it.lanrotor.onboarding.fragments.OnboardingFragment;
import it.lanrotor.onboarding.services.IOnboardingService;
import it.lanrotor.onboarding.services.OnboardingService;
import it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel;
import it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.orderSummary.CopSummaryState;
import it.lanrotor.orderSummary.di.OrderSummaryModuleDatastore;
import it.lanrotor.orderSummary.di.OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory;
import it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel;
import it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.orderSummary.repository.datastore.COPSummaryStateRepository;
import it.lanrotor.orderhistory.di.RestInterfaceModule_ProvideProfileRestInterfaceFactory;
import it.lanrotor.orderhistory.repositories.IOrderHistoryRepository;
import it.lanrotor.orderhistory.repositories.OrderHistoryRepository;
import it.lanrotor.orderhistory.repositories.OrderHistoryRestInterface;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.orderhistory.services.OrderHistoryService;
import it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel;
import it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel;
import it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel;
import it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel;
import it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.passCardList.activity.CardsWithPassesActivity;
import it.lanrotor.passCardList.activity.PassCardsListActivity;
import it.lanrotor.passCardList.activity.PassCardsListActivity_MembersInjector;
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity;
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity_MembersInjector;
import it.lanrotor.passCardList.viewModels.CardsListViewModel;
import it.lanrotor.passCardList.viewModels.CardsListViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel;
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel;
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.repository.AppDatabase;
import it.lanrotor.repository.IRepositoryManager;
import it.lanrotor.repository.RepositoryManager;
import it.lanrotor.repository.ServiceManager;
import it.lanrotor.repository.di.RepositoryModule;
import it.lanrotor.repository.di.RepositoryModule_ProvideAppDatabaseFactory;
import it.lanrotor.repository.di.RepositoryModule_ProvideFeatureFlagServiceFactory;
import it.lanrotor.repository.di.RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory;
import it.lanrotor.repository.di.RepositoryModule_ProvideOnboardingRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvideCardRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvidePlaceRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory;
import it.lanrotor.repository.di.RestInterfaceModule_ProvideTicketRestInterfaceFactory;
import it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface;
import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository;
import it.lanrotor.repository.repositories.card.CardRepository;
import it.lanrotor.repository.repositories.card.CardRestInterface;
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface;
import it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository;
import it.lanrotor.repository.repositories.featuresToggling.dataStore.AuthenticationServicePreferences;
import it.lanrotor.repository.repositories.onboarding.IOnboardingRepository;
import it.lanrotor.repository.repositories.onboarding.OnboardingRepository;
import it.lanrotor.repository.repositories.onboarding.OnboardingRestInterface;
import it.lanrotor.repository.repositories.place.PlaceRepository;
import it.lanrotor.repository.repositories.place.PlaceRestInterface;
import it.lanrotor.repository.repositories.ticket.repository.ITicketRepository;
import it.lanrotor.repository.repositories.ticket.repository.TicketRepository;
import it.lanrotor.repository.repositories.ticket.repository.TicketRestInterface;
import it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository;
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRepository;
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRestInterface;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.services.placeService.PlaceService;
import it.lanrotor.services.sellingBlock.ISellingBlockService;
import it.lanrotor.services.sellingBlock.SellingBlockService;
import it.lanrotor.sso.di.SSOModuleRestInterface;
import it.lanrotor.sso.di.SSOModuleRestInterface_ProvideSSORestInterfaceFactory;
import it.lanrotor.sso.repository.ISSONetworkRepository;
import it.lanrotor.sso.repository.oldSSO.SSONetworkRepository;
import it.lanrotor.sso.repository.oldSSO.SSORestInterface;
import it.lanrotor.sso.service.SSOService;
import it.lanrotor.stations_list.StationsListFlowState;
import it.lanrotor.stations_list.datastore.IStationListFlowRepository;
import it.lanrotor.stations_list.datastore.StationListFlowRepository;
import it.lanrotor.stations_list.di.StationsListModuleDatastore;
import it.lanrotor.stations_list.di.StationsListModuleDatastore_ProvideProtoDataStoreFactory;
import it.lanrotor.stations_list.viewmodels.StationsListViewModel;
import it.lanrotor.stations_list.viewmodels.StationsListViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.stations_service_repository.di.RestInterfaceModule_ProvideStationRestInterfaceFactory;
import it.lanrotor.stations_service_repository.repositories.IStationRepository;
import it.lanrotor.stations_service_repository.repositories.StationRepository;
import it.lanrotor.stations_service_repository.repositories.StationRestInterface;
import it.lanrotor.stations_service_repository.services.StationsService;
import it.lanrotor.stibm.DoubleStepBarView;
import it.lanrotor.stibm.DoubleStepBarView_MembersInjector;
import it.lanrotor.stibm.StibmInfoFragment;
import it.lanrotor.stibm.StibmInfoPageFragment;
import it.lanrotor.stibm.StibmInfoPageFragment_MembersInjector;
import it.lanrotor.stibm.StibmMap;
import it.lanrotor.stibm.StibmMap_MembersInjector;
import it.lanrotor.stibm.ZoneLayoutView;
import it.lanrotor.stibm.ZoneLayoutView_MembersInjector;
import it.lanrotor.stibm.activties.StibmInfoPageActivity;
import it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel;
import it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.thank_you_page.ThankYouPageLocalState;
import it.lanrotor.thank_you_page.datastore.IThankYouPage;
import it.lanrotor.thank_you_page.datastore.ThankYouPageLocalStore;
import it.lanrotor.thank_you_page.di.ThankYouPageProvideModule;
import it.lanrotor.thank_you_page.di.ThankYouPageProvideModule_ProvideProtoDataStoreFactory;
import it.lanrotor.thank_you_page.repositories.IThankYouPageRepository;
import it.lanrotor.thank_you_page.repositories.ThankYouPageRepository;
import it.lanrotor.thank_you_page.services.IThankYouPageService;
import it.lanrotor.thank_you_page.services.ThankYouPageService;
import it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel;
import it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel;
import it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel;
import it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel;
import it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.ticket_service_repository.services.ITicketService;
import it.lanrotor.ticket_service_repository.services.TicketService;
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState;
import it.lanrotor.travel_title_digitalization.activities.TravelTitleDigitalizationActivity;
import it.lanrotor.travel_title_digitalization.activities.TravelTitleDigitalizationActivity_MembersInjector;
import it.lanrotor.travel_title_digitalization.di.RestInterfaceModule_ProvideTravelTitleInterfaceFactory;
import it.lanrotor.travel_title_digitalization.di.StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory;
import it.lanrotor.travel_title_digitalization.repositories.datastore.ITravelTitleDigitalizationFlowRepository;
import it.lanrotor.travel_title_digitalization.repositories.datastore.TravelTitleDigitalizationFlowRepository;
import it.lanrotor.travel_title_digitalization.repositories.network.ITravelTitleDigitalizationRepository;
import it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRepository;
import it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRestInterface;
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService;
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.TravelTitleDigitalizationService;
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow;
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.TravelTitleDigitalizationFlow;
import it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel;
import it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel;
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel;
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory;
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel;
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The outer class has no state of its own: it holds only the static builder() entry point and the
 * nested component, provider and builder types. The suppressed warnings cover the unchecked (T)
 * casts in every SwitchingProvider and the raw Provider and SwitchingProvider field types used in
 * some components.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerTNApplication_HiltComponents_SingletonC {
  // Returns a new, empty Builder each time. The caller must set applicationContextModule before
  // build(), or the builder requirement check there throws; catalogueRestInterfaces may be left
  // unset because build() then creates a default instance.
  public static Builder builder() {
    return new Builder();
  }

  // Root component. It owns all 74 DoubleCheck-wrapped providers, and each child component
  // receives this same instance, so an object cached here is one object across every activity,
  // fragment, view, service and view model built from it.
  public static final class SingletonComponentImpl extends TNApplication_HiltComponents.SingletonC {
    /**
     * Same object as this. Builders and nested providers receive it, so every child is linked to
     * this exact graph and never to a copy.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Supplies both the Context and the Application used below. Neither is cached in a provider:
     * each case that needs one calls the module factory at the moment it runs.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The only instance module passed to a factory (case 61); the other modules are reached
     * through static factory methods. Builder.build() creates one if none was set, so this field
     * is never null here.
     */
    public final CatalogueRestInterfaces catalogueRestInterfaces;

    /**
     * Cached result of id 5. Three bindings here are plain Strings (ids 5, 39 and 59), so the
     * field that is read, not the type, decides which value a consumer gets; swapping these fields
     * would still compile.
     */
    public Provider<String> versionNameProvider;

    /**
     * Cached OkHttpClient from id 4. It backs fifteen REST interfaces (ids 3, 11, 14, 16, 20, 22,
     * 25, 27, 37, 46, 49, 55, 61, 68 and 71), so changing case 4 changes the HTTP stack for all of
     * them at once.
     */
    public Provider<OkHttpClient> provideMiaRetrofitClientProvider;

    /**
     * Cached REST interface from id 3, read only by case 2. It is built on the id 4 client, not
     * the id 34 one.
     */
    public Provider<AuthenticationRestInterface> authenticationRestInterfaceProvider;

    /**
     * Cached DataStore from id 7, read only by case 6. The DoubleCheck wrapper means repeated
     * get() calls return one DataStore object instead of opening a second one.
     */
    public Provider<DataStore<StoredMiaAuthenticationTokens>> miaAuthenticationTokensDataStoreProvider;

    /**
     * Cached token store from id 6, which wraps the id 7 DataStore; case 2 is its only reader.
     */
    public Provider<IMiaAuthenticationTokens> miaAuthenticationTokensLocalStoreProvider;

    /**
     * Cached repository from id 2. Only case 1 reads it, so every consumer reaches tokens through
     * the authentication service and never through this repository directly.
     */
    public Provider<IAuthenticationRepository> authenticationRepositoryProvider;

    /**
     * Cached Analytics from id 8. Cases 1, 31 and 54 and many activity and fragment injectors all
     * receive this one instance.
     */
    public Provider<IAnalytics> analyticsProvider;

    /**
     * Cached authentication service from id 1. Many singleton cases, view models and injectors
     * read it, so they all share its state.
     */
    public Provider<IAuthenticationService> authenticationServiceProvider;

    /**
     * Cached SSO REST interface from id 11, built on the id 4 client and read only by case 10.
     */
    public Provider<SSORestInterface> sSORestInterfaceProvider;

    /**
     * Cached SSO network repository from id 10, read only by case 9.
     */
    public Provider<ISSONetworkRepository> provideSSONetworkRepositoryProvider;

    /**
     * Cached feature flag REST interface from id 14, read only by case 13.
     */
    public Provider<FeaturesToggleRestInterface> provideFeatureFlagRestInterfaceProvider;

    /**
     * Cached result of id 13 (an IFeaturesToggleRepository), read only by case 12.
     */
    public Provider<IFeaturesToggleRepository> provideFeatureFlagServiceProvider;

    /**
     * Cached FeatureTogglingService from id 12. It is shared by cases 0, 9 and 21, many view
     * models and many injectors, so a flag read anywhere comes from this one object.
     */
    public Provider<FeatureTogglingService> featureTogglingServiceProvider;

    /**
     * Cached SSOService from id 9. Cases 0, 21, 25, 38, 44, 47, 53 and 65 and most activity,
     * fragment and view model paths read it.
     */
    public Provider<SSOService> sSOServiceProvider;

    /**
     * Cached onboarding REST interface from id 16, read only by case 15.
     */
    public Provider<OnboardingRestInterface> provideOnboardingRestInterfaceProvider;

    /**
     * Cached AppDatabase from id 17. Cases 15, 19, 21, 50 and 54 and both RepositoryManager
     * helpers take this same database object.
     */
    public Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Cached onboarding repository from id 15, read only by case 0.
     */
    public Provider<IOnboardingRepository> onboardingRepositoryProvider;

    /**
     * Cached onboarding service from id 0. injectTNApplication, ServiceCImpl, NewHomeFragment and
     * OnboardingPagerViewModel share this object.
     */
    public Provider<IOnboardingService> onboardingServiceProvider;

    /**
     * Cached RatingPreferences from id 18. ConfirmationActivity and RatingFragment receive the
     * same instance, so a write by one is visible to the other through that object.
     */
    public Provider<RatingPreferences> ratingPreferencesProvider;

    /**
     * Cached ticket REST interface from id 20, read only by case 19.
     */
    public Provider<TicketRestInterface> provideTicketRestInterfaceProvider;

    /**
     * Cached ticket repository from id 19. Case 38 and ProfileActivity both read it.
     */
    public Provider<ITicketRepository> ticketRepositoryProvider;

    /**
     * Cached card REST interface from id 22, read only by case 21. Case 25 builds its own card
     * interface through a different factory and does not use this field.
     */
    public Provider<CardRestInterface> provideCardRestInterfaceProvider;

    /**
     * Cached result of id 24. Case 23 and createAepService both wrap it, so every AEPService built
     * here shares one backing object.
     */
    public Provider<IDematerializedSubscription> iDematerializedSubscriptionProvider;

    /**
     * Cached AEPService from id 23. Readers of this field share one instance, while
     * createAepService callers each get a new one.
     */
    public Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider;

    /**
     * Cached result of id 25. Case 21 and PhonePassWithPassesViewModel read it.
     */
    public Provider<IVirtualDevicesRepository> virtualDevicesRepositoryProvider;

    /**
     * Cached CardService from id 21. Case 60, several view models and ProfileActivity all share
     * it.
     */
    public Provider<CardService> cardServiceProvider;

    /**
     * Cached purchase payment REST interface from id 27, read only by case 26.
     */
    public Provider<PurchasePaymentRestInterface> providePurchasePaymentRestInterfaceProvider;

    /**
     * Cached payment repository from id 26. ActivityCImpl's payment service method is its only
     * reader.
     */
    public Provider<IPurchasePaymentRepository> purchasePaymentRepositoryProvider;

    /**
     * Cached InvoiceService from id 28. It takes no constructor arguments, and caching makes every
     * injector and view model get the same instance.
     */
    public Provider<InvoiceService> invoiceServiceProvider;

    /**
     * Cached DataStore from id 30, read only by case 29.
     */
    public Provider<DataStore<ThankYouPageLocalState>> thankYouPageDataStoreProvider;

    /**
     * Cached thank-you page local store from id 29. Case 43 and ProfileActivity share it.
     */
    public Provider<IThankYouPage> thankYouPageLocalStoreProvider;

    /**
     * Cached second OkHttpClient from id 34, read only by case 33. It is kept apart from the id 4
     * client by field, not by type.
     */
    public Provider<OkHttpClient> provideGartetroRetrofitClientProvider;

    /**
     * Cached Gartetro REST interface from id 33, read only by case 32.
     */
    public Provider<GartetroRestInterface> provideGartetroRestInterfaceProvider;

    /**
     * Cached Gartetro repository from id 32, read only by case 31.
     */
    public Provider<IGartetroRepository> gartetroRepositoryProvider;

    /**
     * Cached subject id data store from id 35, read only by case 31.
     */
    public Provider<IGartetroSubjectIdDataStore> gartetroSubjectIdDataStoreProvider;

    /**
     * Cached GartetroService from id 31. StartupService, ProfileActivity and TutorialActivity
     * share it.
     */
    public Provider<IGartetroService> gartetroServiceProvider;

    /**
     * Cached place REST interface from id 37, read only by case 36.
     */
    public Provider<PlaceRestInterface> providePlaceRestInterfaceProvider;

    /**
     * Cached PlaceService from id 36. InvoiceFormViewModel, ShippingAddressViewModel and
     * RegistrationFullActivity share it.
     */
    public Provider<PlaceService> placeServiceProvider;

    /**
     * Cached String from id 39, read only by case 38. See the note on versionNameProvider about
     * String bindings.
     */
    public Provider<String> provideDeviceTokenProvider;

    /**
     * Cached TicketService from id 38. TicketsListViewModel, SplashActivity and
     * TapAndGoTicketDetailsFragment share it.
     */
    public Provider<ITicketService> ticketServiceProvider;

    /**
     * Cached data store from id 40. StartupService and SplashActivity get the same instance.
     */
    public Provider<IGartetroSyncMadeDataStore> gartetroSyncMadeDataStoreProvider;

    /**
     * Cached ContentLocalizationService from id 41. Several sites instead call new
     * ContentLocalizationService() directly and get separate objects.
     */
    public Provider<IContentLocalizationService> contentLocalizationServiceProvider;

    /**
     * Cached thank-you page repository from id 43, read only by case 42.
     */
    public Provider<IThankYouPageRepository> thankYouPageRepositoryProvider;

    /**
     * Cached thank-you page service from id 42. Several activities, fragments and one view model
     * share it.
     */
    public Provider<IThankYouPageService> thankYouPageServiceProvider;

    /**
     * Cached result of id 46 (an OrderHistoryRestInterface), read only by case 45.
     */
    public Provider<OrderHistoryRestInterface> provideProfileRestInterfaceProvider;

    /**
     * Cached order history repository from id 45, read only by case 44.
     */
    public Provider<IOrderHistoryRepository> orderHistoryRepositoryProvider;

    /**
     * Cached order history service from id 44. Many view models and injectors share it.
     */
    public Provider<IOrderHistoryService> orderHistoryServiceProvider;

    /**
     * Cached travel title REST interface from id 49, read only by case 48.
     */
    public Provider<TravelTitleDigitalizationRestInterface> provideTravelTitleInterfaceProvider;

    /**
     * Cached travel title repository from id 48, read only by case 47.
     */
    public Provider<ITravelTitleDigitalizationRepository> travelTitleRepositoryProvider;

    /**
     * Cached travel title service from id 47. ContractsListViewModel and
     * TravelTitleDigitalizationActivity share it.
     */
    public Provider<ITravelTitleDigitalizationService> travelTitleServiceProvider;

    /**
     * Cached RepositoryManager from id 50. It is separate from the uncached managers built by
     * buildRepositoryManager and createRepositoryManager, which share only the database and
     * version name with it.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Cached DataStore from id 52, read only by case 51.
     */
    public Provider<DataStore<CopSummaryState>> copSummaryDataStoreProvider;

    /**
     * Cached summary state repository from id 51. Case 56 and COPSummaryViewModel receive the same
     * object, so the two share that state holder.
     */
    public Provider<COPSummaryStateRepository> copSummaryStateRepositoryProvider;

    /**
     * Cached carnet REST interface from id 55, read only by case 54.
     */
    public Provider<CarnetRestInterface> carnetRestInterfaceProvider;

    /**
     * Cached carnet repository from id 54, read only by case 53.
     */
    public Provider<ICarnetRepository> carnetRepositoryProvider;

    /**
     * Cached CarnetService from id 53, read only by CarnetViewModel.
     */
    public Provider<ICarnetService> carnetServiceProvider;

    /**
     * Cached DataStore from id 58, read only by case 57.
     */
    public Provider<DataStore<TravelTitleDigitalizationFlowState>> travelTitleDigitalizationFlowStateDataStoreProvider;

    /**
     * Cached flow repository from id 57, read only by case 56.
     */
    public Provider<ITravelTitleDigitalizationFlowRepository> travelTitleDigitalizationFlowRepositoryProvider;

    /**
     * Cached flow object from id 56. View models 5, 28 and 30 share it, so the steps of that flow
     * see one state.
     */
    public Provider<ITravelTitleDigitalizationFlow> travelTitleDigitalizationFlowProvider;

    /**
     * Cached String from id 59. Only the view model component's DownloadService (its id 12) reads
     * it.
     */
    public Provider<String> provideBeStringProvider;

    /**
     * Cached catalogue REST interface from id 61. Case 60 and case 64 each wrap it in their own
     * CatalogueRepository.
     */
    public Provider<CatalogueRestInterface> catalogueRestInterfaceProvider;

    /**
     * Cached PassService from id 60, read only by PassViewModelLegacy.
     */
    public Provider<PassService> passServiceProvider;

    /**
     * Cached SellingBlockService from id 62. Other call sites build uncached copies with the same
     * constructor expression.
     */
    public Provider<ISellingBlockService> sellingBlockServiceProvider;

    /**
     * Cached CatalogueRepository from id 64. Case 63 and some view models read it directly.
     */
    public Provider<ICatalogueRepository> catalogueRepositoryProvider;

    /**
     * Cached catalogue service from id 63, shared by several user card view models.
     */
    public Provider<ICatalogueService> catalogueServiceProvider;

    /**
     * Cached profile repository from id 65, read only by ProfileViewModel.
     */
    public Provider<IProfileRepository> profileRepositoryProvider;

    /**
     * Cached address validation REST interface from id 68, read only by case 67.
     */
    public Provider<GoogleAPisAddressValidationRestInterface> provideGoogleAPIsAddressValidationRestInterfaceProvider;

    /**
     * Cached address validation repository from id 67, read only by case 66.
     */
    public Provider<IGoogleAPIsAddressValidationRepository> googleAPIsAddressValidationRepositoryProvider;

    /**
     * Cached address validation service from id 66, read only by ShippingAddressViewModel.
     */
    public Provider<IAddressValidationService> addressValidationServiceProvider;

    /**
     * Cached station REST interface from id 71, read only by case 70.
     */
    public Provider<StationRestInterface> provideStationRestInterfaceProvider;

    /**
     * Cached station repository from id 70, read only by case 69.
     */
    public Provider<IStationRepository> stationRepositoryProvider;

    /**
     * Cached StationsService from id 69, read only by StationsListViewModel.
     */
    public Provider<StationsService> stationsServiceProvider;

    /**
     * Cached DataStore from id 73, read only by case 72.
     */
    public Provider<DataStore<StationsListFlowState>> stationsListFlowStateDataStoreProvider;

    /**
     * Cached station list flow repository from id 72. StationsListViewModel and
     * TravelTitleDigitalizationInputFormViewModel share it.
     */
    public Provider<IStationListFlowRepository> stationListFlowRepositoryProvider;

    /**
     * Stores the two modules and wraps one SwitchingProvider per field; nothing is built here.
     * Each provider reads its sibling fields only when get() runs. The order of these assignments
     * therefore does not matter, as long as all of them finish before the first get(), and that
     * holds because the constructor calls no get().
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        CatalogueRestInterfaces catalogueRestInterfacesParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.catalogueRestInterfaces = catalogueRestInterfacesParam;
      // The int passed is the switch case that builds this field's object, so 5 here pairs with
      // case 5. A wrong id still compiles, because the type argument is inferred and the cast is
      // unchecked, and it would only fail with a ClassCastException where the value is used.
      this.versionNameProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
      this.provideMiaRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
      this.authenticationRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
      this.miaAuthenticationTokensDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
      // The explicit type argument here and the diamond form on other lines behave the same at run
      // time. Generics are erased, so only the id decides what get() returns.
      this.miaAuthenticationTokensLocalStoreProvider = DoubleCheck.provider(new SwitchingProvider<IMiaAuthenticationTokens>(this, 6));
      this.authenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAuthenticationRepository>(this, 2));
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<IAnalytics>(this, 8));
      // Id 1 is assigned after ids 2, 3 and 8, which it depends on. This dependencies-first order
      // is tidy but not required, because lookups happen lazily in get().
      this.authenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthenticationService>(this, 1));
      this.sSORestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
      this.provideSSONetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ISSONetworkRepository>(this, 10));
      this.provideFeatureFlagRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
      this.provideFeatureFlagServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
      this.featureTogglingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
      this.sSOServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
      this.provideOnboardingRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
      this.onboardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IOnboardingRepository>(this, 15));
      // Id 0 is assigned here, after the sixteen fields on its chain. Calling this field's get()
      // first is what builds ids 1 through 17.
      this.onboardingServiceProvider = DoubleCheck.provider(new SwitchingProvider<IOnboardingService>(this, 0));
      this.ratingPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
      this.provideTicketRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
      this.ticketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ITicketRepository>(this, 19));
      this.provideCardRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
      this.iDematerializedSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<IDematerializedSubscription>(this, 24));
      this.dematerializedSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<IDematerializedSubscriptionService>(this, 23));
      this.virtualDevicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IVirtualDevicesRepository>(this, 25));
      // CardService (id 21) reads ids 1, 9, 12, 17, 22, 23 and 25, all assigned by this point.
      // Only the order of the first get() calls decides when each object is actually built.
      this.cardServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
      this.providePurchasePaymentRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
      this.purchasePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IPurchasePaymentRepository>(this, 26));
      this.invoiceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
      this.thankYouPageDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
      this.thankYouPageLocalStoreProvider = DoubleCheck.provider(new SwitchingProvider<IThankYouPage>(this, 29));
      this.provideGartetroRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
      this.provideGartetroRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
      this.gartetroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IGartetroRepository>(this, 32));
      this.gartetroSubjectIdDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<IGartetroSubjectIdDataStore>(this, 35));
      this.gartetroServiceProvider = DoubleCheck.provider(new SwitchingProvider<IGartetroService>(this, 31));
      this.providePlaceRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
      this.placeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
      this.provideDeviceTokenProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
      this.ticketServiceProvider = DoubleCheck.provider(new SwitchingProvider<ITicketService>(this, 38));
      this.gartetroSyncMadeDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<IGartetroSyncMadeDataStore>(this, 40));
      this.contentLocalizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IContentLocalizationService>(this, 41));
      this.thankYouPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IThankYouPageRepository>(this, 43));
      this.thankYouPageServiceProvider = DoubleCheck.provider(new SwitchingProvider<IThankYouPageService>(this, 42));
      this.provideProfileRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
      this.orderHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IOrderHistoryRepository>(this, 45));
      this.orderHistoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<IOrderHistoryService>(this, 44));
      this.provideTravelTitleInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
      this.travelTitleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ITravelTitleDigitalizationRepository>(this, 48));
      this.travelTitleServiceProvider = DoubleCheck.provider(new SwitchingProvider<ITravelTitleDigitalizationService>(this, 47));
      // Wraps id 50 in DoubleCheck. Code that needs an uncached manager calls
      // buildRepositoryManager or createRepositoryManager instead of this field.
      this.repositoryManagerProvider = DoubleCheck.provider(new SwitchingProvider<IRepositoryManager>(this, 50));
      this.copSummaryDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
      this.copSummaryStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
      this.carnetRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
      this.carnetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ICarnetRepository>(this, 54));
      this.carnetServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICarnetService>(this, 53));
      this.travelTitleDigitalizationFlowStateDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
      this.travelTitleDigitalizationFlowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ITravelTitleDigitalizationFlowRepository>(this, 57));
      this.travelTitleDigitalizationFlowProvider = DoubleCheck.provider(new SwitchingProvider<ITravelTitleDigitalizationFlow>(this, 56));
      this.provideBeStringProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
      this.catalogueRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
      this.passServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
      this.sellingBlockServiceProvider = DoubleCheck.provider(new SwitchingProvider<ISellingBlockService>(this, 62));
      this.catalogueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ICatalogueRepository>(this, 64));
      this.catalogueServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICatalogueService>(this, 63));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IProfileRepository>(this, 65));
      this.provideGoogleAPIsAddressValidationRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
      this.googleAPIsAddressValidationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
      this.addressValidationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAddressValidationService>(this, 66));
      this.provideStationRestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
      this.stationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IStationRepository>(this, 70));
      this.stationsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
      this.stationsListFlowStateDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
      // The ids used run from 0 to 73 with none skipped, matching the 74 cases of the switch in
      // SwitchingProvider.get().
      this.stationListFlowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IStationListFlowRepository>(this, 72));
    }

    /**
     * Builds a new AEPService on every call, unlike id 23, which caches one. Both wrap the single
     * cached id 24 object, so only the outer service differs. TravelTitleDetailViewModel,
     * VirtualUserCardSummaryViewModel, ProfileActivity and PassNoCompatibleCardsDialog get their
     * instances from here.
     */
    public static AEPService createAepService(SingletonComponentImpl singletonComponentImpl) {
      return new AEPService(singletonComponentImpl.iDematerializedSubscriptionProvider.get());
    }

    /**
     * Returns a new RepositoryManager on each call, built from the cached database (id 17), the
     * application context and the cached version name (id 5). injectDoubleStepBarView and
     * injectZoneLayoutView each receive their own manager from here.
     */
    public static RepositoryManager buildRepositoryManager(SingletonComponentImpl singletonComponentImpl) {
      return new RepositoryManager(singletonComponentImpl.provideAppDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.versionNameProvider.get());
    }

    /**
     * Returns an empty set, so no module in this graph contributes a value for this Hilt flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectTNApplication(TNApplication tNApplication) {
      // A new OnboardingWorkerFactory is created for each call, but it receives the cached id 0
      // service. If this is the first get() on that field, it builds the whole chain of ids 0 to
      // 17 before returning.
      TNApplication_MembersInjector.injectWorkerFactory(tNApplication, new OnboardingWorkerFactory(onboardingServiceProvider.get()));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a fresh builder tied to this root. The retained components it builds all
      // share this root's cached providers.
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a fresh builder; the ServiceCImpl it produces reads this root's fields.
      return new ServiceCBuilder(singletonComponentImpl);
    }

    /**
     * One class serves all 74 singleton bindings: the id chosen at construction selects a switch
     * case in get(). It keeps no value itself; each instance is wrapped in DoubleCheck by the
     * constructor above, which turns it into a build-once provider.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      /**
       * Must be one of 0 to 73. Any other value reaches the default branch and throws
       * AssertionError, carrying the id, on the first get().
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are fetched through the root's cached fields at call time, so one case can
        // build a whole missing chain recursively. Example: the first get() on id 0 calls id 1,
        // which calls id 2, then id 3, then id 4, then id 5. The same case then calls id 6, then
        // id 7, and later ids 8 through 17, each built once and reused afterwards.
        switch (id) {
          // Requires ids 1, 9, 12 and 15. Ids 9 and 12 read ids 1 and 12 again, but DoubleCheck
          // returns the objects already built, so OnboardingService and SSOService hold the same
          // authentication and feature toggle instances.
          case 0: // it.lanrotor.onboarding.services.IOnboardingService
          return (T) new OnboardingService(singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.onboardingRepositoryProvider.get());

          // Combines the repository (id 2) with Analytics (id 8). This single cached result
          // reaches cases 0, 9, 21, 25, 31, 38, 44, 47, 53, 62 and 65 and many injectors.
          case 1: // it.lanrotor.authentication.services.IAuthenticationService
          return (T) new AuthenticationService(singletonComponentImpl.authenticationRepositoryProvider.get(), singletonComponentImpl.analyticsProvider.get());

          // Forces two chains: ids 3, 4 and 5 for the network side, and ids 6 and 7 for local
          // token storage.
          case 2: // it.lanrotor.authentication.repositories.IAuthenticationRepository
          return (T) new AuthenticationRepository(singletonComponentImpl.authenticationRestInterfaceProvider.get(), singletonComponentImpl.miaAuthenticationTokensLocalStoreProvider.get());

          // Built on the id 4 client. Changing the client for this interface alone would need a
          // separate OkHttpClient binding, as ids 33 and 34 have.
          case 3: // it.lanrotor.authentication.repositories.network.AuthenticationRestInterface
          return (T) AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory.provideAuthenticationRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // The first of two OkHttpClient cases. This one takes the version name (id 5) and the
          // context, while id 34 takes only a context; both share one type, so consumers choose
          // one through the field they read.
          case 4: // okhttp3.OkHttpClient
          return (T) CoreModule_ProvideMiaRetrofitClientFactory.provideMiaRetrofitClient(singletonComponentImpl.versionNameProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Derived only from the application context and cached by DoubleCheck, so the
          // context-based lookup happens once per root component however many consumers read it.
          case 5: // version name
          return (T) CoreModule_ProvideVersionNameFactory.provideVersionName(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Wraps the cached id 7 DataStore, so the token store and every later reader share one
          // DataStore object.
          case 6: // it.lanrotor.authentication.repositories.datastore.IMiaAuthenticationTokens
          return (T) new MiaAuthenticationTokensLocalStore(singletonComponentImpl.miaAuthenticationTokensDataStoreProvider.get());

          // Needs only the context. Being cached, it is created at most once per root, on the
          // first get() through id 6.
          case 7: // DataStore<StoredMiaAuthenticationTokens>
          return (T) AuthenticationProvideModule_ProvideProtoDataStoreFactory.provideProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Takes the Application rather than the plain Context; the two ApplicationContextModule
          // factories differ in their return type.
          case 8: // it.lanrotor.analytics.IAnalytics
          return (T) new Analytics(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          // Needs the Application, the network repository (id 10), authentication (id 1) and
          // feature toggles (id 12). The first get() here can trigger ids 10, 11 and 12 through
          // 14.
          case 9: // it.lanrotor.sso.service.SSOService
          return (T) new SSOService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.provideSSONetworkRepositoryProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get());

          // Depends only on id 11, so the SSO network layer is isolated from the other REST
          // interfaces except for sharing the id 4 client.
          case 10: // it.lanrotor.sso.repository.ISSONetworkRepository
          return (T) new SSONetworkRepository(singletonComponentImpl.sSORestInterfaceProvider.get());

          // Shares the id 4 OkHttpClient, so any interceptors or settings on that client apply to
          // SSO calls as well.
          case 11: // it.lanrotor.sso.repository.oldSSO.SSORestInterface
          return (T) SSOModuleRestInterface_ProvideSSORestInterfaceFactory.provideSSORestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // Depends on id 13, which depends on ids 14 and 4. The first get() on this case can
          // therefore build the feature flag REST interface and, if still missing, the shared
          // client.
          case 12: // it.lanrotor.services.featureToggling.FeatureTogglingService
          // AuthenticationServicePreferences is created new here, not shared. It is built only
          // once because id 12 is cached by DoubleCheck.
          return (T) new FeatureTogglingService(singletonComponentImpl.provideFeatureFlagServiceProvider.get(), new AuthenticationServicePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule)));

          // Takes only the REST interface from id 14; the result is cached and reaches
          // FeatureTogglingService alone.
          case 13: // it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository
          return (T) RepositoryModule_ProvideFeatureFlagServiceFactory.provideFeatureFlagService(singletonComponentImpl.provideFeatureFlagRestInterfaceProvider.get());

          // Built on the id 4 client.
          case 14: // it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface
          return (T) RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory.provideFeatureFlagRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // Joins the network side (id 16) with the local database (id 17). The database is the
          // same cached object used by cases 19, 21, 50 and 54.
          case 15: // it.lanrotor.repository.repositories.onboarding.IOnboardingRepository
          return (T) new OnboardingRepository(singletonComponentImpl.provideOnboardingRestInterfaceProvider.get(), singletonComponentImpl.provideAppDatabaseProvider.get());

          // Built on the id 4 client.
          case 16: // it.lanrotor.repository.repositories.onboarding.OnboardingRestInterface
          return (T) RepositoryModule_ProvideOnboardingRestInterfaceFactory.provideOnboardingRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // Created once from the application context. Every repository and RepositoryManager in
          // this file receives this one database object.
          case 17: // it.lanrotor.repository.AppDatabase
          return (T) RepositoryModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Context-only construction, cached so ConfirmationActivity and RatingFragment share one
          // instance.
          case 18: // it.dalrodor.app.dataStore.RatingPreferences
          return (T) new RatingPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Needs the Application, the database (id 17) and the ticket REST interface (id 20).
          // Case 38 and ProfileActivity both read this cached result.
          case 19: // it.lanrotor.repository.repositories.ticket.repository.ITicketRepository
          return (T) new TicketRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.provideAppDatabaseProvider.get(), singletonComponentImpl.provideTicketRestInterfaceProvider.get());

          // Built on the id 4 client.
          case 20: // it.lanrotor.repository.repositories.ticket.repository.TicketRestInterface
          return (T) RestInterfaceModule_ProvideTicketRestInterfaceFactory.provideTicketRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // CardRepository and CardPreferences are created inline here, not through providers, so
          // they live only inside this one cached CardService. The id 25 repository passed in also
          // reads ids 9, 23 and 1, and receives the same cached objects this case uses.
          case 21: // it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
          return (T) new CardService(singletonComponentImpl.authenticationServiceProvider.get(), new CardRepository(singletonComponentImpl.provideAppDatabaseProvider.get(), singletonComponentImpl.provideCardRestInterfaceProvider.get()), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), singletonComponentImpl.virtualDevicesRepositoryProvider.get(), new CardPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule)));

          // Built on the id 4 client and used only by the CardRepository created in case 21.
          case 22: // it.lanrotor.repository.repositories.card.CardRestInterface
          return (T) RestInterfaceModule_ProvideCardRestInterfaceFactory.provideCardRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // Same class as createAepService builds, but cached: every reader of this field shares
          // one AEPService. Both forms wrap the single id 24 object.
          case 23: // it.lanrotor.aep.services.IDematerializedSubscriptionService
          return (T) new AEPService(singletonComponentImpl.iDematerializedSubscriptionProvider.get());

          // Context-only construction. Cases 23 and createAepService both wrap this one cached
          // instance.
          case 24: // it.lanrotor.aep.repositories.IDematerializedSubscription
          return (T) new AEP(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Builds its card REST interface inline through the
          // CardPassRepositoryRestInterfaceModule factory, not through id 22. That interface is
          // therefore a separate, uncached object, although it still sits on the shared id 4
          // client.
          case 25: // it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository
          return (T) new VirtualDevicesRepository(CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory.provideCardRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get()), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get());

          // Thin wrapper over id 27; ActivityCImpl's payment service method is its only reader.
          case 26: // it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository
          return (T) new PurchasePaymentRepository(singletonComponentImpl.providePurchasePaymentRestInterfaceProvider.get());

          // Built on the id 4 client.
          case 27: // it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRestInterface
          return (T) RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory.providePurchasePaymentRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          // Has no dependencies; caching it only ensures that every reader gets one shared
          // instance.
          case 28: // it.lanrotor.invoice_form.services.InvoiceService
          return (T) new InvoiceService();

          // Wraps the cached id 30 DataStore.
          case 29: // it.lanrotor.thank_you_page.datastore.IThankYouPage
          return (T) new ThankYouPageLocalStore(singletonComponentImpl.thankYouPageDataStoreProvider.get());

          // Context-only, cached so repeated get() calls return one DataStore object.
          case 30: // DataStore<ThankYouPageLocalState>
          return (T) ThankYouPageProvideModule_ProvideProtoDataStoreFactory.provideProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Shares Analytics (id 8) and authentication (id 1) with the rest of the graph, and has
          // its own repository (id 32) and subject id store (id 35).
          case 31: // it.dalrodor.app.gartetro.service.IGartetroService
          return (T) new GartetroService(singletonComponentImpl.gartetroRepositoryProvider.get(), singletonComponentImpl.gartetroSubjectIdDataStoreProvider.get(), singletonComponentImpl.analyticsProvider.get(), singletonComponentImpl.authenticationServiceProvider.get());

          case 32: // it.dalrodor.app.gartetro.repository.IGartetroRepository
          // Reaches the network only through id 33, which uses the second client (id 34) and not
          // id 4.
          return (T) new GartetroRepository(singletonComponentImpl.provideGartetroRestInterfaceProvider.get());

          case 33: // it.dalrodor.app.gartetro.repository.GartetroRestInterface
          // Built on the id 34 client, the one REST interface here that does not use id 4.
          return (T) RestInterfaceModule_ProvideGartetroRestInterfaceFactory.provideGartetroRestInterface(singletonComponentImpl.provideGartetroRetrofitClientProvider.get());

          case 34: // okhttp3.OkHttpClient
          // Takes only the context, unlike id 4, which also takes the version name. It is cached
          // separately from id 4 even though both have type OkHttpClient.
          return (T) CoreModule_ProvideGartetroRetrofitClientFactory.provideGartetroRetrofitClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 35: // it.dalrodor.app.gartetro.service.IGartetroSubjectIdDataStore
          // Context-only construction, read only by case 31.
          return (T) new GartetroSubjectIdSubjectIdDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 36: // it.lanrotor.services.placeService.PlaceService
          // The PlaceRepository is created inline, so it belongs to this one cached PlaceService
          // and is not reachable elsewhere.
          return (T) new PlaceService(new PlaceRepository(singletonComponentImpl.providePlaceRestInterfaceProvider.get()));

          case 37: // it.lanrotor.repository.repositories.place.PlaceRestInterface
          // Built on the id 4 client.
          return (T) RestInterfaceModule_ProvidePlaceRestInterfaceFactory.providePlaceRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 38: // it.lanrotor.ticket_service_repository.services.ITicketService
          // The second argument is the cached id 39 String; because ids 5, 39 and 59 are all
          // Strings, the provider field chosen decides which value arrives here.
          return (T) new TicketService(singletonComponentImpl.ticketRepositoryProvider.get(), singletonComponentImpl.provideDeviceTokenProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get());

          case 39: // device token
          // Derived from the Application and cached, so the value is computed once per root
          // component.
          return (T) CoreModule_ProvideDeviceTokenFactory.provideDeviceToken(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          case 40: // it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore
          // Context-only construction. StartupService and SplashActivity receive this same cached
          // object.
          return (T) new GartetroSyncMadeDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 41: // it.lanrotor.core.contentLocalization.service.IContentLocalizationService
          // No dependencies. This cached copy is distinct from the fresh instances created inline
          // in cases 60, 18, 29 and 34 and in some injectors.
          return (T) new ContentLocalizationService();

          case 42: // it.lanrotor.thank_you_page.services.IThankYouPageService
          // Chain: 42 reads 43, which reads 29, which reads 30. The first get() here can build all
          // four.
          return (T) new ThankYouPageService(singletonComponentImpl.thankYouPageRepositoryProvider.get());

          case 43: // it.lanrotor.thank_you_page.repositories.IThankYouPageRepository
          // Wraps the cached id 29 store, which ProfileActivity also receives directly.
          return (T) new ThankYouPageRepository(singletonComponentImpl.thankYouPageLocalStoreProvider.get());

          case 44: // it.lanrotor.orderhistory.services.IOrderHistoryService
          // Combines authentication (id 1), the order history repository (id 45) and SSO (id 9).
          return (T) new OrderHistoryService(singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.orderHistoryRepositoryProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          case 45: // it.lanrotor.orderhistory.repositories.IOrderHistoryRepository
          // Depends only on the REST interface from id 46.
          return (T) new OrderHistoryRepository(singletonComponentImpl.provideProfileRestInterfaceProvider.get());

          case 46: // it.lanrotor.orderhistory.repositories.OrderHistoryRestInterface
          // Built on the id 4 client.
          return (T) RestInterfaceModule_ProvideProfileRestInterfaceFactory.provideProfileRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 47: // it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService
          // Combines SSO (id 9), the travel title repository (id 48) and authentication (id 1).
          return (T) new TravelTitleDigitalizationService(singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.travelTitleRepositoryProvider.get(), singletonComponentImpl.authenticationServiceProvider.get());

          case 48: // it.lanrotor.travel_title_digitalization.repositories.network.ITravelTitleDigitalizationRepository
          // Depends only on the REST interface from id 49.
          return (T) new TravelTitleDigitalizationRepository(singletonComponentImpl.provideTravelTitleInterfaceProvider.get());

          case 49: // it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRestInterface
          // Built on the id 4 client.
          return (T) RestInterfaceModule_ProvideTravelTitleInterfaceFactory.provideTravelTitleInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 50: // it.lanrotor.repository.IRepositoryManager
          // Same constructor call as buildRepositoryManager and createRepositoryManager, but
          // cached. Only readers of repositoryManagerProvider share this instance.
          return (T) new RepositoryManager(singletonComponentImpl.provideAppDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.versionNameProvider.get());

          case 51: // it.lanrotor.orderSummary.repository.datastore.COPSummaryStateRepository
          // Wraps the cached id 52 DataStore. Case 56 and COPSummaryViewModel read this same
          // repository.
          return (T) new COPSummaryStateRepository(singletonComponentImpl.copSummaryDataStoreProvider.get());

          case 52: // DataStore<CopSummaryState>
          // Context-only, cached so one DataStore object backs the id 51 repository.
          return (T) OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory.provideCopSummaryProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 53: // it.lanrotor.carnetServiceRepository.service.ICarnetService
          // Combines authentication (id 1), SSO (id 9) and the carnet repository (id 53's
          // dependency, id 54).
          return (T) new CarnetService(singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.carnetRepositoryProvider.get());

          case 54: // it.lanrotor.carnetServiceRepository.repository.ICarnetRepository
          // Reads the shared database (id 17), its REST interface (id 55) and Analytics (id 8).
          return (T) new CarnetRepository(singletonComponentImpl.provideAppDatabaseProvider.get(), singletonComponentImpl.carnetRestInterfaceProvider.get(), singletonComponentImpl.analyticsProvider.get());

          case 55: // it.lanrotor.carnetServiceRepository.repository.CarnetRestInterface
          // Built on the id 4 client.
          return (T) CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory.provideCarnetRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 56: // it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow
          // Joins two state holders: the travel title flow repository (id 57) and the summary
          // state repository (id 51). Any view model using this flow indirectly shares state with
          // COPSummaryViewModel through id 51.
          return (T) new TravelTitleDigitalizationFlow(singletonComponentImpl.travelTitleDigitalizationFlowRepositoryProvider.get(), singletonComponentImpl.copSummaryStateRepositoryProvider.get());

          case 57: // it.lanrotor.travel_title_digitalization.repositories.datastore.ITravelTitleDigitalizationFlowRepository
          // Wraps the cached id 58 DataStore.
          return (T) new TravelTitleDigitalizationFlowRepository(singletonComponentImpl.travelTitleDigitalizationFlowStateDataStoreProvider.get());

          case 58: // DataStore<TravelTitleDigitalizationFlowState>
          // Context-only, cached so one DataStore object backs id 57.
          return (T) StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory.provideTravelTitleDigitalizationFlowStateProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 59: // backend string
          // Takes no inputs; it is cached so every reader, so far only DownloadService, gets one
          // String.
          return (T) CoreModule_ProvideBeStringFactory.provideBeString();

          case 60: // it.lanrotor.cardPassRepositoryAndService.services.passService.PassService
          // Builds its own ContentLocalizationService and CatalogueRepository inline, so these are
          // separate from ids 41 and 64. Only the REST interface (id 61) and CardService (id 21)
          // are shared with the rest of the graph.
          return (T) new PassService(new ContentLocalizationService(), new CatalogueRepository(singletonComponentImpl.catalogueRestInterfaceProvider.get()), singletonComponentImpl.cardServiceProvider.get());

          case 61: // it.lanrotor.catalogue.repositories.CatalogueRestInterface
          // Passes the instance module stored on the root together with the id 4 client. That
          // module is never null here, because Builder.build() supplies a default.
          return (T) CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory.provideCatalogueRestInterface(singletonComponentImpl.catalogueRestInterfaces, singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 62: // it.lanrotor.services.sellingBlock.ISellingBlockService
          // The ServiceManager is created inline, so it belongs to this cached
          // SellingBlockService. createSellingBlockService and view model cases 18 and 35 repeat
          // the same expression and each build fresh copies.
          return (T) new SellingBlockService(new ServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.versionNameProvider.get()));

          case 63: // it.lanrotor.catalogue.services.ICatalogueService
          // Wraps the cached id 64 repository.
          return (T) new CatalogueService(singletonComponentImpl.catalogueRepositoryProvider.get());

          case 64: // it.lanrotor.catalogue.repositories.ICatalogueRepository
          // Cached repository over id 61; a second, uncached CatalogueRepository exists inside
          // PassService (id 60).
          return (T) new CatalogueRepository(singletonComponentImpl.catalogueRestInterfaceProvider.get());

          case 65: // it.dalrodor.app.repository.interfaces.IProfileRepository
          // Takes SSO (id 9) and authentication (id 1) and nothing else.
          return (T) new ProfileRepository(singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get());

          case 66: // it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService
          // Chain: 66 reads 67, which reads 68, which reads id 4.
          return (T) new AddressValidationService(singletonComponentImpl.googleAPIsAddressValidationRepositoryProvider.get());

          case 67: // it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository
          // A factory method wraps the REST interface from id 68 into the repository type.
          return (T) RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory.provideGoogleAPIsAddressValidationRepository(singletonComponentImpl.provideGoogleAPIsAddressValidationRestInterfaceProvider.get());

          case 68: // it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface
          // Built on the id 4 client.
          return (T) RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory.provideGoogleAPIsAddressValidationRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 69: // it.lanrotor.stations_service_repository.services.StationsService
          // Chain: 69 reads 70, which reads 71, which reads id 4.
          return (T) new StationsService(singletonComponentImpl.stationRepositoryProvider.get());

          case 70: // it.lanrotor.stations_service_repository.repositories.IStationRepository
          // Depends only on the REST interface from id 71.
          return (T) new StationRepository(singletonComponentImpl.provideStationRestInterfaceProvider.get());

          case 71: // it.lanrotor.stations_service_repository.repositories.StationRestInterface
          // Built on the id 4 client.
          return (T) RestInterfaceModule_ProvideStationRestInterfaceFactory.provideStationRestInterface(singletonComponentImpl.provideMiaRetrofitClientProvider.get());

          case 72: // it.lanrotor.stations_list.datastore.IStationListFlowRepository
          // Wraps the cached id 73 DataStore. StationsListViewModel and
          // TravelTitleDigitalizationInputFormViewModel both read this repository.
          return (T) new StationListFlowRepository(singletonComponentImpl.stationsListFlowStateDataStoreProvider.get());

          case 73: // DataStore<StationsListFlowState>
          // Context-only, cached so one DataStore object backs id 72.
          return (T) StationsListModuleDatastore_ProvideProtoDataStoreFactory.provideProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Reached only if a SwitchingProvider was created with an id outside 0 to 73; the error
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects members into StartupService using only singleton-cached objects; it holds no providers
  // of its own.
  public static final class ServiceCImpl extends TNApplication_HiltComponents.ServiceC {
    public final SingletonComponentImpl singletonComponentImpl;

    public ServiceCImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public void injectStartupService(StartupService startupService) {
      // Six fields are filled in this order. Reading onboardingServiceProvider here can trigger
      // the id 0 chain if nothing has built it yet; the earlier reads of ids 1, 12 and 9 may
      // already have built part of that chain.
      StartupService_MembersInjector.injectAuthenticationservice(startupService, singletonComponentImpl.authenticationServiceProvider.get());
      StartupService_MembersInjector.injectFeatureTogglingService(startupService, singletonComponentImpl.featureTogglingServiceProvider.get());
      StartupService_MembersInjector.injectSsoService(startupService, singletonComponentImpl.sSOServiceProvider.get());
      StartupService_MembersInjector.injectOnboardingService(startupService, singletonComponentImpl.onboardingServiceProvider.get());
      StartupService_MembersInjector.injectGartetroService(startupService, singletonComponentImpl.gartetroServiceProvider.get());
      StartupService_MembersInjector.injectGartetroDataStore(startupService, singletonComponentImpl.gartetroSyncMadeDataStoreProvider.get());
    }
  }

  // Holds the retained lifecycle for one retained scope and creates activity component builders
  // that point back to it and to the root.
  public static final class ActivityRetainedCImpl extends TNApplication_HiltComponents.ActivityRetainedC {
    /**
     * Same object as this, passed to ActivityCBuilder so each activity component links to this
     * exact retained component.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * Raw Provider type; getActivityRetainedLifecycle casts its result.
     */
    public Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      // DoubleCheck makes this retained component return one lifecycle object across all calls to
      // getActivityRetainedLifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call. Every activity component it builds shares this retained component
      // and the root.
      return new ActivityCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider field has a raw type; the value comes from the
      // single cached lifecycle object.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has no id, because this component has a single binding; get() always calls the one lifecycle
     * factory.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  // Builds Hilt view models for one SavedStateHandle. Each view model provider constructs a new
  // instance on every get(), while the services passed in come from the root's cached fields.
  public static final class ViewModelCImpl extends TNApplication_HiltComponents.ViewModelC {
    /**
     * Set from the builder and passed to every view model constructor that takes a
     * SavedStateHandle, so those built by one component instance share it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Not wrapped in DoubleCheck, like the other view model providers, so each get() makes a new
     * view model. Caching, if any, is left to the code that calls the provider.
     */
    public SwitchingProvider cOPSummaryViewModelProvider;

    public SwitchingProvider cardsListViewModelProvider;

    public SwitchingProvider cardsWithPassesViewModelProvider;

    public SwitchingProvider carnetViewModelLegacyProvider;

    public SwitchingProvider carnetViewModelProvider;

    public SwitchingProvider contractsListViewModelProvider;

    public SwitchingProvider errorPageViewModelProvider;

    public SwitchingProvider invoiceFormViewModelProvider;

    public SwitchingProvider loadingPageViewModelProvider;

    public SwitchingProvider loginRegistrationViewModelProvider;

    public SwitchingProvider onboardingPagerViewModelProvider;

    /**
     * The only DoubleCheck field in this component. Within one ViewModelCImpl,
     * OrderDetailViewModel and PdfViewerViewModel receive the same DownloadService.
     */
    public Provider<IDownloadService> iDownloadServiceProvider;

    public SwitchingProvider orderDetailViewModelProvider;

    public SwitchingProvider orderHistoryViewModelProvider;

    public SwitchingProvider passUserCardInsertionViewModelProvider;

    public SwitchingProvider passViewModelLegacyProvider;

    public SwitchingProvider pdfViewerViewModelProvider;

    public SwitchingProvider phonePassWithPassesViewModelProvider;

    public SwitchingProvider physicalUserCardDescriptionViewModelProvider;

    public SwitchingProvider profileViewModelProvider;

    public SwitchingProvider purchaseFlowThankYouPageViewModelProvider;

    public SwitchingProvider registrationUpgradeViewModelProvider;

    public SwitchingProvider shippingAddressViewModelProvider;

    public SwitchingProvider stationsListViewModelProvider;

    public SwitchingProvider supportSelectorViewModelProvider;

    public SwitchingProvider tNLoginRegistrationViewModelProvider;

    public SwitchingProvider thankYouPageViewModelProvider;

    public SwitchingProvider ticketsListViewModelProvider;

    public SwitchingProvider tiloInputFormViewModelProvider;

    public SwitchingProvider travelTitleDetailViewModelProvider;

    public SwitchingProvider travelTitleDigitalizationInputFormViewModelProvider;

    public SwitchingProvider unpaidOrdersSummaryViewModelProvider;

    public SwitchingProvider userCardPhotoSelectionViewModelProvider;

    public SwitchingProvider userCardSummaryViewModelProvider;

    public SwitchingProvider userDataInputFormViewModelProvider;

    public SwitchingProvider virtualUserCardDescriptionViewModelProvider;

    public SwitchingProvider virtualUserCardPhotoSelectionViewModelProvider;

    public SwitchingProvider virtualUserCardSummaryViewModelProvider;

    /**
     * Creates 38 SwitchingProviders with ids 0 to 37. Only id 12 is wrapped in DoubleCheck, and no
     * provider is called here.
     */
    public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.savedStateHandle = savedStateHandleParam;
      this.cOPSummaryViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 0);
      this.cardsListViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 1);
      this.cardsWithPassesViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 2);
      this.carnetViewModelLegacyProvider = new SwitchingProvider<>(singletonComponentImpl, this, 3);
      this.carnetViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 4);
      this.contractsListViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 5);
      this.errorPageViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 6);
      this.invoiceFormViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 7);
      this.loadingPageViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 8);
      this.loginRegistrationViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 9);
      this.onboardingPagerViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 10);
      // Id 12 builds DownloadService, not a view model. That is why orderDetailViewModelProvider
      // uses id 11 and orderHistoryViewModelProvider uses id 13.
      this.iDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<IDownloadService>(singletonComponentImpl, this, 12));
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 11);
      this.orderHistoryViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 13);
      this.passUserCardInsertionViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 14);
      this.passViewModelLegacyProvider = new SwitchingProvider<>(singletonComponentImpl, this, 15);
      this.pdfViewerViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 16);
      this.phonePassWithPassesViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 17);
      this.physicalUserCardDescriptionViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 19);
      this.purchaseFlowThankYouPageViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 20);
      this.registrationUpgradeViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 21);
      this.shippingAddressViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 22);
      this.stationsListViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 23);
      this.supportSelectorViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 24);
      this.tNLoginRegistrationViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 25);
      this.thankYouPageViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 26);
      this.ticketsListViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 27);
      this.tiloInputFormViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 28);
      this.travelTitleDetailViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 29);
      this.travelTitleDigitalizationInputFormViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 30);
      this.unpaidOrdersSummaryViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 31);
      this.userCardPhotoSelectionViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 32);
      this.userCardSummaryViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 33);
      this.userDataInputFormViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 34);
      this.virtualUserCardDescriptionViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 35);
      this.virtualUserCardPhotoSelectionViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 36);
      this.virtualUserCardSummaryViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, this, 37);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and LazyClassKeyMap exposes them as a Class-keyed
      // map. For example, a lookup with ProfileViewModel.class matches the ProfileViewModel entry
      // and returns profileViewModelProvider, whose get() runs case 19 and builds a new
      // ProfileViewModel from the cached id 65 repository. The 37 entries must match the 37 keys
      // in ActivityCImpl.getViewModelKeys.
      return LazyClassKeyMap.<Provider<ViewModel>>of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(37).put("it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel", cOPSummaryViewModelProvider).put("it.lanrotor.passCardList.viewModels.CardsListViewModel", cardsListViewModelProvider).put("it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel", cardsWithPassesViewModelProvider).put("it.dalrodor.app.viewmodel.CarnetViewModelLegacy", carnetViewModelLegacyProvider).put("it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel", carnetViewModelProvider).put("it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel", contractsListViewModelProvider).put("it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel", errorPageViewModelProvider).put("it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel", invoiceFormViewModelProvider).put("it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel", loadingPageViewModelProvider).put("it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel", loginRegistrationViewModelProvider).put("it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel", onboardingPagerViewModelProvider).put("it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel", orderDetailViewModelProvider).put("it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel", orderHistoryViewModelProvider).put("it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel", passUserCardInsertionViewModelProvider).put("it.dalrodor.app.viewmodel.PassViewModelLegacy", passViewModelLegacyProvider).put("it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel", pdfViewerViewModelProvider).put("it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel", phonePassWithPassesViewModelProvider).put("it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel", physicalUserCardDescriptionViewModelProvider).put("it.dalrodor.app.viewmodel.ProfileViewModel", profileViewModelProvider).put("it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel", purchaseFlowThankYouPageViewModelProvider).put("it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel", registrationUpgradeViewModelProvider).put("it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel", shippingAddressViewModelProvider).put("it.lanrotor.stations_list.viewmodels.StationsListViewModel", stationsListViewModelProvider).put("it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel", supportSelectorViewModelProvider).put("it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel", tNLoginRegistrationViewModelProvider).put("it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel", thankYouPageViewModelProvider).put("it.dalrodor.app.ui.tickets.TicketsListViewModel", ticketsListViewModelProvider).put("it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel", tiloInputFormViewModelProvider).put("it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel", travelTitleDetailViewModelProvider).put("it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel", travelTitleDigitalizationInputFormViewModelProvider).put("it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel", unpaidOrdersSummaryViewModelProvider).put("it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel", userCardPhotoSelectionViewModelProvider).put("it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel", userCardSummaryViewModelProvider).put("it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel", userDataInputFormViewModelProvider).put("it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel", virtualUserCardDescriptionViewModelProvider).put("it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel", virtualUserCardPhotoSelectionViewModelProvider).put("it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel", virtualUserCardSummaryViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no view model in this graph is built through assisted injection.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Selects one of 38 cases by id. Cases other than 12 return a new view model per call, and
     * case 12's result is cached by its DoubleCheck wrapper.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Must be 0 to 37; any other id reaches the default branch and throws AssertionError.
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Argument order differs from one constructor to another, for example where the
        // SavedStateHandle sits. A new dependency has to be inserted at the position the view
        // model's constructor expects.
        switch (id) {
          // Takes the Application, feature toggles (id 12) and the summary state repository (id
          // 51), so it shares state with the id 56 flow.
          case 0: // it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel
          return (T) new COPSummaryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.copSummaryStateRepositoryProvider.get());

          // Eight arguments, with the SavedStateHandle last. The singleton RepositoryManager (id
          // 50) is used here, not a fresh one.
          case 1: // it.lanrotor.passCardList.viewModels.CardsListViewModel
          return (T) new CardsListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.repositoryManagerProvider.get(), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), viewModelCImpl.savedStateHandle);

          // Uses the SavedStateHandle as the fifth argument, between the localization service and
          // the AEP service.
          case 2: // it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel
          return (T) new CardsWithPassesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.repositoryManagerProvider.get(), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Reads order history (id 44) rather than the carnet service used by case 4; the two
          // carnet view models draw on different singleton services.
          case 3: // it.dalrodor.app.viewmodel.CarnetViewModelLegacy
          return (T) new CarnetViewModelLegacy(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.orderHistoryServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Uses the cached CarnetService (id 53), which is read only here.
          case 4: // it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel
          return (T) new CarnetViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.carnetServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Shares the cached flow (id 56) with cases 28 and 30, so screens built from these view
          // models see one flow state.
          case 5: // it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel
          return (T) new ContractsListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.travelTitleServiceProvider.get(), singletonComponentImpl.travelTitleDigitalizationFlowProvider.get());

          // Needs only the Application and feature toggles.
          case 6: // it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel
          return (T) new ErrorPageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.featureTogglingServiceProvider.get());

          // Uses the cached PlaceService (id 36) and InvoiceService (id 28), together with this
          // component's handle.
          case 7: // it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel
          return (T) new InvoiceFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.placeServiceProvider.get(), singletonComponentImpl.invoiceServiceProvider.get());

          // Needs only the Application.
          case 8: // it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel
          return (T) new LoadingPageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          // Same shape as case 21: the Application plus the shared authentication service.
          case 9: // it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel
          return (T) new LoginRegistrationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get());

          // Receives the cached onboarding service (id 0), the same object handed to the worker
          // factory in injectTNApplication.
          case 10: // it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel
          return (T) new OnboardingPagerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.onboardingServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get());

          // Reads this component's cached DownloadService (id 12). If PdfViewerViewModel is built
          // from the same component, both share that one instance.
          case 11: // it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel
          return (T) new OrderDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.iDownloadServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Built once per ViewModelCImpl through its DoubleCheck field, from the context and the
          // cached id 59 String.
          case 12: // it.lanrotor.core.downloadService.IDownloadService
          return (T) new DownloadService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.provideBeStringProvider.get());

          // Reads the handle together with order history, feature toggle, localization and SSO
          // singletons.
          case 13: // it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel
          return (T) new OrderHistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.orderHistoryServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Needs the Application, CardService (id 21) and SSO (id 9).
          case 14: // it.lanrotor.addPassCard.viewModels.PassUserCardInsertionViewModel
          return (T) new PassUserCardInsertionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Nine arguments. The SellingBlockService here is the cached id 62, unlike cases 18 and
          // 35, which build their own.
          case 15: // it.dalrodor.app.viewmodel.PassViewModelLegacy
          return (T) new PassViewModelLegacy(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.passServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.sellingBlockServiceProvider.get(), singletonComponentImpl.orderHistoryServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get());

          // Reads the handle and the component-scoped DownloadService (id 12).
          case 16: // it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel
          return (T) new PdfViewerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.iDownloadServiceProvider.get());

          // The only view model that takes the id 25 repository directly; the handle is its eighth
          // argument.
          case 17: // it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel
          return (T) new PhonePassWithPassesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.virtualDevicesRepositoryProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonComponentImpl.contentLocalizationServiceProvider.get());

          // Builds a new SellingBlockService, with its own ServiceManager, and a new
          // ContentLocalizationService on every call. Only the authentication service, version
          // name and catalogue service are shared.
          case 18: // it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel
          return (T) new PhysicalUserCardDescriptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), new SellingBlockService(new ServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.versionNameProvider.get())), singletonComponentImpl.catalogueServiceProvider.get(), new ContentLocalizationService());

          // The only view model here that takes no Application; it gets just the cached id 65
          // repository.
          case 19: // it.dalrodor.app.viewmodel.ProfileViewModel
          return (T) new ProfileViewModel(singletonComponentImpl.profileRepositoryProvider.get());

          // Uses the cached thank-you page service (id 42).
          case 20: // it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel
          return (T) new PurchaseFlowThankYouPageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.thankYouPageServiceProvider.get());

          // Same arguments as case 9, with a different view model class.
          case 21: // it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel
          return (T) new RegistrationUpgradeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get());

          // Takes the CatalogueRepository (id 64) directly, not the catalogue service (id 63),
          // together with address validation (id 66) and places (id 36).
          case 22: // it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel
          return (T) new ShippingAddressViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueRepositoryProvider.get(), singletonComponentImpl.addressValidationServiceProvider.get(), singletonComponentImpl.placeServiceProvider.get());

          // Shares the id 72 flow repository with case 30.
          case 23: // it.lanrotor.stations_list.viewmodels.StationsListViewModel
          return (T) new StationsListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.stationsServiceProvider.get(), singletonComponentImpl.stationListFlowRepositoryProvider.get());

          // Takes six arguments and no handle.
          case 24: // it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel
          return (T) new SupportSelectorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.cardServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Argument order differs from most cases: SSO first, the handle second and the
          // Application last.
          case 25: // it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel
          return (T) new TNLoginRegistrationViewModel(singletonComponentImpl.sSOServiceProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          // Needs only the Application.
          case 26: // it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel
          return (T) new ThankYouPageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          // Uses the cached TicketService (id 38) and SSO.
          case 27: // it.dalrodor.app.ui.tickets.TicketsListViewModel
          return (T) new TicketsListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.ticketServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Shares the cached flow (id 56) with cases 5 and 30.
          case 28: // it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel
          return (T) new TiloInputFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.travelTitleDigitalizationFlowProvider.get());

          // Gets a new ContentLocalizationService and a new AEPService from createAepService on
          // each build. The AEPService still wraps the shared id 24 object.
          case 29: // it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel
          return (T) new TravelTitleDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueServiceProvider.get(), new ContentLocalizationService(), SingletonComponentImpl.createAepService(singletonComponentImpl));

          // Uses both the station list flow repository (id 72) and the travel title flow (id 56),
          // linking those two state holders in one view model.
          case 30: // it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel
          return (T) new TravelTitleDigitalizationInputFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), singletonComponentImpl.stationListFlowRepositoryProvider.get(), singletonComponentImpl.travelTitleDigitalizationFlowProvider.get());

          // Uses the cached SellingBlockService (id 62) along with order history and other
          // singletons.
          case 31: // it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel
          return (T) new UnpaidOrdersSummaryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.orderHistoryServiceProvider.get(), singletonComponentImpl.sellingBlockServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Takes the handle, the catalogue service (id 63) and the cached localization service
          // (id 41).
          case 32: // it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel
          return (T) new UserCardPhotoSelectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get());

          // Like case 32 plus the cached InvoiceService.
          case 33: // it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel
          return (T) new UserCardSummaryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.invoiceServiceProvider.get());

          // Builds a fresh ContentLocalizationService, while its other six arguments are shared or
          // scoped objects.
          case 34: // it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel
          return (T) new UserDataInputFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueRepositoryProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get(), new ContentLocalizationService());

          // Like case 18, builds a new SellingBlockService per call, but takes the cached
          // localization service (id 41) instead of a new one.
          case 35: // it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel
          return (T) new VirtualUserCardDescriptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), new SellingBlockService(new ServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.versionNameProvider.get())), singletonComponentImpl.catalogueServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Adds the cached AEPService (id 23) to the catalogue and localization services.
          case 36: // it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel
          return (T) new VirtualUserCardPhotoSelectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueServiceProvider.get(), singletonComponentImpl.dematerializedSubscriptionServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Gets a fresh AEPService from createAepService rather than the cached id 23, along with
          // six other arguments.
          case 37: // it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel
          return (T) new VirtualUserCardSummaryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonComponentImpl.catalogueServiceProvider.get(), singletonComponentImpl.contentLocalizationServiceProvider.get(), SingletonComponentImpl.createAepService(singletonComponentImpl), singletonComponentImpl.invoiceServiceProvider.get(), singletonComponentImpl.featureTogglingServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());

          // Reached only for an id outside 0 to 37.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component. It injects activity fields from root-cached objects, builds a few
  // uncached services on demand and creates builders for fragment, view and view model components.
  public static final class ActivityCImpl extends TNApplication_HiltComponents.ActivityC {
    /**
     * Same object as this, passed to fragment and view builders so they link to this activity
     * component.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds a new payment service on each call, from the cached payment repository (id 26),
     * authentication and SSO. ProfileActivity, SagaPaymentMethodsActivity, OrderSummaryFragment
     * and PassOrderSummaryFragment each get their own instance.
     */
    public final PaypalService providePaypalService() {
      return new PaypalService(singletonComponentImpl.purchasePaymentRepositoryProvider.get(), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * Builds a new SellingBlockService and ServiceManager on each call. It matches case 62's
     * expression but is not cached, so each caller holds a separate copy.
     */
    public final SellingBlockService createSellingBlockService() {
      return new SellingBlockService(new ServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authenticationServiceProvider.get(), singletonComponentImpl.versionNameProvider.get()));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call. The fragment component it builds keeps references to this activity
      // component, its retained component and the root.
      return new FragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a fresh ViewModelCBuilder. The view model component is created from
      // the retained component and the root; this activity component is not passed to it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call, built from the same two components as in
      // getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    /**
     * Each key comes from a per-class provide() call rather than a literal. Every value is true,
     * so only key membership carries information.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Must list the same 37 class names as ViewModelCImpl.getHiltViewModelMap. The capacity 37
      // matches the 37 puts.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(37).put(COPSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CardsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CarnetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ContractsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ErrorPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InvoiceFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(LoadingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(LoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OnboardingPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PassUserCardInsertionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PurchaseFlowThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(RegistrationUpgradeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StationsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SupportSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ThankYouPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TicketsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TravelTitleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UserDataInputFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    /**
     * Empty body: this component sets no fields on AddPassCardActivity.
     */
    @Override
    public void injectAddPassCardActivity(AddPassCardActivity addPassCardActivity) {
    }

    /**
     * The SSO field is set through the ForegroundControlActivity injector before BuyActivity's own
     * four injectors run. All five values are cached singletons.
     */
    @Override
    public void injectBuyActivity(BuyActivity buyActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(buyActivity, singletonComponentImpl.sSOServiceProvider.get());
      BuyActivity_MembersInjector.injectAnalytics(buyActivity, singletonComponentImpl.analyticsProvider.get());
      BuyActivity_MembersInjector.injectContentLocalizationService(buyActivity, singletonComponentImpl.contentLocalizationServiceProvider.get());
      BuyActivity_MembersInjector.injectAuthenticationService(buyActivity, singletonComponentImpl.authenticationServiceProvider.get());
      BuyActivity_MembersInjector.injectThankYouPageService(buyActivity, singletonComponentImpl.thankYouPageServiceProvider.get());
    }

    /**
     * Same leading SSO step as BuyActivity, followed by localization and authentication only.
     */
    @Override
    public void injectBuyTicketActivity(BuyTicketActivity buyTicketActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(buyTicketActivity, singletonComponentImpl.sSOServiceProvider.get());
      BuyTicketActivity_MembersInjector.injectContentLocalizationService(buyTicketActivity, singletonComponentImpl.contentLocalizationServiceProvider.get());
      BuyTicketActivity_MembersInjector.injectAuthenticationService(buyTicketActivity, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectCardsWithPassesActivity(CardsWithPassesActivity cardsWithPassesActivity) {
    }

    /**
     * RatingPreferences is the cached id 18 object, shared with RatingFragment.
     */
    @Override
    public void injectConfirmationActivity(ConfirmationActivity confirmationActivity) {
      ConfirmationActivity_MembersInjector.injectAnalytics(confirmationActivity, singletonComponentImpl.analyticsProvider.get());
      ConfirmationActivity_MembersInjector.injectRatingPreferences(confirmationActivity, singletonComponentImpl.ratingPreferencesProvider.get());
    }

    @Override
    public void injectCrowdingMonitoringActivity(
        CrowdingMonitoringActivity crowdingMonitoringActivity) {
    }

    /**
     * The ForegroundControlActivity SSO step, then Analytics.
     */
    @Override
    public void injectDiscoveryActivity(DiscoveryActivity discoveryActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(discoveryActivity, singletonComponentImpl.sSOServiceProvider.get());
      DiscoveryActivity_MembersInjector.injectAnalytics(discoveryActivity, singletonComponentImpl.analyticsProvider.get());
    }

    /**
     * Only the SSO field. Many other activities repeat this call as their first step.
     */
    @Override
    public void injectForegroundControlActivity(
        ForegroundControlActivity foregroundControlActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(foregroundControlActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * Uses its own injector for SSO and authentication, with no ForegroundControlActivity step.
     */
    @Override
    public void injectGestpayActivity(GestpayActivity gestpayActivity) {
      GestpayActivity_MembersInjector.injectSsoService(gestpayActivity, singletonComponentImpl.sSOServiceProvider.get());
      GestpayActivity_MembersInjector.injectAuthenticationService(gestpayActivity, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectInformativeActivity(InformativeActivity informativeActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(informativeActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectMapActivity(MapActivity mapActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(mapActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * After the SSO step, receives the cached thank-you page service (id 42).
     */
    @Override
    public void injectMyTripsActivity(MyTripsActivity myTripsActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(myTripsActivity, singletonComponentImpl.sSOServiceProvider.get());
      MyTripsActivity_MembersInjector.injectThankYouPageService(myTripsActivity, singletonComponentImpl.thankYouPageServiceProvider.get());
    }

    /**
     * After the SSO step, receives three cached services: localization (id 41), authentication and
     * feature toggles.
     */
    @Override
    public void injectNewHomeActivity(NewHomeActivity newHomeActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(newHomeActivity, singletonComponentImpl.sSOServiceProvider.get());
      NewHomeActivity_MembersInjector.injectContentLocalizationService(newHomeActivity, singletonComponentImpl.contentLocalizationServiceProvider.get());
      NewHomeActivity_MembersInjector.injectAuthenticationService(newHomeActivity, singletonComponentImpl.authenticationServiceProvider.get());
      NewHomeActivity_MembersInjector.injectFeatureTogglingService(newHomeActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectNotificationsSettingsActivity(
        NotificationsSettingsActivity notificationsSettingsActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(notificationsSettingsActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(onBoardingActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectOrdersHistoryActivity(OrdersHistoryActivity ordersHistoryActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(ordersHistoryActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * Only feature toggles are set, with no SSO step.
     */
    @Override
    public void injectPassCardsListActivity(PassCardsListActivity passCardsListActivity) {
      PassCardsListActivity_MembersInjector.injectFeatureTogglingService(passCardsListActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    /**
     * Seven fields. The AEPService here is the cached id 23, while the SellingBlockService is
     * fresh from createSellingBlockService.
     */
    @Override
    public void injectPassRenewalOrderSummaryActivity(
        PassRenewalOrderSummaryActivity passRenewalOrderSummaryActivity) {
      PassRenewalOrderSummaryActivity_MembersInjector.injectAepService(passRenewalOrderSummaryActivity, singletonComponentImpl.dematerializedSubscriptionServiceProvider.get());
      PassRenewalOrderSummaryActivity_MembersInjector.injectOrderHistoryService(passRenewalOrderSummaryActivity, singletonComponentImpl.orderHistoryServiceProvider.get());
      PassRenewalOrderSummaryActivity_MembersInjector.injectAuthenticationService(passRenewalOrderSummaryActivity, singletonComponentImpl.authenticationServiceProvider.get());
      PassRenewalOrderSummaryActivity_MembersInjector.injectSsoService(passRenewalOrderSummaryActivity, singletonComponentImpl.sSOServiceProvider.get());
      PassRenewalOrderSummaryActivity_MembersInjector.injectFeatureTogglingServiceManager(passRenewalOrderSummaryActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
      PassRenewalOrderSummaryActivity_MembersInjector.injectSellingBlockService(passRenewalOrderSummaryActivity, createSellingBlockService());
      PassRenewalOrderSummaryActivity_MembersInjector.injectContentLocalizationService(passRenewalOrderSummaryActivity, singletonComponentImpl.contentLocalizationServiceProvider.get());
    }

    @Override
    public void injectPhonePassPurchaseActivity(PhonePassPurchaseActivity phonePassPurchaseActivity) {
    }

    /**
     * Only feature toggles are set.
     */
    @Override
    public void injectPhonePassWithPassesActivity(
        PhonePassWithPassesActivity phonePassWithPassesActivity) {
      PhonePassWithPassesActivity_MembersInjector.injectFeatureTogglingService(phonePassWithPassesActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    /**
     * Mixes shared and fresh objects. The payment service, the AEPService from createAepService
     * and the ContentLocalizationService are new for this injection, while the ticket repository,
     * CardService, thank-you page store, Gartetro service and the rest are root-cached.
     */
    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(profileActivity, singletonComponentImpl.sSOServiceProvider.get());
      ProfileActivity_MembersInjector.injectTicketRepository(profileActivity, singletonComponentImpl.ticketRepositoryProvider.get());
      ProfileActivity_MembersInjector.injectCardService(profileActivity, singletonComponentImpl.cardServiceProvider.get());
      ProfileActivity_MembersInjector.injectPaypalService(profileActivity, providePaypalService());
      ProfileActivity_MembersInjector.injectAuthenticationService(profileActivity, singletonComponentImpl.authenticationServiceProvider.get());
      ProfileActivity_MembersInjector.injectFeatureTogglingService(profileActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
      ProfileActivity_MembersInjector.injectAepService(profileActivity, SingletonComponentImpl.createAepService(singletonComponentImpl));
      ProfileActivity_MembersInjector.injectContentLocalizationService(profileActivity, new ContentLocalizationService());
      ProfileActivity_MembersInjector.injectInvoiceService(profileActivity, singletonComponentImpl.invoiceServiceProvider.get());
      ProfileActivity_MembersInjector.injectThankYouPageLocalRepository(profileActivity, singletonComponentImpl.thankYouPageLocalStoreProvider.get());
      ProfileActivity_MembersInjector.injectGartetroService(profileActivity, singletonComponentImpl.gartetroServiceProvider.get());
      ProfileActivity_MembersInjector.injectAnalytics(profileActivity, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectQrCodeTicketDetailsActivity(
        QrCodeTicketDetailsActivity qrCodeTicketDetailsActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(qrCodeTicketDetailsActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * After the SSO step, receives the cached PlaceService and feature toggles.
     */
    @Override
    public void injectRegistrationFullActivity(RegistrationFullActivity registrationFullActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(registrationFullActivity, singletonComponentImpl.sSOServiceProvider.get());
      RegistrationFullActivity_MembersInjector.injectPlaceService(registrationFullActivity, singletonComponentImpl.placeServiceProvider.get());
      RegistrationFullActivity_MembersInjector.injectFeatureTogglingService(registrationFullActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectRegistrationUpgradeActivity(
        RegistrationUpgradeActivity registrationUpgradeActivity) {
    }

    /**
     * Six fields. The payment service is fresh from this component's helper, while the other five
     * are root-cached.
     */
    @Override
    public void injectSagaPaymentMethodsActivity(
        SagaPaymentMethodsActivity sagaPaymentMethodsActivity) {
      SagaPaymentMethodsActivity_MembersInjector.injectSsoService(sagaPaymentMethodsActivity, singletonComponentImpl.sSOServiceProvider.get());
      SagaPaymentMethodsActivity_MembersInjector.injectAuthenticationService(sagaPaymentMethodsActivity, singletonComponentImpl.authenticationServiceProvider.get());
      SagaPaymentMethodsActivity_MembersInjector.injectPaypalService(sagaPaymentMethodsActivity, providePaypalService());
      SagaPaymentMethodsActivity_MembersInjector.injectFeatureTogglingService(sagaPaymentMethodsActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
      SagaPaymentMethodsActivity_MembersInjector.injectAnalytics(sagaPaymentMethodsActivity, singletonComponentImpl.analyticsProvider.get());
      SagaPaymentMethodsActivity_MembersInjector.injectThankYouPageService(sagaPaymentMethodsActivity, singletonComponentImpl.thankYouPageServiceProvider.get());
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    /**
     * Both values are cached singletons: the id 38 object and the id 40 data store, the latter
     * also handed to StartupService.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      SplashActivity_MembersInjector.injectTicketRepository(splashActivity, singletonComponentImpl.ticketServiceProvider.get());
      SplashActivity_MembersInjector.injectGartetroDataStore(splashActivity, singletonComponentImpl.gartetroSyncMadeDataStoreProvider.get());
    }

    /**
     * Only feature toggles are set.
     */
    @Override
    public void injectStationSearchActivity(StationSearchActivity stationSearchActivity) {
      StationSearchActivity_MembersInjector.injectFeatureTogglingServiceManager(stationSearchActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectStibmInfoPageActivity(StibmInfoPageActivity stibmInfoPageActivity) {
    }

    /**
     * Uses TNLoginActivity's own injector for SSO, with no ForegroundControlActivity step.
     */
    @Override
    public void injectTNLoginActivity(TNLoginActivity tNLoginActivity) {
      TNLoginActivity_MembersInjector.injectFeatureTogglingService(tNLoginActivity, singletonComponentImpl.featureTogglingServiceProvider.get());
      TNLoginActivity_MembersInjector.injectAuthenticationService(tNLoginActivity, singletonComponentImpl.authenticationServiceProvider.get());
      TNLoginActivity_MembersInjector.injectSsoService(tNLoginActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectTNTrainDetailActivity(TNTrainDetailActivity tNTrainDetailActivity) {
    }

    @Override
    public void injectTapAndGoTicketDetailsActivity(
        TapAndGoTicketDetailsActivity tapAndGoTicketDetailsActivity) {
      ForegroundControlActivity_MembersInjector.injectSsoService(tapAndGoTicketDetailsActivity, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectThankYouActivity(ThankYouActivity thankYouActivity) {
    }

    @Override
    public void injectTravelTitleDetailsActivity(
        TravelTitleDetailsActivity travelTitleDetailsActivity) {
    }

    @Override
    public void injectTravelTitleDigitalizationActivity(
        TravelTitleDigitalizationActivity travelTitleDigitalizationActivity) {
      // Receives the cached travel title service (id 47), the same one ContractsListViewModel
      // uses.
      TravelTitleDigitalizationActivity_MembersInjector.injectTravelTitleDigitalizationService(travelTitleDigitalizationActivity, singletonComponentImpl.travelTitleServiceProvider.get());
    }

    /**
     * Authentication and the Gartetro service, both cached.
     */
    @Override
    public void injectTutorialActivity(TutorialActivity tutorialActivity) {
      TutorialActivity_MembersInjector.injectAuthenticationService(tutorialActivity, singletonComponentImpl.authenticationServiceProvider.get());
      TutorialActivity_MembersInjector.injectGartetroService(tutorialActivity, singletonComponentImpl.gartetroServiceProvider.get());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call; the view component it builds uses only the root.
      return new ViewCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Injects custom views. Each injection gets a new RepositoryManager rather than the cached id
  // 50.
  public static final class ViewCImpl extends TNApplication_HiltComponents.ViewC {
    public final SingletonComponentImpl singletonComponentImpl;

    public ViewCImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public void injectDoubleStepBarView(DoubleStepBarView doubleStepBarView) {
      // buildRepositoryManager runs for each injected view, so two DoubleStepBarViews hold
      // separate managers over the same database.
      DoubleStepBarView_MembersInjector.injectRepositoryManager(doubleStepBarView, SingletonComponentImpl.buildRepositoryManager(singletonComponentImpl));
    }

    @Override
    public void injectZoneLayoutView(ZoneLayoutView zoneLayoutView) {
      // Same per-view RepositoryManager as injectDoubleStepBarView.
      ZoneLayoutView_MembersInjector.injectRepositoryManager(zoneLayoutView, SingletonComponentImpl.buildRepositoryManager(singletonComponentImpl));
    }
  }

  // Per-fragment component. It injects fragment fields, using root-cached objects and the activity
  // component's uncached helpers.
  public static final class FragmentCImpl extends TNApplication_HiltComponents.FragmentC {
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Same construction as buildRepositoryManager: a new manager per call over the cached database
     * and version name. BuyPassDetailFragment and StibmMap call it.
     */
    public final RepositoryManager createRepositoryManager() {
      return new RepositoryManager(singletonComponentImpl.provideAppDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.versionNameProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment-scoped view models use the same key set
      // and builder path as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBackgroundLocationPermissionFragment(
        BackgroundLocationPermissionFragment backgroundLocationPermissionFragment) {
      BackgroundLocationPermissionFragment_MembersInjector.injectAnalytics(backgroundLocationPermissionFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectBuyCarnetDetailFragment(BuyCarnetDetailFragment buyCarnetDetailFragment) {
      BuyCarnetDetailFragment_MembersInjector.injectSsoService(buyCarnetDetailFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectBuyFragment(BuyFragment buyFragment) {
      BuyFragment_MembersInjector.injectAnalytics(buyFragment, singletonComponentImpl.analyticsProvider.get());
      BuyFragment_MembersInjector.injectSsoService(buyFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectBuyIvolTicketFragment(BuyIvolTicketFragment buyIvolTicketFragment) {
      // SellingBlockService comes fresh from the activity component, while authentication and
      // localization are cached.
      BuyIvolTicketFragment_MembersInjector.injectSellingBlockService(buyIvolTicketFragment, activityCImpl.createSellingBlockService());
      BuyIvolTicketFragment_MembersInjector.injectAuthenticationService(buyIvolTicketFragment, singletonComponentImpl.authenticationServiceProvider.get());
      BuyIvolTicketFragment_MembersInjector.injectContentLocalizationService(buyIvolTicketFragment, singletonComponentImpl.contentLocalizationServiceProvider.get());
    }

    @Override
    public void injectBuyMpxFragment(BuyMpxFragment buyMpxFragment) {
      BuyMpxFragment_MembersInjector.injectAnalytics(buyMpxFragment, singletonComponentImpl.analyticsProvider.get());
      BuyMpxFragment_MembersInjector.injectAuthenticationService(buyMpxFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectBuyPassDetailFragment(BuyPassDetailFragment buyPassDetailFragment) {
      // Gets a new RepositoryManager and a new ContentLocalizationService, while its five other
      // fields are cached singletons, including the id 23 AEPService.
      BuyPassDetailFragment_MembersInjector.injectRepositoryManager(buyPassDetailFragment, createRepositoryManager());
      BuyPassDetailFragment_MembersInjector.injectAuthenticationService(buyPassDetailFragment, singletonComponentImpl.authenticationServiceProvider.get());
      BuyPassDetailFragment_MembersInjector.injectContentLocalizationService(buyPassDetailFragment, new ContentLocalizationService());
      BuyPassDetailFragment_MembersInjector.injectInvoiceService(buyPassDetailFragment, singletonComponentImpl.invoiceServiceProvider.get());
      BuyPassDetailFragment_MembersInjector.injectFeatureTogglingService(buyPassDetailFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      BuyPassDetailFragment_MembersInjector.injectSsoService(buyPassDetailFragment, singletonComponentImpl.sSOServiceProvider.get());
      BuyPassDetailFragment_MembersInjector.injectAepService(buyPassDetailFragment, singletonComponentImpl.dematerializedSubscriptionServiceProvider.get());
    }

    @Override
    public void injectBuyProductFragment(BuyProductFragment buyProductFragment) {
      BuyProductFragment_MembersInjector.injectSsoService(buyProductFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectBuyProductFromToFragment(BuyProductFromToFragment buyProductFromToFragment) {
      BuyProductFromToFragment_MembersInjector.injectAuthenticationService(buyProductFromToFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectBuyTicketFragment(BuyTicketFragment buyTicketFragment) {
      BuyTicketFragment_MembersInjector.injectSsoService(buyTicketFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * Uses the MyTripsFragment injector for all three fields; PassesFragment and TicketsFragment
     * reuse the same three calls.
     */
    @Override
    public void injectCarnetsFragment(CarnetsFragment carnetsFragment) {
      MyTripsFragment_MembersInjector.injectSsoService(carnetsFragment, singletonComponentImpl.sSOServiceProvider.get());
      MyTripsFragment_MembersInjector.injectAuthenticationservice(carnetsFragment, singletonComponentImpl.authenticationServiceProvider.get());
      MyTripsFragment_MembersInjector.injectFeatureTogglingService(carnetsFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectChangeDateSolutionsListFragment(
        ChangeDateSolutionsListFragment changeDateSolutionsListFragment) {
      ChangeDateSolutionsListFragment_MembersInjector.injectSsoService(changeDateSolutionsListFragment, singletonComponentImpl.sSOServiceProvider.get());
      ChangeDateSolutionsListFragment_MembersInjector.injectAuthenticationService(changeDateSolutionsListFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectCrowdingBottomSheetFragment(
        CrowdingBottomSheetFragment crowdingBottomSheetFragment) {
    }

    @Override
    public void injectCrowdingStatusConfirmFragment(
        CrowdingStatusConfirmFragment crowdingStatusConfirmFragment) {
      CrowdingStatusConfirmFragment_MembersInjector.injectSsoService(crowdingStatusConfirmFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectCrowdingStatusTrainPositionFragment(
        CrowdingStatusTrainPositionFragment crowdingStatusTrainPositionFragment) {
      CrowdingStatusTrainPositionFragment_MembersInjector.injectSsoService(crowdingStatusTrainPositionFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectHafasSolutionTrainsDetailFragment(
        HafasSolutionTrainsDetailFragment hafasSolutionTrainsDetailFragment) {
    }

    @Override
    public void injectInformativeFragment(InformativeFragment informativeFragment) {
    }

    @Override
    public void injectInformativeSubFragment(InformativeSubFragment informativeSubFragment) {
    }

    @Override
    public void injectInvoicingDataFragment(InvoicingDataFragment invoicingDataFragment) {
      InvoicingDataFragment_MembersInjector.injectSsoService(invoicingDataFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    @Override
    public void injectMyTripsFragment(MyTripsFragment myTripsFragment) {
      MyTripsFragment_MembersInjector.injectSsoService(myTripsFragment, singletonComponentImpl.sSOServiceProvider.get());
      MyTripsFragment_MembersInjector.injectAuthenticationservice(myTripsFragment, singletonComponentImpl.authenticationServiceProvider.get());
      MyTripsFragment_MembersInjector.injectFeatureTogglingService(myTripsFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectNewHomeFragment(NewHomeFragment newHomeFragment) {
      NewHomeFragment_MembersInjector.injectFeatureTogglingService(newHomeFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      NewHomeFragment_MembersInjector.injectOrderHistory(newHomeFragment, singletonComponentImpl.orderHistoryServiceProvider.get());
      NewHomeFragment_MembersInjector.injectSsoService(newHomeFragment, singletonComponentImpl.sSOServiceProvider.get());
      NewHomeFragment_MembersInjector.injectOnboardingService(newHomeFragment, singletonComponentImpl.onboardingServiceProvider.get());
      NewHomeFragment_MembersInjector.injectAnalytics(newHomeFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectNotificationsSettingsFragment(
        NotificationsSettingsFragment notificationsSettingsFragment) {
      NotificationsSettingsFragment_MembersInjector.injectAuthenticationService(notificationsSettingsFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectNotificationsSolutionSearchFragment(
        NotificationsSolutionSearchFragment notificationsSolutionSearchFragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
    }

    @Override
    public void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment) {
      // The payment service is fresh from the activity component. The version name is the cached
      // id 5 String.
      OrderSummaryFragment_MembersInjector.injectPaypalService(orderSummaryFragment, activityCImpl.providePaypalService());
      OrderSummaryFragment_MembersInjector.injectFeatureTogglingService(orderSummaryFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      OrderSummaryFragment_MembersInjector.injectSsoService(orderSummaryFragment, singletonComponentImpl.sSOServiceProvider.get());
      OrderSummaryFragment_MembersInjector.injectAuthenticationService(orderSummaryFragment, singletonComponentImpl.authenticationServiceProvider.get());
      OrderSummaryFragment_MembersInjector.injectOrderHistoryService(orderSummaryFragment, singletonComponentImpl.orderHistoryServiceProvider.get());
      OrderSummaryFragment_MembersInjector.injectVersionName(orderSummaryFragment, singletonComponentImpl.versionNameProvider.get());
    }

    @Override
    public void injectOrdersHistoryFragment(OrdersHistoryFragment ordersHistoryFragment) {
      OrdersHistoryFragment_MembersInjector.injectSsoService(ordersHistoryFragment, singletonComponentImpl.sSOServiceProvider.get());
      OrdersHistoryFragment_MembersInjector.injectAuthenticationService(ordersHistoryFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectOrdersHistoryOrderDetail(OrdersHistoryOrderDetail ordersHistoryOrderDetail) {
      OrdersHistoryOrderDetail_MembersInjector.injectSsoService(ordersHistoryOrderDetail, singletonComponentImpl.sSOServiceProvider.get());
      OrdersHistoryOrderDetail_MembersInjector.injectAuthenticationService(ordersHistoryOrderDetail, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectPassChoiceFragment(PassChoiceFragment passChoiceFragment) {
      PassChoiceFragment_MembersInjector.injectAnalytics(passChoiceFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectPassListFragment(PassListFragment passListFragment) {
      PassListFragment_MembersInjector.injectSsoService(passListFragment, singletonComponentImpl.sSOServiceProvider.get());
      PassListFragment_MembersInjector.injectFeatureTogglingService(passListFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    /**
     * Seven fields. The localization service and AEPService are new for each injection, while the
     * rest are root-cached.
     */
    @Override
    public void injectPassNoCompatibleCardsDialog(PassNoCompatibleCardsDialog dialog) {
      PassNoCompatibleCardsDialog_MembersInjector.injectAuthenticationService(dialog, singletonComponentImpl.authenticationServiceProvider.get());
      PassNoCompatibleCardsDialog_MembersInjector.injectSsoService(dialog, singletonComponentImpl.sSOServiceProvider.get());
      PassNoCompatibleCardsDialog_MembersInjector.injectContentLocalizationService(dialog, new ContentLocalizationService());
      PassNoCompatibleCardsDialog_MembersInjector.injectInvoiceService(dialog, singletonComponentImpl.invoiceServiceProvider.get());
      PassNoCompatibleCardsDialog_MembersInjector.injectAepService(dialog, SingletonComponentImpl.createAepService(singletonComponentImpl));
      PassNoCompatibleCardsDialog_MembersInjector.injectThankYouPageService(dialog, singletonComponentImpl.thankYouPageServiceProvider.get());
      PassNoCompatibleCardsDialog_MembersInjector.injectFeatureTogglingService(dialog, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    /**
     * Both the payment service and the SellingBlockService are fresh from the activity component.
     * The AEPService is the cached id 23.
     */
    @Override
    public void injectPassOrderSummaryFragment(PassOrderSummaryFragment passOrderSummaryFragment) {
      PassOrderSummaryFragment_MembersInjector.injectAuthenticationService(passOrderSummaryFragment, singletonComponentImpl.authenticationServiceProvider.get());
      PassOrderSummaryFragment_MembersInjector.injectPaypalService(passOrderSummaryFragment, activityCImpl.providePaypalService());
      PassOrderSummaryFragment_MembersInjector.injectAepService(passOrderSummaryFragment, singletonComponentImpl.dematerializedSubscriptionServiceProvider.get());
      PassOrderSummaryFragment_MembersInjector.injectSsoService(passOrderSummaryFragment, singletonComponentImpl.sSOServiceProvider.get());
      PassOrderSummaryFragment_MembersInjector.injectFeatureTogglingServiceManager(passOrderSummaryFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      PassOrderSummaryFragment_MembersInjector.injectSellingBlockService(passOrderSummaryFragment, activityCImpl.createSellingBlockService());
    }

    @Override
    public void injectPassViasDialog(PassViasDialog passViasDialog) {
    }

    @Override
    public void injectPassengerInfoFragment(PassengerInfoFragment passengerInfoFragment) {
    }

    /**
     * The three MyTripsFragment calls run first, then PassesFragment's own Analytics field.
     */
    @Override
    public void injectPassesFragment(PassesFragment passesFragment) {
      MyTripsFragment_MembersInjector.injectSsoService(passesFragment, singletonComponentImpl.sSOServiceProvider.get());
      MyTripsFragment_MembersInjector.injectAuthenticationservice(passesFragment, singletonComponentImpl.authenticationServiceProvider.get());
      MyTripsFragment_MembersInjector.injectFeatureTogglingService(passesFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      PassesFragment_MembersInjector.injectAnalytics(passesFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectQrCodeTicketDetailsFragment(
        QrCodeTicketDetailsFragment qrCodeTicketDetailsFragment) {
      QrCodeTicketDetailsFragment_MembersInjector.injectAuthenticationService(qrCodeTicketDetailsFragment, singletonComponentImpl.authenticationServiceProvider.get());
      QrCodeTicketDetailsFragment_MembersInjector.injectSsoService(qrCodeTicketDetailsFragment, singletonComponentImpl.sSOServiceProvider.get());
    }

    /**
     * Shares the cached RatingPreferences with ConfirmationActivity.
     */
    @Override
    public void injectRatingFragment(RatingFragment ratingFragment) {
      RatingFragment_MembersInjector.injectAnalytics(ratingFragment, singletonComponentImpl.analyticsProvider.get());
      RatingFragment_MembersInjector.injectRatingPreferences(ratingFragment, singletonComponentImpl.ratingPreferencesProvider.get());
    }

    @Override
    public void injectSearchStationFragment(SearchStationFragment searchStationFragment) {
      SearchStationFragment_MembersInjector.injectAnalytics(searchStationFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectSolutionDetailDetailsFragment(
        SolutionDetailDetailsFragment solutionDetailDetailsFragment) {
    }

    @Override
    public void injectSolutionDetailFragment(SolutionDetailFragment solutionDetailFragment) {
      SolutionDetailFragment_MembersInjector.injectSsoService(solutionDetailFragment, singletonComponentImpl.sSOServiceProvider.get());
      SolutionDetailFragment_MembersInjector.injectAuthenticationService(solutionDetailFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectSolutionDetailMapFragment(
        SolutionDetailMapFragment solutionDetailMapFragment) {
    }

    @Override
    public void injectSolutionDetailNewsFragment(
        SolutionDetailNewsFragment solutionDetailNewsFragment) {
      SolutionDetailNewsFragment_MembersInjector.injectAuthenticationService(solutionDetailNewsFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectSolutionDetailStopsFragment(
        SolutionDetailStopsFragment solutionDetailStopsFragment) {
    }

    @Override
    public void injectSolutionQuickDetails(SolutionQuickDetails solutionQuickDetails) {
    }

    /**
     * The cached version name (id 5) and authentication service.
     */
    @Override
    public void injectSolutionsListFragment(SolutionsListFragment solutionsListFragment) {
      SolutionsListFragment_MembersInjector.injectVersionName(solutionsListFragment, singletonComponentImpl.versionNameProvider.get());
      SolutionsListFragment_MembersInjector.injectAuthenticationService(solutionsListFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    @Override
    public void injectStibmInfoFragment(StibmInfoFragment stibmInfoFragment) {
    }

    /**
     * Takes the cached id 50 RepositoryManager, unlike StibmMap, which gets a fresh one. The
     * SellingBlockService is fresh from the activity component.
     */
    @Override
    public void injectStibmInfoPageFragment(StibmInfoPageFragment stibmInfoPageFragment) {
      StibmInfoPageFragment_MembersInjector.injectRepositoryManager(stibmInfoPageFragment, singletonComponentImpl.repositoryManagerProvider.get());
      StibmInfoPageFragment_MembersInjector.injectFeatureTogglingService(stibmInfoPageFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      StibmInfoPageFragment_MembersInjector.injectSellingBlockService(stibmInfoPageFragment, activityCImpl.createSellingBlockService());
      StibmInfoPageFragment_MembersInjector.injectAuthenticationService(stibmInfoPageFragment, singletonComponentImpl.authenticationServiceProvider.get());
    }

    /**
     * Feature toggles are written into two fields through two injector methods; both receive the
     * same cached id 12 object. The RepositoryManager and SellingBlockService are fresh.
     */
    @Override
    public void injectStibmMap(StibmMap stibmMap) {
      StibmMap_MembersInjector.injectRepositoryManager(stibmMap, createRepositoryManager());
      StibmMap_MembersInjector.injectFeatureTogglingServiceManager(stibmMap, singletonComponentImpl.featureTogglingServiceProvider.get());
      StibmMap_MembersInjector.injectAnalytics(stibmMap, singletonComponentImpl.analyticsProvider.get());
      StibmMap_MembersInjector.injectSellingBlockService(stibmMap, activityCImpl.createSellingBlockService());
      StibmMap_MembersInjector.injectFeatureTogglingService(stibmMap, singletonComponentImpl.featureTogglingServiceProvider.get());
      StibmMap_MembersInjector.injectAuthenticationService(stibmMap, singletonComponentImpl.authenticationServiceProvider.get());
    }

    /**
     * The authentication service goes into two fields through two injector methods whose names
     * differ only in letter case; both get the same id 1 instance.
     */
    @Override
    public void injectSupportSelectionFragment(SupportSelectionFragment supportSelectionFragment) {
      SupportSelectionFragment_MembersInjector.injectContentLocalizationService(supportSelectionFragment, singletonComponentImpl.contentLocalizationServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectSsoService(supportSelectionFragment, singletonComponentImpl.sSOServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectAuthenticationservice(supportSelectionFragment, singletonComponentImpl.authenticationServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectAepService(supportSelectionFragment, singletonComponentImpl.dematerializedSubscriptionServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectInvoiceService(supportSelectionFragment, singletonComponentImpl.invoiceServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectAuthenticationService(supportSelectionFragment, singletonComponentImpl.authenticationServiceProvider.get());
      SupportSelectionFragment_MembersInjector.injectThankYouPageService(supportSelectionFragment, singletonComponentImpl.thankYouPageServiceProvider.get());
    }

    @Override
    public void injectTNLoginAzureFragment(TNLoginAzureFragment tNLoginAzureFragment) {
      TNLoginAzureFragment_MembersInjector.injectAnalytics(tNLoginAzureFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectTNLoginFragment(TNLoginFragment tNLoginFragment) {
      TNLoginFragment_MembersInjector.injectAnalytics(tNLoginFragment, singletonComponentImpl.analyticsProvider.get());
    }

    @Override
    public void injectTNLoginRegistrationFragment(
        TNLoginRegistrationFragment tNLoginRegistrationFragment) {
    }

    @Override
    public void injectTNRegistrationFragment(TNRegistrationFragment tNRegistrationFragment) {
    }

    @Override
    public void injectTNStationSearchDistanceFragment(
        TNStationSearchDistanceFragment tNStationSearchDistanceFragment) {
    }

    @Override
    public void injectTNStationSearchFavouritedFragment(
        TNStationSearchFavouritedFragment tNStationSearchFavouritedFragment) {
    }

    @Override
    public void injectTNTripSolutionDetailDetailFragment(
        TNTripSolutionDetailDetailFragment tNTripSolutionDetailDetailFragment) {
    }

    @Override
    public void injectTapAndGoTicketDetailsFragment(
        TapAndGoTicketDetailsFragment tapAndGoTicketDetailsFragment) {
      // Receives the cached TicketService (id 38).
      TapAndGoTicketDetailsFragment_MembersInjector.injectTicketService(tapAndGoTicketDetailsFragment, singletonComponentImpl.ticketServiceProvider.get());
    }

    /**
     * After the three MyTripsFragment calls, the same feature toggle object is set again through
     * TicketsFragment's own injector.
     */
    @Override
    public void injectTicketsFragment(TicketsFragment ticketsFragment) {
      MyTripsFragment_MembersInjector.injectSsoService(ticketsFragment, singletonComponentImpl.sSOServiceProvider.get());
      MyTripsFragment_MembersInjector.injectAuthenticationservice(ticketsFragment, singletonComponentImpl.authenticationServiceProvider.get());
      MyTripsFragment_MembersInjector.injectFeatureTogglingService(ticketsFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
      TicketsFragment_MembersInjector.injectFeatureToggleService(ticketsFragment, singletonComponentImpl.featureTogglingServiceProvider.get());
    }

    @Override
    public void injectUserCardInsertionFragment(UserCardInsertionFragment userCardInsertionFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, linked to this fragment component and its ancestors.
      return new ViewWithFragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Overload of the method above: the parameter class has the same simple name but lives in
     * another package. Both bodies are empty.
     */
    @Override
    public void injectSolutionDetailMapFragment(
        it.dalrodor.app.ui.fragments.solution.SolutionDetailMapFragment solutionDetailMapFragment) {
    }

    /**
     * Overload by package, like the one above; this component sets no fields on either class.
     */
    @Override
    public void injectSolutionDetailStopsFragment(
        it.dalrodor.app.ui.fragments.solution.SolutionDetailStopsFragment solutionDetailStopsFragment) {
    }
  }

  public static final class ViewWithFragmentCImpl extends TNApplication_HiltComponents.ViewWithFragmentC {
  }

  // Builds ServiceCImpl. service() must be called with a non-null Service first, or build() fails
  // its requirement check.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final SingletonComponentImpl singletonComponentImpl;

    public ServiceCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponent build() {
      // Throws if service() was never called, even though only the root is passed to ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Rejects null at the setter, so a missing Service fails here rather than later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  // Builds ViewModelCImpl. savedStateHandle() must be called before build().
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponent build() {
      // Only the SavedStateHandle is required here; viewModelLifecycle is not checked.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonComponentImpl, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately, so build() can rely on a non-null handle once this call
      // returns.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  // Builds ViewCImpl. view() must be called with a non-null View before build().
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public View view;

    public final SingletonComponentImpl singletonComponentImpl;

    public ViewCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ViewComponent build() {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponentImpl);
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Builds the empty ViewWithFragmentCImpl; view() must still be set before build() succeeds.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    public ViewWithFragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Builds FragmentCImpl. fragment() must be called with a non-null Fragment before build().
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponent build() {
      // Throws if fragment() was never called; the component itself receives only the three parent
      // components.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  // Builds ActivityCImpl. activity() must be called with a non-null Activity before build().
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponentImpl, activityRetainedCImpl);
    }
  }

  // Builds ActivityRetainedCImpl. Unlike the other child builders, build() here checks no
  // requirement.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects a null holder at the setter.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Creates a new retained component on each call, each with its own DoubleCheck lifecycle
      // provider.
      return new ActivityRetainedCImpl(singletonComponentImpl);
    }
  }

  // Collects the two instance modules the root needs. Every other setter only null-checks its
  // argument and returns this, so it can be chained.
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public CatalogueRestInterfaces catalogueRestInterfaces;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Required: build() fails unless this was set with a non-null module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder authenticationProvideModule(
        AuthenticationProvideModule authenticationProvideModule) {
      Preconditions.checkNotNull(authenticationProvideModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder cardPassRepositoryRestInterfaceModule(
        CardPassRepositoryRestInterfaceModule cardPassRepositoryRestInterfaceModule) {
      Preconditions.checkNotNull(cardPassRepositoryRestInterfaceModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder carnetRepositoryInterfaceModule(
        CarnetRepositoryInterfaceModule carnetRepositoryInterfaceModule) {
      Preconditions.checkNotNull(carnetRepositoryInterfaceModule);
      return this;
    }

    /**
     * Optional: if left unset, build() creates a default module instance.
     */
    public Builder catalogueRestInterfaces(CatalogueRestInterfaces catalogueRestInterfaces) {
      this.catalogueRestInterfaces = Preconditions.checkNotNull(catalogueRestInterfaces);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder orderSummaryModuleDatastore(
        OrderSummaryModuleDatastore orderSummaryModuleDatastore) {
      Preconditions.checkNotNull(orderSummaryModuleDatastore);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder restInterfaceModule(RestInterfaceModule restInterfaceModule) {
      // One of five overloads named restInterfaceModule whose parameter types differ only by
      // package. Java selects the overload by static type, so a bare null argument would be
      // ambiguous and needs a cast.
      Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder sSOModuleRestInterface(SSOModuleRestInterface sSOModuleRestInterface) {
      Preconditions.checkNotNull(sSOModuleRestInterface);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder stationsListModuleDatastore(
        StationsListModuleDatastore stationsListModuleDatastore) {
      // Overloaded, like restInterfaceModule, with a parameter type from another package; the one
      // chosen depends on the argument's static type.
      Preconditions.checkNotNull(stationsListModuleDatastore);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder thankYouPageProvideModule(
        ThankYouPageProvideModule thankYouPageProvideModule) {
      Preconditions.checkNotNull(thankYouPageProvideModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder restInterfaceModule(
        it.lanrotor.orderhistory.di.RestInterfaceModule restInterfaceModule) {
      Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder stationsListModuleDatastore(
        it.lanrotor.travel_title_digitalization.di.StationsListModuleDatastore stationsListModuleDatastore) {
      Preconditions.checkNotNull(stationsListModuleDatastore);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder restInterfaceModule(
        it.lanrotor.repository.di.RestInterfaceModule restInterfaceModule) {
      Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder restInterfaceModule(
        it.lanrotor.stations_service_repository.di.RestInterfaceModule restInterfaceModule) {
      Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder restInterfaceModule(
        it.lanrotor.travel_title_digitalization.di.RestInterfaceModule restInterfaceModule) {
      Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    /**
     * Checks the required module, fills in catalogueRestInterfaces if missing and constructs the
     * root. No provider runs here, so nothing in the graph is built yet.
     */
    public TNApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Supplies a default so case 61 never receives a null module.
      if (catalogueRestInterfaces == null) {
        this.catalogueRestInterfaces = new CatalogueRestInterfaces();
      }
      return new SingletonComponentImpl(applicationContextModule, catalogueRestInterfaces);
    }
  }
}
