/*
 * Screen for sending money to a saved recipient, either as a transfer or as a mandate, with a
 * choice of notification channel. Tapping the recipient label makes the presenter load recipients
 * into a list dialog. On validate, the activity hands the amount, the recipient, the transfer flag
 * and a channel code to the injected presenter. The presenter answers through ShipmentView
 * callbacks: validation errors, a confidential-code dialog whose entered word goes back to
 * confirmTransfer, and success dialogs that restart the task at MainActivity. The chosen recipient
 * lives in selectedRecipient and is cleared on every resume.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.AmountTextWatcher;
import tn.anypli.mobiposte.callback.ConfirmationListener;
import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.ImfItemListener;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.contract.ShipmentPresenter;
import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.ui.view.CustomConfidentialDialog;
import tn.anypli.mobiposte.ui.view.CustomListRecipientDialog;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.anypli.mobiposte.util.MerchantTypeListener;
import tn.mobipost.R;

public class FamilyServiceActivity extends BaseActivity implements ShipmentView {

  /**
   * Created anew on each showRecipientList call; the item listener dismisses whichever instance is
   * current.
   */
  private CustomListRecipientDialog recipientDialog;

  /**
   * Assigned inside the callback passed to AsyncUtils.execute, so it stays null until that
   * callback has run; onDestroy checks for null.
   */
  private CustomConfidentialDialog confidentialDialog;

  /**
   * Set when the user picks from the recipient dialog and reset to null in onResume; passed
   * unchanged to prepareTransfer.
   */
  private PaymentSession selectedRecipient;

  /**
   * One click listener shared by the SMS, Telegram and both-channels boxes.
   */
  private MerchantTypeListener pushChannelSelector;

  @Inject public ShipmentPresenter<ShipmentView> presenter;

  @BindView(R.id.checkBox_family_service_mandate)
  protected CheckBox mCheckBoxMandate;

  @BindView(R.id.checkBox_family_service_both)
  protected CheckBox mCheckBoxPushBoth;

  @BindView(R.id.checkBox_family_service_sms)
  protected CheckBox mCheckBoxPushSMS;

  @BindView(R.id.checkBox_family_service_telegram)
  protected CheckBox mCheckBoxPushTelegram;

  @BindView(R.id.checkBox_family_service_transfer)
  protected CheckBox mCheckBoxTransfer;

  @BindView(R.id.et_family_service_amount)
  protected EditText mEditTextAmount;

  @BindView(R.id.ct_navbar_family_service)
  protected CustomNavBar mNavBar;

  @BindView(R.id.tv_family_service_invalid_recipient)
  protected TextView mTextViewInvalidRecipient;

  @BindView(R.id.tv_family_service_recipient)
  protected TextView mTextViewRecipientName;

  @BindView(R.id.ct_toolbar_family_service)
  protected CustomToolBar mToolbar;

  private ToolbarActionListener createToolbarListener() {

    return new ToolbarActionListener() {

      @Override
      public void onStartClicked() {

        final Intent intent = new Intent(FamilyServiceActivity.this, FamilyServiceJournal.class);
        launchIntent(intent);
      }

      @Override
      public void onRightEndClicked() {

        final Intent intent = new Intent(FamilyServiceActivity.this, RecipientListActivity.class);
        launchIntent(intent);
      }

      @Override
      public void onLeftEndClicked() {

        AppUtils.hideKeyboard(FamilyServiceActivity.this);

        MainActivity.markVisible();

        FamilyServiceActivity.this.finish();
      }
    };
  }

  private NavBarListener createNavBarListener() {

    return new NavBarListener() {

      @Override
      public void onToggle() {

        AppUtils.hideKeyboard(FamilyServiceActivity.this);

        final Intent intent = new Intent(FamilyServiceActivity.this, ServicesActivity.class);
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

  private ImfItemListener createImfItemListener() {

    // Shows the chosen recipient as reference and phone joined by a space (reference "A1" with
    // phone "123" shows "A1 123"), then closes the list dialog, which must be the one opened by
    // showRecipientList.
    return (final PaymentSession recipient) -> {

      selectedRecipient = recipient;

      mTextViewRecipientName.setText(String.format("%s %s", recipient.getReference(), recipient.getPhoneNumber()));

      recipientDialog.dismiss();
    };
  }

  private ConfirmationListener createConfirmationListener() {

    // onConfirmedWithMessage is the only path that forwards the entered word to the presenter;
    // onConfirmed closes the dialog without confirming anything, and onDismissed only hides the
    // keyboard.
    return new ConfirmationListener() {

      @Override
      public void onConfirmed() {

        AppUtils.hideKeyboard(FamilyServiceActivity.this);

        confidentialDialog.dismiss();
      }

      @Override
      public void onConfirmedWithMessage(final String confidentialWord) {

        presenter.confirmTransfer(confidentialWord);

        AppUtils.hideKeyboard(FamilyServiceActivity.this);

        confidentialDialog.dismiss();
      }

      @Override
      public void onDismissed() {

        AppUtils.hideKeyboard(FamilyServiceActivity.this);
      }
    };
  }

  private Runnable buildHomeRunnable() {

    return () -> {

      final Intent intent = new Intent(FamilyServiceActivity.this, MainActivity.class);
      // NEW_TASK together with CLEAR_TASK empties the task so MainActivity becomes its root, and
      // Back can no longer return to this form.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      launchIntent(intent);
    };
  }

  private void clearErrorState() {

    // Resets only the recipient field's error marks; an amount error is shown as a toast, so there
    // is nothing on screen to clear for it.
    mTextViewRecipientName.setBackground(getResources().getDrawable(R.drawable.edit_txt_bg));

    mTextViewInvalidRecipient.setVisibility(View.GONE);
  }

  // 1 = Telegram, 2 = SMS and Telegram, 0 = SMS
  private int resolvePushChannel() {

    // Telegram wins over Both, and SMS is the fallback whenever neither is ticked, even if the SMS
    // box is unticked too; with Telegram and Both both ticked the result is 1.
    return mCheckBoxPushTelegram.isChecked()
      ? 1
      : mCheckBoxPushBoth.isChecked()
      ? 2
      : 0;
  }

  private boolean isTransferChecked() {

    return mCheckBoxTransfer.isChecked();
  }

  //================================================================================
  // View layer
  //================================================================================

  @Override
  public void showTransferSuccess(final String beneficiery, final String amount, final String commission, final String timbre) {

    // The arguments fill the resource's placeholders in order: beneficiery, amount, commission,
    // then timbre.
    final String message = String.format(getString(R.string.family_service_msg_success_transfer), beneficiery, amount, commission, timbre);

    final String cta = getString(R.string.ok);

    showConfirmationDialog(message, cta, buildHomeRunnable());
  }

  @Override
  public void showRecipientList(final List<PaymentSession> recipients) {

    recipientDialog = new CustomListRecipientDialog(this);

    recipientDialog.setItemListener(createImfItemListener());

    recipientDialog.setRecipients(recipients);

    recipientDialog.show();
  }

  @Override
  public void showValidationError(final int validationError) {

    // Code 1 shows an amount toast and code 2 marks the recipient field and shows its label; any
    // other code is ignored.
    switch (validationError) {

      case 1:

        showToastId(R.string.verify_Amount);
        break;

      case 2:

        showTextInView(mTextViewInvalidRecipient, getString(R.string.error_empty_field));

        mTextViewRecipientName.setBackground(getResources().getDrawable(R.drawable.edit_txt_error_bg));
        break;

      default:
    }
  }

  //================================================================================
  // Lifecycle
  //================================================================================

  @OnClick(R.id.ibtn_family_service_add_recipient)
  protected void onAddItemClicked() {

    final Intent intent = new Intent(this, DetailRecipientActivity.class);
    launchIntent(intent);
  }

  @OnClick(R.id.btn_family_service_validate)
  protected void onButtonValidateClicked() {

    AppUtils.hideKeyboard(this);

    clearErrorState();

    // The displayed recipient text is sent along with the object. After a resume, both are empty
    // or null until a new pick, and the presenter decides how to treat that.
    presenter.prepareTransfer(mEditTextAmount.getText().toString(), mTextViewRecipientName.getText().toString(), selectedRecipient, isTransferChecked(), resolvePushChannel());
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_family_service);

    // Injection has to come before setView, since the presenter field is null until then.
    getActivityComponent().inject(this);

    presenter.setView(this);
  }

  @Override
  protected void onDestroy() {

    // Open dialogs are dismissed before teardown so no dialog window outlives the activity; the
    // presenter is torn down next, while the views are still bound.
    if (confidentialDialog != null) {

      confidentialDialog.dismiss();
    }

    if (recipientDialog != null) {

      recipientDialog.dismiss();
    }

    presenter.onDestroy();

    AppUtils.hideKeyboard(this);

    super.onDestroy();
  }

  @OnClick(R.id.tv_family_service_recipient)
  protected void onRecipientNameClicked() {

    presenter.loadRecipients();
  }

  @Override
  protected void onResume() {

    super.onResume();

    // Clearing on every resume means that coming back from any screen opened here, such as adding
    // or listing recipients, forces a fresh pick, so the selection cannot go stale.
    selectedRecipient = null;

    mTextViewRecipientName.setText("");
  }

  @Override
  protected void onViewBound() {

    super.onViewBound();

    pushChannelSelector = new MerchantTypeListener(mCheckBoxPushSMS, mCheckBoxPushTelegram, mCheckBoxPushBoth);

    // These two listeners keep the mandate and transfer boxes opposite: ticking one unticks the
    // other, and unticking one ticks the other. The echo stops because CompoundButton calls its
    // listener only when the checked state actually changes.
    mCheckBoxMandate.setOnCheckedChangeListener((buttonView, isChecked) -> mCheckBoxTransfer.setChecked(!isChecked));

    mCheckBoxTransfer.setOnCheckedChangeListener((buttonView, isChecked) -> mCheckBoxMandate.setChecked(!isChecked));

    // Clicks, not check changes, drive the channel selector, so setChecked calls on these boxes
    // never reach it.
    mCheckBoxPushSMS.setOnClickListener(pushChannelSelector);

    mCheckBoxPushTelegram.setOnClickListener(pushChannelSelector);

    mCheckBoxPushBoth.setOnClickListener(pushChannelSelector);

    mEditTextAmount.setHint(AppUtils.formatCurrencySpan(getString(R.string.global_amount_hint), this));

    mEditTextAmount.addTextChangedListener(new AmountTextWatcher(mEditTextAmount, this));

    mToolbar.setListener(createToolbarListener());

    mNavBar.setListener(createNavBarListener());
  }

  //================================================================================
  // Mandate layer
  //================================================================================

  @Override
  public void showMandateConfirmation(final String recipient, final String phoneNumber, final String amount, final String operationDate, final String mandateCode, final String commission) {

    // Both amounts pass through AppUtils.formatAmount before being placed into the message with
    // the recipient, phone, date and mandate code.
    final String message = String.format(getString(R.string.family_service_confirmation_mandate_emission),
      getString(R.string.mandate_minute),
      recipient,
      phoneNumber,
      AppUtils.formatAmount(amount),
      operationDate,
      mandateCode,
      AppUtils.formatAmount(commission));

    final String cta = getString(R.string.ok);

    // The mandate code is also put on the clipboard so the user can paste it; if the clipboard
    // service is unavailable, the copy is skipped and the dialog still shows.
    final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    final ClipData clip = ClipData.newPlainText("text", mandateCode);

    if (clipboard != null) {
      clipboard.setPrimaryClip(clip);
    }

    showConfirmationDialog(message, cta, buildHomeRunnable());
  }

  @Override
  public void showConfidentialCodeDialog(final String amount, final String code, final boolean isTransfer, final boolean isSubscribed) {

    final String message;

    // There are three messages: a subscribed transfer, a transfer to an unsubscribed user, or a
    // mandate. In the middle case, ticking the mandate box also unticks transfer through the
    // listener pair set in onViewBound, so the form switches to mandate.
    if (isTransfer && isSubscribed) {
      message = getString(R.string.family_service_transfer_confirmation_subscribed_user, amount, code);
    }
    else if (isTransfer) {
      mCheckBoxMandate.setChecked(true);
      message = getString(R.string.family_service_transfer_confirmation_unsubscribed_user, amount, code);
    }
    else {
      message = getString(R.string.family_service_mandate_confirmation, amount, code);
    }


    // The dialog is built and shown inside the callback passed to AsyncUtils.execute, and
    // confidentialDialog is assigned only when that callback runs.
    AsyncUtils.execute(() -> {
      confidentialDialog = new CustomConfidentialDialog(this);
      confidentialDialog.setConfirmationListener(createConfirmationListener());
      confidentialDialog.setDescription(HtmlCompat.fromHtml(message, 63));
      confidentialDialog.setDescriptionStyle(Typeface.NORMAL);
      confidentialDialog.setDismissible(false);
      confidentialDialog.setTitleRes(R.string.confidential_code);
      confidentialDialog.show();
    });
  }
}
