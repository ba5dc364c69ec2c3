/*
 * Builds a new Room database backed by the file d17_database on every call.
 */
package tn.anypli.mobiposte.data.db;

import android.content.Context;

import androidx.room.Room;

public class DatabaseProvider {

    public static MobiPosteDatabase getDatabase(Context context){
        return Room.databaseBuilder(
                context, MobiPosteDatabase.class, "d17_database")
                .build();
    }

}
