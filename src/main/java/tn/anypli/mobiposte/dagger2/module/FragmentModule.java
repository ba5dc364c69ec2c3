/*
 * Supplies a fragment's dependencies to a Dagger graph. The fragment itself and its Context come
 * from the instance passed to the constructor. Each remaining provider binds a contract interface
 * to a presenter type by returning the presenter that Dagger resolved elsewhere in the graph. None
 * of these methods builds anything, so the presenter's own construction decides what each
 * interface resolves to.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.contract.CartPresenter;
import tn.anypli.mobiposte.contract.CartView;
import tn.anypli.mobiposte.contract.ContactsPresenter;
import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.contract.HomeView2;
import tn.anypli.mobiposte.contract.InvoiceView2;
import tn.anypli.mobiposte.contract.MainScreenView;
import tn.anypli.mobiposte.contract.MenuPresenter;
import tn.anypli.mobiposte.contract.MenuView;
import tn.anypli.mobiposte.contract.ResumableView;
import tn.anypli.mobiposte.contract.SettingsPresenter;
import tn.anypli.mobiposte.contract.SettingsView;
import tn.anypli.mobiposte.presenter.BalancePresenter;
import tn.anypli.mobiposte.presenter.MessagesPresenter;
import tn.anypli.mobiposte.presenter.StatementPresenter;
import tn.anypli.mobiposte.presenter.AmountPresenter;
import tn.anypli.mobiposte.presenter.QrPaymentPresenter2;
import tn.anypli.mobiposte.presenter.QrScanPresenter2;

@Module
public class FragmentModule {

    /**
     * Set once by the constructor and shared by provideFragment and provideContext.
     */
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Fragment provideFragment() {
        return fragment;
    }

    @Provides
    public Context provideContext() {
        // Fragment.getContext() returns null while the fragment is not attached, so this binding
        // should be resolved only after attachment.
        return fragment.getContext();
    }

    @Provides
    public ResumableView<MainScreenView> provideResumableView(BalancePresenter<MainScreenView> p) {
        // Returns its argument unchanged, so a ResumableView request gets the very
        // BalancePresenter object; the providers below follow the same pattern with their own
        // presenter and view types.
        return p;
    }

    @Provides
    public HomeView2<InvoiceView2> provideHomeView2(MessagesPresenter<InvoiceView2> p) {
        return p;
    }

    @Provides
    public SettingsPresenter<SettingsView> provideSettingsPresenter(StatementPresenter<SettingsView> p) {
        return p;
    }

    @Provides
    public ContactsPresenter<ContactsView> provideContactsPresenter(AmountPresenter<ContactsView> p) {
        return p;
    }

    @Provides
    public CartPresenter<CartView> provideCartPresenter(QrPaymentPresenter2<CartView> p) {
        return p;
    }

    @Provides
    public MenuPresenter<MenuView> provideMenuPresenter(QrScanPresenter2<MenuView> p) {
        return p;
    }
}
