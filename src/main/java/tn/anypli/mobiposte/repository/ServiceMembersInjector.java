/*
 * Sets the protected fields of BaseService from outside the class; the static setters let the
 * factories in another package write those fields.
 */
package tn.anypli.mobiposte.repository;

import dagger.MembersInjector;

import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.util.ApiRepository;

public final class ServiceMembersInjector implements MembersInjector<BaseService> {


    @Override
    public void injectMembers(BaseService instance) {

        injectApi(instance, instance.api);
        injectPrefs(instance, instance.prefs);
        injectDatabase(instance, instance.database);
    }

    public static void injectApi(BaseService instance, ApiService api) {
        instance.api = api;
    }
    public static void injectPrefs(BaseService instance, ApiRepository prefs) {
        instance.prefs = prefs;
    }
    public static void injectDatabase(BaseService instance, MobiPosteDatabase mMobipostDatabase) {
        instance.database=mMobipostDatabase;
    }
}
