/*
 * Second step of cashing a mandate: collects the main identifier, an optional second identifier, a
 * PIN code and, when shown, acceptance of the conditions, then hands them to the injected
 * presenter for validation. The presenter drives the screen back through the RegisterView
 * callbacks. It chooses national or organisation input, shows the description and the second
 * field, and reports errors by code or success. The hint text of the main field doubles as the
 * record of which input mode is active, and submit() reads it back.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.ui.view.CustomEditText;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class CashMandateConfirmationActivity extends BaseActivity implements RegisterView {

  @Inject
  public RegisterPresenter<RegisterView> presenter;

  @BindView(R.id.tv_cgu)
  protected TextView mTextViewCGU;
  @BindView(R.id.sv_layout)
  protected ScrollView mScrollView;
  @BindView(R.id.tv_cash_invalidate_info1)
  protected TextView mTextViewInfo;
  @BindView(R.id.tv_cash_invalidate_info2)
  protected TextView mTextViewInfoSecond;
  @BindView(R.id.tv_cash_invalidate_pin)
  protected TextView mTextViewPin;
  @BindView(R.id.et_information)
  protected CustomEditText mEtInformation;
  @BindView(R.id.layout_CGU)
  protected Group mCGULayout;
  @BindView(R.id.et_information2)
  protected CustomEditText mEtInformationSecond;
  @BindView(R.id.checkBox_accept_condition)
  protected CheckBox mCGU;
  @BindView(R.id.ct_toolbar_mandate_cash)
  protected CustomToolBar mToolbar;
  @BindView(R.id.relative_mandate_cash_container)
  protected RelativeLayout mRoot;
  @BindView(R.id.ct_navbar_mandate_cash)
  protected CustomNavBar mNavBar;
  @BindView(R.id.description_screen)
  protected TextView mDescriptionScreen;
  @BindView(R.id.et_pin_code)
  protected CustomEditText mEtCode;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mandate_cash);

    // Injection must come first so presenter is non-null. The view is attached before
    // presenter.onCreate so that callbacks triggered while it reads the extras (key_kind, key_type
    // and key_type_ws from CashingMandateActivity) reach this activity.
    getAppComponent().inject(this);
    presenter.setView(this);
    presenter.onCreate(getIntent().getExtras());
  }

  @Override
  protected void onDestroy() {
    // The presenter is released before the activity's own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onTypeSelected(String type) {
    // Resets the main field to national mode. Only the type matching item_3_1 shows the conditions
    // group, passing 0, the value of View.VISIBLE.
    mEtInformation.setHint(R.string.hint_mandate_national);
    if (type.equals(getString(R.string.item_3_1))) {
      // Visibility of this group later decides, in submit(), whether acceptance of the conditions
      // is sent as required.
      AppUtils.setGroupVisibility(mRoot, mCGULayout, 0);
    }
  }

  @Override
  protected void onViewBound() {
    super.onViewBound();
    // Runs after view binding, so mToolbar and mNavBar are set when the listeners are attached.
    mToolbar.setListener(buildWelcomeRunnable());
    mNavBar.setListener(unregisterSessionReceiver());
  }

  @OnClick(R.id.btn_validate)
  protected void submit(final View view) {
    AppUtils.hideKeyboard(this);
    // Clears error backgrounds and messages from the previous attempt before validating, so only
    // errors reported by this attempt stay visible.
    buildSplashRunnable();

    // The flags describe the form as displayed. Organisation mode is detected by comparing the
    // current hint with the one set in setupOrganizationInput.
    boolean isSecond = (mEtInformationSecond.getVisibility() == View.VISIBLE);
    boolean isOrganisation = mEtInformation.getHint().toString().equals(getString(R.string.hint_mandate_organization));
    boolean isCGU = (mCGULayout.getVisibility() == View.VISIBLE);

    presenter.validateTransfer(mEtInformation.getText().toString(), mEtInformationSecond.getText().toString(), isSecond,
            mEtCode.getText().toString(), isCGU, mCGU.isChecked(), isOrganisation);
  }

  @Override
  public void showSuccessDialog() {
    // The runnable from dismissProgressDialog is handed to the dialog as its action.
    showConfirmationDialog(R.string.cashing_mandate_succes, R.string.ok, dismissProgressDialog());
  }

  private ToolbarActionListener buildWelcomeRunnable() {
    // The left end hides the keyboard, calls MainActivity.markVisible() and closes this screen.
    // The other two ends delegate to ToolbarActions.
    return new ToolbarActionListener() {
      @Override
      public void onLeftEndClicked() {
        AppUtils.hideKeyboard(CashMandateConfirmationActivity.this);
        MainActivity.markVisible();
        finish();
      }

      @Override
      public void onRightEndClicked() {
        ToolbarActions.handleRightEndTap(this);
      }

      @Override
      public void onStartClicked() {
        ToolbarActions.handleRightEnd(this);
      }
    };
  }

  /**
   * NEW_TASK with CLEAR_TASK removes this and every earlier activity of the task, so back cannot
   * return to the completed form.
   */
  private Runnable dismissProgressDialog() {
    return () -> {
      final Intent intent = new Intent(CashMandateConfirmationActivity.this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      launchIntent(intent);
    };

  }

  /**
   * Codes map to fields: 0 is an empty main identifier and 1 an invalid one, 2 an empty second
   * identifier, 3 an empty PIN and 4 an invalid one, 5 unaccepted conditions. Any other code
   * changes nothing.
   */
  @Override
  public void showValidationError(int what) {
    switch (what) {
      case 2:
        showTextInView(mTextViewInfoSecond, getString(R.string.error_empty_field));
        mEtInformationSecond.requestFocus();
        break;
      case 0:
        mEtInformation.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
        mEtInformation.requestFocus();
        showTextInView(mTextViewInfo, getString(R.string.error_empty_field));
        break;
      case 1:
        mEtInformation.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
        mEtInformation.requestFocus();
        showTextInView(mTextViewInfo, getResources().getString(R.string.error_invalid_cin));
        break;
      case 3:
        mEtCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
        mEtCode.requestFocus();
        showTextInView(mTextViewPin, getResources().getString(R.string.error_empty_field));
        break;
      case 4:
        mEtCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
        mEtCode.requestFocus();
        showTextInView(mTextViewPin, getResources().getString(R.string.error_invalid_pin_code));
        break;
      case 5:
        mTextViewCGU.setVisibility(View.VISIBLE);
        break;
    }
  }

  private void buildSplashRunnable() {
    mEtInformation.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
    mEtInformationSecond.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
    mEtCode.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));
    mTextViewCGU.setVisibility(View.GONE);
    mTextViewInfo.setVisibility(View.GONE);
    mTextViewInfoSecond.setVisibility(View.GONE);
    mTextViewPin.setVisibility(View.GONE);
  }

  @Override
  public void showDescription(String mandateKind, int selectedKind) {
    String description;
    if (selectedKind == 2) {
      mandateKind = String.format("%s %s", getString(R.string.mandate), mandateKind);
      description = String.format(getResources().getString(R.string.description_cashing_mandate), mandateKind);
      mDescriptionScreen.setText(description);
    } else
      if (mandateKind.contains("CNSS")) {
        description = String.format(getResources().getString(R.string.description_cashing_mandate), mandateKind);
        mDescriptionScreen.setText(description);
      } else {
        description = String.format(getResources().getString(R.string.description_cashing_mandate), mandateKind.toLowerCase());
        mDescriptionScreen.setText(description);
      }
  }

  @Override
  public void setupNationalInput() {
    mEtInformation.setHint(R.string.hint_mandate_national);
  }

  @Override
  public void setupOrganizationInput() {
    mEtInformation.setHint(R.string.hint_mandate_organization);
    // Organisation identifiers are numeric and at most 8 characters. setFilters replaces any
    // filters set earlier on this field.
    mEtInformation.setInputType(InputType.TYPE_CLASS_NUMBER);
    mEtInformation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

  }

  private NavBarListener unregisterSessionReceiver() {
    // Toggle hides the keyboard and opens ServicesActivity. Every other action delegates to
    // FormActions, passing the listener itself.
    return new NavBarListener() {
      @Override
      public void onToggle() {
        AppUtils.hideKeyboard(CashMandateConfirmationActivity.this);
        final Intent intent = new Intent(CashMandateConfirmationActivity.this, ServicesActivity.class);
        launchIntent(intent);
      }

      @Override
      public void onChat() {
        FormActions.onFormOpened(this);
      }

      @Override
      public void onJournal() {
        FormActions.onFormClosed(this);
      }

      @Override
      public void onPayment() {
        FormActions.onFormSubmitted(this);
      }

      @Override
      public void onTransfer() {
        FormActions.onFormCleared(this);
      }

      @Override
      public void onHome() {
        FormActions.onFormReset(this);
      }
    };
  }

  @Override
  public void showSecondField(String mandateType) {
    // Only the type matching item_2_2 reveals the numeric second field. Nothing here hides it
    // again, and its visibility becomes isSecond in submit().
    if (mandateType.equals(getString(R.string.item_2_2))) {
      mEtInformationSecond.setHint(R.string.hint_enter_id);
      mEtInformationSecond.setInputType(InputType.TYPE_CLASS_NUMBER);
      mEtInformationSecond.setVisibility(View.VISIBLE);
    }
  }
}
