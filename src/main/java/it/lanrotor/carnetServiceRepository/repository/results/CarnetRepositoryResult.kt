/*
 * Models a carnet repository outcome as success with data, an error code with optional message, or
 * a throwable.
 */
package it.lanrotor.carnetServiceRepository.repository.results

sealed class CarnetRepositoryResult<out T>{
	class CarnetRepositorySuccess<out T>(val data : T) : CarnetRepositoryResult<T>()
	class CarnetRepositoryError<out T>(val code : Int, val message : String?) : CarnetRepositoryResult<T>()
	class CarnetRepositoryException<out T>(val e : Throwable) : CarnetRepositoryResult<T>()
}
