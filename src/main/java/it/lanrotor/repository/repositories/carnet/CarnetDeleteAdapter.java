/*
 * Deletes one stored carnet row per entity through Room; only the entity's key is bound, so none
 * of its other fields affect which row goes.
 */
package it.lanrotor.repository.repositories.carnet;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.repositories.carnet.room.CarnetEntity;

@SuppressWarnings("unchecked")
public final class CarnetDeleteAdapter extends EntityDeletionOrUpdateAdapter<CarnetEntity> {
  public CarnetDeleteAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `carnets` WHERE `key` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, final CarnetEntity entity) {
    // A key with no matching row deletes nothing and raises no error.
    statement.bindLong(1, entity.getKey());
  }
}
