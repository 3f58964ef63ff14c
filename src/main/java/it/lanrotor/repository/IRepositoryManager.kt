package it.lanrotor.repository

import it.lanrotor.repository.repositories.card.ICardRepository
import it.lanrotor.repository.repositories.stibmZone.IStibmZone

/**
 * Legacy holder of the card and STIBM zone repositories; each init call creates its repository
 * and returns the manager, so calls can be chained.
 */
@Deprecated("")
interface IRepositoryManager {
    var cardRepository: ICardRepository
    var stibmZoneRepository: IStibmZone

    /**
     * Returns the manager, not the repository; read cardRepository after the call to use what it
     * created.
     */
    fun initCardRepository(): IRepositoryManager

    fun initStibmZoneRepository(): IRepositoryManager
}
