package it.lanrotor.repository

/**
 * Legacy factory of the REST backed services; each init call builds its service and returns the
 * manager, so calls can be chained.
 */
@Deprecated("")
interface IServiceManager {
    /**
     * These take no arguments, so endpoints and clients come from the implementing manager; the
     * return value only allows chaining.
     */
    fun initCatalogueService(): IServiceManager

    fun initChangeDateService(): IServiceManager

    fun initFeatureTogglingService(): IServiceManager

    fun initHafasService(): IServiceManager

    fun initOrderManagerService(): IServiceManager

    fun initPurchasePaymentService(): IServiceManager

    fun initStoreService(): IServiceManager

    fun initTrainSubscriptionsService(): IServiceManager
}
