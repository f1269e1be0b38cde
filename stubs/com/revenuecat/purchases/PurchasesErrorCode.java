// Stand-in for RevenueCat's PurchasesErrorCode: the one code the app names.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    ConfigurationError
}
