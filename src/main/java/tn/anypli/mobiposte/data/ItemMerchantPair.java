/*
 * Binds an ItemDetail to a BalanceResponse2; both references are fixed in the constructor and
 * returned as given.
 */
package tn.anypli.mobiposte.data;

public class ItemMerchantPair {
    private ItemDetail item;
    private BalanceResponse2 merchant;

    public ItemMerchantPair(ItemDetail item, BalanceResponse2 merchant) {
        this.item = item;
        this.merchant = merchant;
    }

    public BalanceResponse2 getMerchant() {
        return merchant;
    }

    public ItemDetail getItem() {
        return item;
    }

}
