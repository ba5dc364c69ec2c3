package tn.anypli.mobiposte.contract;

/**
 * Base contract for presenters bound to a view of type V.
 */
public interface MvpPresenter<V extends BaseView> {

    void detach();

    /**
     * Each presenter contract here narrows V to its own matching view type.
     */
    void setView(V view);

    void onDestroy();
}
