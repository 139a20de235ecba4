package database;

import android.content.Context;

import androidx.room.Room;

import com.norvonor.start.bar.store.db.AppDatabase;

/**
 * The app's one Room database, built by the app's start.
 */
public final class DatabaseHolder {

    public static AppDatabase database;

    public static void init(Context context) {
        database = Room.databaseBuilder(context, AppDatabase.class, "app_database").build();
    }
}
