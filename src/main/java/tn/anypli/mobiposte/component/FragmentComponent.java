/*
 * Declares the Dagger component that injects six fragment types. It uses FragmentModule and
 * BindingModule and depends on an AppComponent, which must be supplied when building. Callers
 * reach an overload through the fragment's static type, and each overload fills that fragment's
 * presenter and supplier.
 */
package tn.anypli.mobiposte.component;

import dagger.Component;

import tn.anypli.mobiposte.dagger2.module.BindingModule;
import tn.anypli.mobiposte.dagger2.module.FragmentModule;
import tn.anypli.mobiposte.ui.fragment.ChatListFragment;
import tn.anypli.mobiposte.ui.fragment.HistoricalFragment;
import tn.anypli.mobiposte.ui.fragment.HomeFragment;
import tn.anypli.mobiposte.ui.fragment.MerchantPaymentFragment;
import tn.anypli.mobiposte.ui.fragment.QRCodeScannerValidateFragment;
import tn.anypli.mobiposte.ui.fragment.TransferMoneyFragment;

@Component(
        modules = {FragmentModule.class, BindingModule.class},
        dependencies = AppComponent.class
)

public interface FragmentComponent {
    void inject(HomeFragment fragment);

    void inject(HistoricalFragment fragment);

    void inject(MerchantPaymentFragment fragment);

    void inject(TransferMoneyFragment fragment);

    void inject(QRCodeScannerValidateFragment fragment);

    void inject(ChatListFragment fragment);
}
