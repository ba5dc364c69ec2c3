package tn.anypli.mobiposte.data.db;

import android.content.Context;

import androidx.room.i;

public class DatabaseProvider {

    /**
     * Nothing is cached here, so each call runs the builder again.
     */
    public static MobiPosteDatabase getDatabase(Context context){
        return i.a(
                context, MobiPosteDatabase.class, "d17_database")
                .a();
    }

}
