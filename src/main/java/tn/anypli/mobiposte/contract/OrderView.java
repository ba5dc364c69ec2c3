package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.data.DueItem;

import java.util.List;

/**
 * Order view. Item amounts arrive as doubles, and the total as a preformatted string.
 */
public interface OrderView extends BaseView {

    void showLoadError(ErrorType errorType);

    void showDueItems(List<DueItem> dueItems, String details);

    void showTotalAmount(String newAmount);

    void updateItemAmount(int itemPosition, double newAmount, DueItem dueItem);

    void showEmptyList();
}
