/*
 * Provides the database by passing the Context from the included ContextModule to
 * DatabaseProvider.getDatabase.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.data.db.DatabaseProvider;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;

@Module(includes = ContextModule.class)
public class DatabaseModule {

  @Provides
  public MobiPosteDatabase provideDatabase(Context context) {
    return DatabaseProvider.getDatabase(context);
  }
}
