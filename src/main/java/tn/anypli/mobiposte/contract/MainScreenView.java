/*
 * View callbacks for a main screen: key-value items or an empty state, account and detail errors,
 * titles, tab visibility, an avatar bitmap and a spinner. ResumableView presenters target it.
 */
package tn.anypli.mobiposte.contract;

import android.graphics.Bitmap;

import java.util.List;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.KeyValue;

public interface MainScreenView extends BaseView {
    void setEnabled(boolean visible);

    void showItem(KeyValue item);

    void showItemList(List<KeyValue> itemList);

    void showEmpty();

    void showAccount(ErrorType errorType);

    void showDetail(ErrorType errorType);

    void showFailure();

    void showTitle2(String s);

    void showWarning2(String s);

    void setTabVisible(int index, boolean b);

    void showSubtitle(String s);

    void showAvatar(Bitmap bitmap);

    void showSpinner();

    void hideSpinner();
}
