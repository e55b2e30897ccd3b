// Stand-in for the in-app billing inventory (see IabHelper): the purchases the store holds, by SKU.
package it.ellaren.quizpatente.billing;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
