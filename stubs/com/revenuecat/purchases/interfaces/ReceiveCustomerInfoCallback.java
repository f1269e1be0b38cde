// Stand-in for RevenueCat's ReceiveCustomerInfoCallback; the stand-in never fails, so only the
// success method is declared.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;

public interface ReceiveCustomerInfoCallback {
    void onReceived(CustomerInfo customerInfo);
}
