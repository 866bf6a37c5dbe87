// Stand-in for com.google.android.gms.analytics.ecommerce.Product of Google Analytics, whose
// implementation isn't served here: a product that a hit names. The app's code sets none of its fields.
package com.google.android.gms.analytics.ecommerce;

public class Product {
}
