package tn.anypli.mobiposte.data;

/**
 * Both references are set once in the constructor and have no setters.
 */
public class ItemMerchantPair {
    private ItemDetail item;
    private MerchantInfo merchant;

    public ItemMerchantPair(ItemDetail item, MerchantInfo merchant) {
        this.item = item;
        this.merchant = merchant;
    }

    public MerchantInfo getMerchant() {
        return merchant;
    }

    public ItemDetail getItem() {
        return item;
    }

}
