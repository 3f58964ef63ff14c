/*
 * Creates the card and stibmZone repositories on demand, each from a REST client that buildClient
 * makes from miaClient and miaUrl, paired with the shared AppDatabase. Each init method returns
 * the manager so calls can be chained, and it must run before its property is read.
 */
package it.lanrotor.repository

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import it.lanrotor.repository.repositories.card.CardRepository
import it.lanrotor.repository.repositories.card.CardRestInterface
import it.lanrotor.repository.repositories.card.ICardRepository
import it.lanrotor.repository.repositories.stibmZone.IStibmZone
import it.lanrotor.repository.repositories.stibmZone.StibmZoneRepository
import it.lanrotor.repository.repositories.stibmZone.StibmZoneRestInterface

import javax.inject.Inject
import javax.inject.Named

/**
 * versionName only goes up to Manager; it is not kept as a property here.
 */
@Deprecated("")
open class RepositoryManager @Inject constructor(
        val appDatabase: AppDatabase,
        @ApplicationContext val context: Context,
        @Named("versionName") versionName: String
) : Manager(versionName), IRepositoryManager {

    /**
     * Reading either property before its init method runs throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var cardRepository: ICardRepository
    override lateinit var stibmZoneRepository: IStibmZone

    override fun initCardRepository(): RepositoryManager {
        // A second call keeps the existing repository instead of building a new client.
        cardRepository = when (::cardRepository.isInitialized) {
            true -> cardRepository
            else -> {
                val cri = buildClient(miaClient, miaUrl, CardRestInterface::class) as CardRestInterface
                CardRepository(appDatabase, cri)
            }
        }
        return this
    }

    override fun initStibmZoneRepository(): RepositoryManager {
        stibmZoneRepository = when (::stibmZoneRepository.isInitialized) {
            true -> stibmZoneRepository
            else -> {
                val szri =
                        buildClient(miaClient, miaUrl, StibmZoneRestInterface::class) as StibmZoneRestInterface
                StibmZoneRepository(appDatabase, szri)
            }
        }
        return this
    }
}
