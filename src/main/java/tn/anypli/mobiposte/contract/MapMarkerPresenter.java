package tn.anypli.mobiposte.contract;

/**
 * Map marker presenter. It reacts when map readiness or value creation changes.
 */
public interface MapMarkerPresenter<V extends MapMarkerView> extends MvpPresenter<V> {

    void onMapStateChanged(boolean isMapReady, boolean isValuesCreated);
}
