package it.lanrotor.thank_you_page.datastore

import androidx.datastore.core.DataStore
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.ThankYouPageLocalState.ConfirmationScreenType
import it.lanrotor.thank_you_page.ThankYouPageLocalState.MyTripsTab
import it.lanrotor.thank_you_page.ThankYouPageLocalState.PurchaseFlow
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class ThankYouPageLocalStore @Inject constructor (
    private val dataStore: DataStore<ThankYouPageLocalState>
) : IThankYouPage {

    /**
     * A failed read emits the default state, so collectors keep receiving a value. Any other
     * exception is rethrown.
     */
    override val thankYouPageLocalStateFlow: Flow<ThankYouPageLocalState> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                emit(ThankYouPageLocalState.getDefaultInstance())
            } else {
                throw exception
            }
        }

    /**
     * Fetch the [ThankYouPageLocalState] asynchronously
     * @return [ThankYouPageLocalState]
     */
    override suspend fun fetchThankYouPageLocalState(): ThankYouPageLocalState =
        dataStore.data.first()

    override suspend fun resetState() {
        // clear() puts every field back to its default. The reset runs as a single atomic
        // DataStore write.
        dataStore.updateData { state: ThankYouPageLocalState ->
            state.toBuilder().clear().build()
        }
    }

    /**
     * Update the local state of the DataStore
     * @param confirmationScreenType the [ConfirmationScreenType] to set to the state
     * @param myTripsTab the [MyTripsTab] to set to the state
     */
    override suspend fun updateThankYouPageLocalState(
        confirmationScreenType: ConfirmationScreenType?,
        myTripsTab: MyTripsTab?,
        purchaseFlow: PurchaseFlow?
    ) {
        // updateData runs these writes one at a time. Only non-null arguments overwrite fields, so
        // fields not passed keep their stored values.
        dataStore.updateData { state: ThankYouPageLocalState ->
            val localState = state.toBuilder()
            confirmationScreenType?.let { localState.confirmationType = it }
            myTripsTab?.let { localState.myTripsTab = it }
            purchaseFlow?.let { localState.purchaseFlow = it }
            localState.build()
        }
    }
}
