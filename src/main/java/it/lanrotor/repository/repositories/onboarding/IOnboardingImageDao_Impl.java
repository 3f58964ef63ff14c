/*
 * Data access for the onboardingImage table. Each method wraps its SQL work in a Callable and
 * hands it to CoroutinesRoom.execute, which runs it as a suspending call and completes the given
 * Continuation with the result. Writes pass true so they run inside a transaction. Reads pass
 * false together with a cancellation signal. The insertion adapter and the shared delete statement
 * are built once per DAO from the same database and reused by every call. Each acquired statement,
 * cursor and query is released in a finally block.
 */
package it.lanrotor.repository.repositories.onboarding;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.lanrotor.repository.repositories.onboarding.room.OnboardingImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IOnboardingImageDao_Impl implements IOnboardingImageDao {

    public final RoomDatabase database;
    public final OnboardingImageInsertionAdapter insertionAdapter;
    public final DeleteImageByUrlStatement deleteStatement;

    public IOnboardingImageDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new OnboardingImageInsertionAdapter(database);
        this.deleteStatement = new DeleteImageByUrlStatement(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteImageByUrl(final String url, Continuation<? super Unit> continuation) {
        final Callable<Unit> deleteCallable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement; it must be given back through
                // release below so later deletes can reuse it.
                final SupportSQLiteStatement statement = deleteStatement.acquire();
                if (url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, url);
                }
                database.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the change back.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        };

        // true asks Room to run the callable inside a transaction.
        return CoroutinesRoom.execute(database, true, deleteCallable, continuation);
    }

    @Override
    public Object getAllSavedImages(Continuation<? super List<OnboardingImageEntity>> continuation) {
        // Takes no bind arguments; the query object is released inside the callable once the
        // cursor has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onboardingImage", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final Callable<List<OnboardingImageEntity>> allCallable = () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // a missing column throws.
                int keyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int imageBase64ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_base_64");

                // The list is pre-sized to the row count; an empty table yields an empty list, not
                // null.
                List<OnboardingImageEntity> list = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    final long key = cursor.getLong(keyColumnIndex);
                    // url and image_base_64 may be NULL in the table and stay null on the entity.
                    final String url = cursor.isNull(urlColumnIndex) ? null : cursor.getString(urlColumnIndex);
                    final String imageBase64 = cursor.isNull(imageBase64ColumnIndex) ? null : cursor.getString(imageBase64ColumnIndex);

                    list.add(new OnboardingImageEntity(key, url, imageBase64));
                }
                return list;
            } finally {
                cursor.close();
                query.release();
            }
        };

        // Reads run without a transaction and can be cancelled through the signal.
        return CoroutinesRoom.execute(database, false, signal, allCallable, continuation);
    }

    @Override
    public Object getOnboardingImageByUrl(final String url, Continuation<? super OnboardingImageEntity> continuation) {
        // The argument is bound before the callable is built, so the query already holds it when
        // Room runs it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onboardingImage WHERE url IN (?)", 1);

        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }

        final CancellationSignal signal = DBUtil.createCancellationSignal();
        Callable<OnboardingImageEntity> oneCallable = () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);

            try {
                final int keyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                final int urlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int imageBase64ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_base_64");
                final OnboardingImageEntity item;

                // Only the first row is used: if two rows share the url, the one the cursor
                // returns first is kept and the other is ignored.
                if (cursor.moveToFirst()) {
                    final long key = cursor.getLong(keyColumnIndex);
                    final String imageUrl = cursor.isNull(urlColumnIndex) ? null : cursor.getString(urlColumnIndex);
                    final String imageBase64 = cursor.isNull(imageBase64ColumnIndex) ? null : cursor.getString(imageBase64ColumnIndex);

                    item = new OnboardingImageEntity(key, imageUrl, imageBase64);
                } else {
                    // When no row matches, including when the url is null, the continuation is
                    // resolved with null.
                    item = null;
                }

                return item;
            } finally {
                cursor.close();
                query.release();
            }
        };

        return CoroutinesRoom.execute(database, false, signal, oneCallable, continuation);
    }

    @Override
    public Object insertNewImage(final OnboardingImageEntity entity, Continuation<? super Unit> continuation) {
        final Callable<Unit> callable = () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(entity);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
