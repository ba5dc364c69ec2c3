package tn.anypli.mobiposte.contract;

import android.os.Bundle;

/**
 * Presenter contract whose view must implement CardView; onCreate takes the saved state Bundle.
 */
public interface PaymentView2<V extends CardView> extends MvpPresenter<V> {
    void showFirstPage();

    void showSecondPage();

    kotlin.t.c.l<? super Iterable<? extends c.a.o.b_2>, ? extends c.a.o.b_2> getTransformer();

    void openForm();

    void showHome();

    void showResult(c.a.q.d_2 result);

    void showSettings();

    void onCreate(Bundle savedInstanceState);
}
