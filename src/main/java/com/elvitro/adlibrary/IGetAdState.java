/*
 * Callback through which the app receives the message of a failed ad load.
 */
package com.elvitro.adlibrary;

/**
 * Where the app hears that an ad failed to load.
 */
public interface IGetAdState {

    void onError(String msg);
}
