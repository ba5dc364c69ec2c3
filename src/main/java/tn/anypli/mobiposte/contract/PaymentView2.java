/*
 * Presenter contract bound to CardView views that pages through a form and handles camera photo
 * results from Fotoapparat.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface PaymentView2<V extends CardView> extends MvpPresenter<V> {
    void showFirstPage();

    void showSecondPage();

    /**
     * Returns a Kotlin function that picks one Flash mode from the modes offered, the selector
     * shape Fotoapparat uses.
     */
    kotlin.jvm.functions.Function1<? super Iterable<? extends io.fotoapparat.parameter.Flash>, ? extends io.fotoapparat.parameter.Flash> getTransformer();

    void openForm();

    void showHome();

    void showResult(io.fotoapparat.result.PhotoResult result);

    void showSettings();

    void onCreate(Bundle savedInstanceState);
}
