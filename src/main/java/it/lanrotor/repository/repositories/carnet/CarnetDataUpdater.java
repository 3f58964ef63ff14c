/*
 * Adapts a carnet DAO and an entity array into a one-argument function. Invoking it with a
 * Continuation passes all three to ICarnetDao's default updateData and returns that call's result.
 */
package it.lanrotor.repository.repositories.carnet;

import it.lanrotor.repository.repositories.carnet.room.CarnetEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CarnetDataUpdater implements Function1 {

    public final ICarnetDao_Impl dao;
    public final CarnetEntity[] entities;

    public CarnetDataUpdater(ICarnetDao_Impl dao, CarnetEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        final Continuation continuation = (Continuation) obj;

        return ICarnetDao.DefaultImpls.updateData(dao, entities, continuation);
    }
}
