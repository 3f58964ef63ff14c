/*
 * Holds the reusable SQL that deletes onboardingImage rows whose url equals the single bound
 * parameter; a NULL binding matches no rows.
 */
package it.lanrotor.repository.repositories.onboarding;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImageByUrlStatement extends SharedSQLiteStatement {

    public DeleteImageByUrlStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM onboardingImage WHERE url IN (?)";
    }
}
