/* Stand-in for Play Billing (not served here): a purchase; a() = product ids, b() = state (1 purchased). */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public static final int PURCHASED = 1;

    private final List<String> products;
    private final int state;
    private final String token;

    public Purchase(List<String> products, int state, String token) {
        this.products = products;
        this.state = state;
        this.token = token;
    }

    public List<String> a() {
        return products;
    }

    public int b() {
        return state;
    }

    public String getPurchaseToken() {
        return token;
    }
}
