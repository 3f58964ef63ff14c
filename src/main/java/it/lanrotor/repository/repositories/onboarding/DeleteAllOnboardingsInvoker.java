/*
 * Wraps an onboarding DAO as a one-argument function. Invoking it with a Continuation calls
 * IOnboardingDao's default deleteAllOnboardingsAndPages with the DAO and returns that call's
 * result.
 */
package it.lanrotor.repository.repositories.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DeleteAllOnboardingsInvoker implements Function1 {

    public final IOnboardingDao_Impl dao;

    public DeleteAllOnboardingsInvoker(IOnboardingDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        final Continuation continuation = (Continuation) obj;

        return IOnboardingDao.DefaultImpls.deleteAllOnboardingsAndPages(dao, continuation);
    }
}
