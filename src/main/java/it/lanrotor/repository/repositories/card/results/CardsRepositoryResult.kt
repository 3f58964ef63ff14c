package it.lanrotor.repository.repositories.card.results

/**
 * Class returned by [CardsRepository]. Have the only purpose to model the result or what appenend during the call.
 * @param T Desired data model.
 */
sealed class CardsRepositoryResult<T>() {
    /**
     * @property data data represented by an instance of [T].
     */
    class CardsRepositorySuccess<T>(val data: T) : CardsRepositoryResult<T>()

    /**
     * @property code if the call hit the server and it returned an error, this variable contains the status code.
     * @property data data represented by an instance of [T].
     * @property message error message related to the problem.
     */
    class CardsRepositoryError<T>(val code: Int, val data: T, val message: String?) :
        CardsRepositoryResult<T>()

    /**
     * @property e contains the exception related to the error.
     */
    class CardsRepositoryException<T>(val e: Throwable) : CardsRepositoryResult<T>()
}
