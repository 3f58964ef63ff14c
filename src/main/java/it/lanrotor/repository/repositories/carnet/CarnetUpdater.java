/*
 * Adapts a carnet DAO and a single entity into a one-argument function. Invoking it with a
 * Continuation passes all three to ICarnetDao's default updateCarnet and returns that call's
 * result.
 */
package it.lanrotor.repository.repositories.carnet;

import it.lanrotor.repository.repositories.carnet.room.CarnetEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CarnetUpdater implements Function1 {

    public final ICarnetDao_Impl dao;
    public final CarnetEntity entity;

    public CarnetUpdater(ICarnetDao_Impl dao, CarnetEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        final Continuation continuation = (Continuation) obj;

        return ICarnetDao.DefaultImpls.updateCarnet(dao, entity, continuation);
    }
}
