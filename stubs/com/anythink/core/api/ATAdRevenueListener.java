/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo atAdInfo);
}
