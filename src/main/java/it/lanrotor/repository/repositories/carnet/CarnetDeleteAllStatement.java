/*
 * Holds one reusable statement that empties the carnets table; callers acquire it, execute it and
 * release it so Room can hand the compiled query out again.
 */
package it.lanrotor.repository.repositories.carnet;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CarnetDeleteAllStatement extends SharedSQLiteStatement {
  public CarnetDeleteAllStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM carnets";
    return _query;
  }
}
