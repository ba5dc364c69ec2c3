package tn.anypli.mobiposte.contract;

/**
 * View for clearable input that can also show a rating.
 */
public interface ClearableView extends BaseView {

    void clearInput();

    void showRating(int starType);
}
