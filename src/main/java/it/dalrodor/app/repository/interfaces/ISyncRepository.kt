/*
 * Declares suspend operations that sync ticket sellers, ticket offices and customer care.
 */
package it.dalrodor.app.repository.interfaces

interface ISyncRepository {

    suspend fun syncTicketSellers()

    suspend fun syncTicketOffices()

    suspend fun syncCustomerCares()

}
