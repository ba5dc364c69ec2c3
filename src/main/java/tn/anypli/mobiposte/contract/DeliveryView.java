package tn.anypli.mobiposte.contract;

/**
 * Delivery view. It takes income both as display strings and as doubles.
 */
public interface DeliveryView extends BaseView {

    void showIncome(String discount, String grossIncome, String netIncome, String account, String bank, String login, double income, double commission);

}
