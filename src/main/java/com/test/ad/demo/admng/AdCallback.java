/*
 * Callback contract with one method for success and one for failure.
 */
package com.test.ad.demo.admng;

public interface AdCallback {
    void onSuccess();
    void onFaild();
}
