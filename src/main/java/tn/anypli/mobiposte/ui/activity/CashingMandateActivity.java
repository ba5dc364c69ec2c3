/*
 * First step of cashing a mandate. The user picks a kind in the first spinner, which refills the
 * second spinner with that kind's types. Passing validation opens CashMandateConfirmationActivity
 * with the choices as extras. Both spinners treat the position equal to their adapter count as the
 * unchosen state. submit() turns that test into the flags the presenter checks before answering
 * through onValidationResult. Kind groups come from AppUtils.getFaqGroups, which is read again on
 * each selection.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tn.anypli.mobiposte.adapter.MandateNatureAdapter;
import tn.anypli.mobiposte.adapter.MandateTypeAdapter;
import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomSpinner;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.mobipost.R;

public class CashingMandateActivity extends BaseActivity implements MapMarkerView {

  @BindView(R.id.kind_mandate_spinner)
  protected CustomSpinner mSpinnerKindMandate;
  @BindView(R.id.type_mandate_spinner)
  protected CustomSpinner mSpinnerTypeMandate;
  @BindView(R.id.ct_toolbar_cashing_mandate)
  protected CustomToolBar mToolbar;
  @BindView(R.id.ct_navbar_cashing_mandate)
  protected CustomNavBar mNavBar;

  @Inject
  public MapMarkerPresenter<MapMarkerView> presenter;

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_cashing_mandate);
    getAppComponent().inject(this);
    presenter.setView(this);
  }

  @Override
  public void onDestroy() {
    // The keyboard is hidden before the activity's own teardown.
    AppUtils.hideKeyboard(this);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onViewBound() {
    super.onViewBound();
    // The kind spinner gets its groups at once. The type spinner starts with an empty list until a
    // kind is chosen.
    mSpinnerKindMandate.setAdapter(new MandateNatureAdapter(this, R.layout.row_spinner_organization_code, AppUtils.getFaqGroups((Context) this)));
    mSpinnerTypeMandate.setAdapter(new MandateTypeAdapter(this, R.layout.row_spinner_organization_code, new ArrayList<>()));
    // Posted, so the unchosen selection is applied later on the UI thread, after onViewBound
    // returns.
    mSpinnerKindMandate.post(unregisterSessionReceiver());
    mSpinnerKindMandate.setOnItemSelectedListener(dismissProgressDialog());
    mSpinnerTypeMandate.setSpinnerEventsListener(handleSessionExpired());
    mToolbar.setListener(buildSplashRunnable());
    mNavBar.setListener(buildWelcomeRunnable());
  }

  private AdapterView.OnItemSelectedListener dismissProgressDialog() {
    return new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view,
                                 final int selectedItemPosition, final long selectedId) {
        ArrayList<String> faqItem = new ArrayList<>();
        // A position with no matching group, such as one at or past the group count, leaves the
        // type list empty.
        if (AppUtils.getFaqGroups((Context) CashingMandateActivity.this).size() > selectedItemPosition) {
          faqItem = AppUtils.getFaqGroups((Context) CashingMandateActivity.this).get(selectedItemPosition).getValues();
        }
        // A fresh adapter replaces the type list on every kind selection, dropping any previously
        // chosen type.
        mSpinnerTypeMandate.setAdapter(new MandateTypeAdapter(CashingMandateActivity.this, R.layout.row_spinner_organization_code, faqItem));
        applyTypeOptions(faqItem);
      }

      @Override
      public void onNothingSelected(final AdapterView<?> parent) {}
    };
  }

  private NavBarListener buildWelcomeRunnable() {
    return new NavBarListener() {
      @Override
      public void onToggle() {
        final Intent intent = new Intent(CashingMandateActivity.this, ServicesActivity.class);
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

  private ToolbarActionListener buildSplashRunnable() {
    return new ToolbarActionListener() {
      @Override
      public void onLeftEndClicked() {
        AppUtils.hideKeyboard(CashingMandateActivity.this);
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
   * Opening the type spinner while it sits on the unchosen slot moves the selection to the first
   * real type.
   */
  private CustomSpinner.SpinnerEventsListener handleSessionExpired() {
    return new CustomSpinner.SpinnerEventsListener() {
      @Override
      public void onSpinnerOpened(Spinner spinner) {
        if (mSpinnerTypeMandate.getSelectedItemPosition() == mSpinnerTypeMandate.getAdapter().getCount()) {
          mSpinnerTypeMandate.setSelection(0);
        }
      }

      @Override
      public void onSpinnerClosed(Spinner spinner) {

      }
    };
  }

  @OnClick(R.id.btn_validate)
  protected void submit() {
    AppUtils.hideKeyboard(this);
    // A position equal to the adapter count means no item has been chosen yet
    boolean foundMandateType = (mSpinnerKindMandate.getSelectedItemPosition() == mSpinnerKindMandate.getAdapter().getCount());
    // Each flag is true when its spinner is still on the unchosen slot.
    boolean foundMandateNature = (mSpinnerTypeMandate.getSelectedItemPosition() == mSpinnerTypeMandate.getAdapter().getCount());

    presenter.showConfirmResult(foundMandateType, foundMandateNature);
  }

  @Override
  public void onValidationResult(int errorCode) {
    // Code 0 asks the user to check the kind and 1 the type. Any other code counts as a pass and
    // opens the confirmation screen.
    switch (errorCode) {
      case 0:
        showToastId(R.string.verify_kind_mandate);
        break;
      case 1:
        showToastId(R.string.verify_type_mandate);
        break;
      default:
        applyExitTransition();
        break;
    }
  }

  private void applyExitTransition() {
    // Extras: key_kind is the kind position, key_type the displayed type text, and key_type_ws a
    // fixed label chosen from both positions.
    Intent mandateConfirmation = new Intent(CashingMandateActivity.this,
        CashMandateConfirmationActivity.class);
    mandateConfirmation.putExtra("key_kind",
        mSpinnerKindMandate.getSelectedItemPosition());
    mandateConfirmation.putExtra("key_type",
        mSpinnerTypeMandate.getSelectedItem().toString());
    // Mapping examples: kind 0 gives "minute" for type 0 and "ordinaire" otherwise. Kind 1 with
    // type 1 gives "cnss-cnrps-cnam". Kind 2 with type 2 or higher gives "eurogiro". A kind
    // position above 2 adds no key_type_ws.
    switch (mSpinnerKindMandate.getSelectedItemPosition()){
      case 0 :{
        if(mSpinnerTypeMandate.getSelectedItemPosition() == 0) {
          mandateConfirmation.putExtra("key_type_ws", "minute");
        } else {
          mandateConfirmation.putExtra("key_type_ws", "ordinaire");
        }
        break;
      }
      case 1 :{
        if(mSpinnerTypeMandate.getSelectedItemPosition() == 0) {
          mandateConfirmation.putExtra("key_type_ws", "bourse");
        } else if(mSpinnerTypeMandate.getSelectedItemPosition() == 1) {
          mandateConfirmation.putExtra("key_type_ws", "cnss-cnrps-cnam");
        } else {
          mandateConfirmation.putExtra("key_type_ws", "autres");
        }
        break;
      }
      case 2 :
      {
        if(mSpinnerTypeMandate.getSelectedItemPosition() == 0) {
          mandateConfirmation.putExtra("key_type_ws", "western union");
        } else if(mSpinnerTypeMandate.getSelectedItemPosition() == 1) {
          mandateConfirmation.putExtra("key_type_ws", "Post transfert");
        }  else {
          mandateConfirmation.putExtra("key_type_ws", "eurogiro");
        }
        break;
      }
    }
    launchIntent(mandateConfirmation);
  }


  private boolean applyTypeOptions(final List<String> faqItem) {
    // Runs later on the UI thread, after the current selection callback. An empty list disables
    // the type spinner. Otherwise the spinner is reset to its unchosen slot and enabled.
    return mSpinnerTypeMandate.post(() -> {
      if (faqItem.isEmpty()) {
        this.mSpinnerTypeMandate.setEnabled(false);
        this.mSpinnerTypeMandate.setClickable(false);
      } else {
        mSpinnerTypeMandate.setSelection(mSpinnerTypeMandate.getAdapter().getCount());
        this.mSpinnerTypeMandate.setEnabled(true);
        this.mSpinnerTypeMandate.setClickable(true);
      }
    });
  }

  private Runnable unregisterSessionReceiver() {
    // Puts the kind spinner on the slot just past its last adapter position.
    return () -> mSpinnerKindMandate.setSelection(mSpinnerKindMandate.getAdapter().getCount());
  }
}
