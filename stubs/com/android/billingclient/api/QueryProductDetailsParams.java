// Stand-in for Play Billing's QueryProductDetailsParams: the products a details query asks for.
// The app reaches the builder fields directly instead of through the library's setters.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

public final class QueryProductDetailsParams {
    public final zzu productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.payload;
    }

    public static final class Builder {
        public zzu payload;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
