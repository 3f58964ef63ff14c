/*
 * Declares the Room database: nine entity tables, one set of type converters for their
 * non-primitive columns, and seven abstract DAO accessors that Room implements, so callers get
 * every DAO from one database instance. Room checks the stored schema's identity hash on open, so
 * changing an entity or its columns without raising the version makes opening fail.
 */
package it.lanrotor.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import it.lanrotor.repository.repositories.card.CardDao
import it.lanrotor.repository.repositories.card.IHolderDao
import it.lanrotor.repository.repositories.card.models.db.CardEntity
import it.lanrotor.repository.repositories.card.models.db.HolderEntity
import it.lanrotor.repository.repositories.card.models.db.PassEntity
import it.lanrotor.repository.repositories.carnet.ICarnetDao
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity
import it.lanrotor.repository.repositories.onboarding.IOnboardingDao
import it.lanrotor.repository.repositories.onboarding.IOnboardingImageDao
import it.lanrotor.repository.repositories.onboarding.room.OnboardingEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity
import it.lanrotor.repository.repositories.onboarding.room.OnboardingPageEntity
import it.lanrotor.repository.repositories.stibmZone.IStibmZoneDao
import it.lanrotor.repository.repositories.stibmZone.models.StibmZoneEntity
import it.lanrotor.repository.repositories.ticket.models.room.TicketEntity
import it.lanrotor.repository.repositories.ticket.repository.ITicketDao

/**
 * The app's Room database; AppDatabase_Impl holds the schema (version 26) and builds the DAOs.
 */
@Database(
    entities = [
        StibmZoneEntity::class,
        TicketEntity::class,
        CardEntity::class,
        HolderEntity::class,
        PassEntity::class,
        CarnetEntity::class,
        OnboardingEntity::class,
        OnboardingPageEntity::class,
        OnboardingImageEntity::class
    ],
    version = 26
)
/**
 * Listing Converters here lets every entity and DAO of this database use its Date, BigDecimal and
 * list columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor is abstract and Room supplies the implementation, so DAOs are obtained only
     * from a built database.
     */
    abstract fun cardDao(): CardDao

    abstract fun holderDao(): IHolderDao

    abstract fun carnetDao(): ICarnetDao

    abstract fun onboardingDao(): IOnboardingDao

    abstract fun onboardingImageDao(): IOnboardingImageDao

    abstract fun stibmZoneDao(): IStibmZoneDao

    abstract fun ticketDao(): ITicketDao

    companion object {
        const val DATABASE_NAME = "lanrotor_database"
    }
}
