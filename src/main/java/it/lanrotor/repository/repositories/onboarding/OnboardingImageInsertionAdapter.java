/*
 * Room insertion adapter for onboarding images. createQuery supplies an insert-or-replace
 * statement, and bind fills its three placeholders from an entity.
 */
package it.lanrotor.repository.repositories.onboarding;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity;

public final class OnboardingImageInsertionAdapter extends EntityInsertionAdapter {

    public OnboardingImageInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    // A key of 0 is turned into NULL so the database assigns a new one
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `onboardingImage` (`key`,`url`,`image_base_64`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        final OnboardingImageEntity entity = (OnboardingImageEntity) obj;

        statement.bindLong(1, entity.getKey());

        if (entity.getUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUrl());
        }

        if (entity.getImageBase64() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getImageBase64());
        }
    }
}
