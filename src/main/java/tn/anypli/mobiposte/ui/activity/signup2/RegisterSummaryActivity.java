/*
 * Shows the registration summary, an amount and a card number that the presenter pushes through
 * showSummary after it receives the intent extras in onCreate. Validating opens the PIN
 * confirmation screen with the id, card number and phone taken from the presenter, and the fee
 * text opens the tariff page. System back is swallowed, so leaving this screen depends on the
 * toolbar.
 */
package tn.anypli.mobiposte.ui.activity.signup2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;
import tn.anypli.mobiposte.ui.activity.BaseActivity;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.AsyncUtils;
import tn.mobipost.R;

public class RegisterSummaryActivity extends BaseActivity implements ProfileView {
    @BindView(R.id.ct_toolbar_register_summary)
    protected CustomToolBar mToolbar;
    @BindView(R.id.tv_register_summary_card_number)
    protected TextView mTextViewCardNumber;
    @BindView(R.id.tv_register_summary_amount)
    protected TextView mTextViewAmount;
    @Inject
    protected ProfilePresenter<ProfileView> presenter;

    /**
     * Builds the toolbar listener: help on the right end, and the left end handed to
     * ToolbarActions.handleStartClick rather than closing directly.
     */
    private ToolbarActionListener dismissProgressDialog() {
        return new ToolbarActionListener() {

            @Override
            public void onRightEndClicked() {
                openHelpAndSupport(false);
            }

            @Override
            public void onLeftEndClicked() {
                ToolbarActions.handleStartClick(this);
            }

            @Override
            public void onStartClicked() {
                ToolbarActions.handleRightEnd(this);
            }
        };
    }

    @Override
    public void showSummary(final String amount, final String cardNumber) {
        mTextViewCardNumber.setText(cardNumber);
        mTextViewAmount.setText(amount);
    }

    @OnClick(R.id.btn_register_summary_validate)
    protected void onButtonValidateClicked() {

        AsyncUtils.run(() -> {
            // These three extras reach the PIN confirmation presenter, since that screen passes
            // its intent extras to its presenter's onCreate.
            Intent intent = new Intent(RegisterSummaryActivity.this, RegisterPINConfirmationActivity.class);
            intent.putExtra("register_pin_confirmation_id", presenter.getId());
            intent.putExtra("register_pin_confirmation_card_number", presenter.getCardNumber());
            intent.putExtra("register_pin_confirmation_phone", presenter.getPhone());
            launchIntent(intent);
        });

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_summary);
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_register_summary_fee)
    protected void onFeeTextClicked() {

        AsyncUtils.run(() -> AppUtils.openTariffPage(RegisterSummaryActivity.this));

    }

    /**
     * Does nothing, so the system back button never closes this summary.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        mToolbar.wrapStartIcon();
        mToolbar.setListener(dismissProgressDialog());
    }
}
