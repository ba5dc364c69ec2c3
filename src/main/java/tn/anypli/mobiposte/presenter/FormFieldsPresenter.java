/*
 * Checks an entered amount and picks a balance category from the view's type flags. On creation,
 * it enables only the options whose balance is present in the session stored by UserService.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.FilterPresenter;
import tn.anypli.mobiposte.contract.FilterView;
import tn.anypli.mobiposte.data.BalanceResponse2;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.SecretKeys;

/**
 * Presenter responsible for checking account balance API request(s).
 */
public class FormFieldsPresenter<V extends FilterView> extends BasePresenter<V> implements FilterPresenter<V> {
  private UserService accountUseCase;

  @Inject
  public FormFieldsPresenter(UserService accountUseCase) {
    this.accountUseCase = accountUseCase;
  }

  /**
   * Empty text gives showCount(0), and text that AppUtils.isValidAmount rejects gives
   * showCount(1). Otherwise the first set flag among isDagma, isResto and isMutuelle decides the
   * category, and any other case, including none set, yields "PETROLE".
   */
  @Override
  public void onTypeSelected(String amountText, boolean isDagma, boolean isResto, boolean isMutuelle, boolean isPetrole) {

    if (!TextUtils.isEmpty(amountText)) {
      amountText = AppUtils.normalizeNumber(amountText);
      if (AppUtils.isValidAmount(amountText)) {

        String category;
        if (isDagma) category = SecretKeys.Category.PRIMARY;
        else if (isResto) category = "RESTO";
        else if (isMutuelle) category = "MUTUELLE";
        else category = "PETROLE";

        getView().showFilter(category);
      } else {
        getView().showCount(1);
      }
    } else {
      getView().showCount(0);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    // If at least one of the three balances is present, only the options that lack a balance are
    // disabled and the cash option stays enabled. With all three empty, all four options, cash
    // included, are disabled.
    BalanceResponse2 session = accountUseCase.getSession();

    if (!TextUtils.isEmpty(session.getRemainingBalance())
        || !TextUtils.isEmpty(session.getFuelBalance())
        || !TextUtils.isEmpty(session.getCareBalance())) {

      if (TextUtils.isEmpty(session.getRemainingBalance())) {
        getView().disableRestorationOption();
      }
      if (TextUtils.isEmpty(session.getFuelBalance())) {
        getView().disableFuelOption();
      }
      if (TextUtils.isEmpty(session.getCareBalance())) {
        getView().disableMedicalOption();
      }
    } else {
      getView().disableRestorationOption();
      getView().disableFuelOption();
      getView().disableMedicalOption();
      getView().disableCashOption();
    }
  }
}
