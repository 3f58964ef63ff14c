/*
 * Provides a single shared PassRepository whose getDisabledProducts asks the REST interface for
 * products disabled at the current moment and wraps the outcome in a LiveData Resource.
 */
package it.dalrodor.app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.buy.DisabledProduct
import it.dalrodor.app.repository.interfaces.IPassRepository
import it.lanrotor.core.models.Resource
import java.util.Calendar

@Deprecated(message = "Must be moved to te repository")
open class PassRepository private constructor(
    context: Context

): IPassRepository  {

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: PassRepository? = null

        /**
         * Uses double-checked locking. The first caller creates the instance and later calls
         * return it, ignoring their context; the constructor does not keep the context either.
         */
        fun getInstance(context: Context): IPassRepository =
            instance ?: synchronized(this) {
                instance ?: PassRepository(context).also {
                    instance = it
                }
            }

    }

    override suspend fun getDisabledProducts(): LiveData<Resource<List<DisabledProduct>>> {
        // Both bounds use the same timestamp. A product matches when its to_date is at or after
        // now and its from_date is at or before now, so its window contains the present moment.
        val calendar = Calendar.getInstance()

        val dayMillis = JsonObject().apply {
            addProperty("\$gte", calendar.timeInMillis)
        }

        val now = JsonObject().apply {
            addProperty("\$lte", calendar.timeInMillis)
        }

        val query = JsonObject().apply {
            add("to_date", dayMillis)
            add("from_date", now)
        }

        // a failed request leaves no response and is reported as an error
        val response = try {
            TNApplication.instance.restInterface.getDisabledProducts(query.toString(), "-updatedAt")
        } catch (e: Exception) {
            null
        }

        // Success needs both a successful status and a non-null body. For example, a 204 with no
        // body becomes an error with code 204, and a request that threw gives an error with a null
        // code.
        return MutableLiveData(
            if (response?.body() != null && response.isSuccessful) Resource.success(response.code(), response.body())
            else Resource.error(response?.code(), null, response?.errorBody()?.string())
        )
    }

}
