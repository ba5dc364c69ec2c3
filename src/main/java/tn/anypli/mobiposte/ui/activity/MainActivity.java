/*
 * Hosts the main screen: a drawer, a custom toolbar and a bottom nav bar around one fragment
 * container that shows home, transfer, payment, history or chat. onCreate injects the presenter,
 * reads the user type and shows the home fragment, and onViewBound then wires the nav bar, the
 * drawer and the drawer rows. Every in-place screen switch goes through showFragment, which
 * records the fragment's simple class name in mCurrentFragmentName. The toolbar's right-end
 * button, onResume and onBackPressed read that name to decide what to do. Rows and buttons that
 * lead elsewhere launch separate activities instead of swapping fragments, so the recorded name
 * stays as it was.
 */
package tn.anypli.mobiposte.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import javax.inject.Inject;

import tn.anypli.mobiposte.callback.FormActions;
import tn.anypli.mobiposte.callback.NavBarListener;
import tn.anypli.mobiposte.callback.ToolbarActionListener;
import tn.anypli.mobiposte.callback.ToolbarActions;
import tn.anypli.mobiposte.contract.LoginPresenter;
import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.ui.activity.account.AccountActivity;
import tn.anypli.mobiposte.ui.activity.account.MyProfileActivity;
import tn.anypli.mobiposte.ui.fragment.BaseFragment;
import tn.anypli.mobiposte.ui.fragment.ChatListFragment;
import tn.anypli.mobiposte.ui.fragment.HistoricalFragment;
import tn.anypli.mobiposte.ui.fragment.HomeFragment;
import tn.anypli.mobiposte.ui.fragment.MerchantPaymentFragment;
import tn.anypli.mobiposte.ui.fragment.QRCodeScannerValidateFragment;
import tn.anypli.mobiposte.ui.fragment.TransferMoneyFragment;
import tn.anypli.mobiposte.ui.view.CustomNavBar;
import tn.anypli.mobiposte.ui.view.CustomToolBar;
import tn.anypli.mobiposte.util.AppUtils;
import tn.mobipost.R;

public class MainActivity extends BaseActivity implements LoginView {

    /**
     * Static flag shared by every instance of this class. Only markVisible and markHidden change
     * it, and MandateConfirmationActivity sets it just before it finishes.
     */
    private static boolean sAppVisible = false;
    @Inject
    public LoginPresenter<LoginView> mPresenter;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawer;
    @BindView(R.id.ct_navbar_home)
    protected CustomNavBar mNavbar;
    /**
     * Starts as "C" and is replaced in onCreate by mPresenter.getConfigValue().
     * showMerchantPaymentFragment treats null or "C" as one case and every other value as the
     * other.
     */
    private String mUserType = "C";
    /**
     * Simple class name of the fragment last passed to showFragment. It starts empty, so the first
     * showFragment call can never match it and always commits.
     */
    private String mCurrentFragmentName = "";
    /**
     * One instance of each fragment is created with the activity and reused on every switch. This
     * means retryLoad in the toolbar listener reaches the same object that was placed in the
     * container.
     */
    private HomeFragment mHomeFragment = new HomeFragment();
    private TransferMoneyFragment mTransferFragment = new TransferMoneyFragment();
    private QRCodeScannerValidateFragment mQrScannerFragment = new QRCodeScannerValidateFragment();
    private MerchantPaymentFragment mMerchantFragment = new MerchantPaymentFragment();
    private HistoricalFragment mHistoricalFragment = new HistoricalFragment();
    private ChatListFragment mChatFragment = new ChatListFragment();

    /**
     * Looks up the ten drawer rows in the navigation view's root and gives each row its click
     * listener. It runs once, from setupViews, after mNavigationView is bound.
     */
    private void dismissProgressDialog() {
        ConstraintLayout menuHome = mNavigationView.getRootView().findViewById(R.id.home_item);
        ConstraintLayout menuAccount = mNavigationView.getRootView().findViewById(R.id.account_item);
        ConstraintLayout menuHistorical = mNavigationView.getRootView().findViewById(R.id.historical_item);
        ConstraintLayout menuImf = mNavigationView.getRootView().findViewById(R.id.imf_item);
        ConstraintLayout menuAboutUs = mNavigationView.getRootView().findViewById(R.id.about_item);
        ConstraintLayout menuHelp = mNavigationView.getRootView().findViewById(R.id.help_item);
        ConstraintLayout menuFeedCard = mNavigationView.getRootView().findViewById(R.id.feed_card_item);
        ConstraintLayout menuEmissionMandate = mNavigationView.getRootView().findViewById(R.id.emission_mandate_item);
        ConstraintLayout menuCashingMandate = mNavigationView.getRootView().findViewById(R.id.cashing_mandate_item);
        ConstraintLayout menuLogout = mNavigationView.getRootView().findViewById(R.id.logout_item);

        menuHome.setOnClickListener(getHomeClickListener());
        menuAccount.setOnClickListener(getAccountClickListener());
        menuHistorical.setOnClickListener(getHistoricalClickListener());
        menuImf.setOnClickListener(getImfClickListener());
        menuAboutUs.setOnClickListener(getAboutClickListener());
        menuHelp.setOnClickListener(getHelpClickListener());
        menuFeedCard.setOnClickListener(getFeedCardClickListener());
        menuEmissionMandate.setOnClickListener(getEmissionMandateClickListener());
        menuCashingMandate.setOnClickListener(getCashingMandateClickListener());
        menuLogout.setOnClickListener(getLogoutClickListener());
    }

    /**
     * Drawer rows that open another screen launch it first and then call mDrawer.closeDrawer with START.
     */
    private View.OnClickListener getCashingMandateClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, CashingMandateActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getAccountClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, AccountActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getAboutClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, CguActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getHelpClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, HelpAndSupportActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getHistoricalClickListener() {
        return view -> {
            // Unlike the nav bar's journal path, this row also marks nav bar item 3 as selected
            // before switching to history. The download icon is placed on the toolbar's right end.
            Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_download_historical);
            setToolbarContent(getString(R.string.drawer_fragment_historical_title), drawable);
            mNavbar.setSelectedItem(3);
            showFragment(mHistoricalFragment, false);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getImfClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, ImfActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getHomeClickListener() {
        return view -> {
            // Resets the nav bar selection and restores the avatar toolbar before showing home.
            // The same three steps appear in onBackPressed and unregisterSessionReceiver.
            mNavbar.resetItems();
            refreshToolbar();
            showFragment(mHomeFragment, false);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getEmissionMandateClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, EmissionMandateActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getFeedCardClickListener() {
        return view -> {
            Intent intent = new Intent(MainActivity.this, FeedCardActivity.class);
            launchIntent(intent);
            mDrawer.closeDrawer(GravityCompat.START);
        };
    }

    private View.OnClickListener getLogoutClickListener() {
        // Passes the logout action to showLogoutDialog rather than calling the presenter directly.
        // Unlike the other rows, it leaves the drawer open.
        return view -> showLogoutDialog(getRefreshAction());
    }

    /**
     * Chat, journal, payment and transfer taps swap fragments in place, while home launches
     * ServicesActivity. onToggle passes this listener itself to FormActions.onFormValidated.
     */
    private NavBarListener getNavBarListener() {
        return new NavBarListener() {
            @Override
            public void onChat() {
                showChatFragment();
            }

            @Override
            public void onJournal() {
                showHistoricalFragment();
            }

            @Override
            public void onPayment() {
                showMerchantPaymentFragment();
            }

            @Override
            public void onTransfer() {
                showTransferFragment();
            }

            @Override
            public void onHome() {
                openServices();
            }

            @Override
            public void onToggle() {
                FormActions.onFormValidated(this);
            }
        };
    }

    private Runnable getRefreshAction() {
        return () -> mPresenter.logout();
    }

    private ToolbarActionListener getToolbarListener() {
        return new ToolbarActionListener() {
            @Override
            public void onRightEndClicked() {
                // The right-end action depends on the current fragment name. Home opens the
                // profile screen, chat and history call retryLoad on their fragment, and transfer
                // or payment do nothing.
                if (mCurrentFragmentName.equals(HomeFragment.class.getSimpleName())) {
                    Intent intent = new Intent(MainActivity.this, MyProfileActivity.class);
                    launchIntent(intent);
                } else if (mCurrentFragmentName.equals(ChatListFragment.class.getSimpleName()))
                    mChatFragment.retryLoad();
                else if (mCurrentFragmentName.equals(HistoricalFragment.class.getSimpleName()))
                    mHistoricalFragment.retryLoad();
            }

            @Override
            public void onLeftEndClicked() {
                mDrawer.openDrawer(GravityCompat.START);
            }

            @Override
            public void onStartClicked() {
                ToolbarActions.handleRightEnd(this);
            }
        };
    }

    /**
     * The toolbar is set before the fragment swap. If chat is already current, the toolbar is
     * still reset while showFragment returns without a transaction.
     */
    private void showChatFragment() {
        Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_refresh);
        setToolbarContent(getString(R.string.home_chat_title), drawable);
        showFragment(mChatFragment, false);
    }

    private void showHistoricalFragment() {
        Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_download_historical);
        setToolbarContent(getString(R.string.drawer_fragment_historical_title), drawable);
        showFragment(mHistoricalFragment, false);
    }

    private void showMerchantPaymentFragment() {
        BaseFragment paymentFragment;
        String title;
        // A null or "C" user type gets the QR scanner fragment and any other value gets the
        // merchant fragment. Both use the same title and pass no right-end drawable.
        if (mUserType == null || "C".equals(mUserType)) {
            paymentFragment = mQrScannerFragment;
            title = getString(R.string.home_merchant_payment_title);
        } else {
            paymentFragment = mMerchantFragment;
            title = getString(R.string.home_merchant_payment_title);
        }
        setToolbarContent(title, null);
        showFragment(paymentFragment, false);
    }

    private void openServices() {
        // Runs as a separate activity, so the current fragment and mCurrentFragmentName stay
        // unchanged.
        Intent intent = new Intent(MainActivity.this, ServicesActivity.class);
        launchIntent(intent);
    }

    private void showTransferFragment() {
        Drawable drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_money_transfer);
        setToolbarContent(getString(R.string.home_transfer_title), drawable);
        showFragment(mTransferFragment, false);
    }

    private void setupDrawer() {
        // Only onDrawerOpened does anything: it hides the soft keyboard. The other drawer callbacks
        // are empty.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                AppUtils.hideKeyboard(MainActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });
    }

    private void setupViews() {
        // Re-runs the field bindings against the root of the navigation view. This means
        // mNavigationView must already be set when setupViews runs, and the row lookups that
        // follow read from that same root.
        ButterKnife.bind(this, mNavigationView.getRootView());
        dismissProgressDialog();

        mNavigationView.setFitsSystemWindows(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double screenWidth = (double) getResources().getDisplayMetrics().widthPixels;
        // the drawer takes 85% of the screen width
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mNavigationView.getLayoutParams();
        // Example: a screen 1080 pixels wide gives 1080 × 0.85 = 918 pixels. The int cast
        // truncates, so a width of 1081 gives 918.85, stored as 918.
        params.width = (int) (screenWidth * .85);
        mNavigationView.setLayoutParams(params);
    }

    /**
     * The static accessors read or write the shared flag without needing an instance.
     */
    public static boolean isAppVisible() {
        return sAppVisible;
    }

    public static void markVisible() {
        sAppVisible = true;
    }

    public static void markHidden() {
        sAppVisible = false;
    }

    /**
     * Restores the home look: it reinstalls the toolbar listener, fills the user header, puts the
     * avatar icon on the right end and aligns the title right. setToolbarContent switches the
     * toolbar back to the look used by the other screens.
     */
    private void refreshToolbar() {
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_avatar_white);
        mToolbar.setListener(getToolbarListener());
        // The device description becomes the toolbar title, and the device identifier becomes the
        // image file name in showUserHeader.
        showUserHeader(mPresenter.getDeviceDescription(), mPresenter.getDeviceIdentifier());
        mToolbar.setEndRightActionDrawable(drawable);
        mToolbar.setTitleAlignment(CustomToolBar.TitleAlignment.RIGHT);
        mToolbar.setTextSizes((int) getResources().getDimension(R.dimen.dimen_15sp),
                (int) getResources().getDimension(R.dimen.dimen_12sp));
    }

    @Override
    public void showConnectionScreen() {
        launchActivityClass(ConnectionActivity.class, true);
    }

    @Override
    public void onBackPressed() {
        // Order of checks: an open drawer is closed first, otherwise any screen but home returns
        // to home, and only home finishes. Example: from history with the drawer open, three
        // presses close the drawer, go home, then finish.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            if (!mCurrentFragmentName.equals(HomeFragment.class.getSimpleName())) {
                mNavbar.resetItems();
                refreshToolbar();
                showFragment(mHomeFragment, false);
            } else
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);

        // Injection must come first, since mPresenter stays null until then. setView,
        // getConfigValue and refreshToolbar all use the presenter.
        getAppComponent().inject(this);
        mPresenter.setView(this);
        mUserType = mPresenter.getConfigValue();
        refreshToolbar();
        // Sets mCurrentFragmentName to the home fragment's name, which onResume checks after
        // onCreate.
        showFragment(mHomeFragment, false);
    }

    @Override
    protected void onDestroy() {
        // Presenter teardown runs before the base class's onDestroy.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is resumed only while home is current. Returning to the activity on any
        // other screen skips this call.
        if (mCurrentFragmentName.equals(HomeFragment.class.getSimpleName()))
            mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Sets the nav bar and drawer listeners, then sizes the drawer and wires its rows. All of
        // these steps use mNavbar, mDrawer or mNavigationView.
        mNavbar.setListener(getNavBarListener());
        setupDrawer();
        setupViews();
    }

    /**
     * Returns to the home screen with the same steps as the drawer's home row.
     */
    public void unregisterSessionReceiver() {
        mNavbar.resetItems();
        refreshToolbar();
        showFragment(mHomeFragment, false);
    }

    @Override
    public void showUserHeader(String fullName, String imageName) {
        // The image path is <files dir>/images/temps/<imageName>.jpg, so an imageName of "abc"
        // becomes images/temps/abc.jpg under getFilesDir(). The File objects are built without
        // checking that the file exists.
        String profileImage = "images/temps";
        File mediaStorageDir = new File(getFilesDir(), profileImage);
        String profileImageName = imageName + ".jpg";
        File file = new File(mediaStorageDir, profileImageName);
        mToolbar.setTitle(fullName);
        mToolbar.alignTitleRight();
        mToolbar.setTextSizes((int) getResources().getDimension(R.dimen.dimen_15sp),
                (int) getResources().getDimension(R.dimen.dimen_12sp));
        mToolbar.setEndRightActionImage(file);
    }

    /**
     * Asking for the current fragment again does nothing. Fragments are matched by simple class
     * name, so two instances of one class count as the same. The name also serves as the
     * transaction tag. It is passed to transaction.addToBackStack(name) only when addHistory is true, and every
     * call here passes false.
     */
    public void showFragment(Fragment fragment, boolean addHistory) {
        String newFragmentName = fragment.getClass().getSimpleName();
        if (newFragmentName.equals(mCurrentFragmentName))
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace takes out whatever fragment sits in R.id.container and adds this one, tagged
        // with its simple class name.
        transaction.replace(R.id.container, fragment, newFragmentName);
        if (addHistory)
            transaction.addToBackStack(newFragmentName);
        // The name is recorded before transaction.commit() runs.
        mCurrentFragmentName = newFragmentName;
        transaction.commit();
    }

    private void setToolbarContent(String title, Drawable drawable) {
        // Switches the toolbar to the inner-screen look: a left-aligned title and the given
        // right-end drawable, which is null for payment. refreshTextSizes is used instead of the
        // explicit sizes set for home, and the header image is removed.
        mToolbar.setTitle(title);
        mToolbar.setTitleAlignment(CustomToolBar.TitleAlignment.LEFT);
        mToolbar.setEndRightActionDrawable(drawable);
        mToolbar.refreshTextSizes();
        mToolbar.setEndRightActionImage(null);
    }
}
