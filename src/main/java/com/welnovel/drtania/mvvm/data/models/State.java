/*
 * Load status values that FeedDataSource posts while a feed page loads.
 */
package com.welnovel.drtania.mvvm.data.models;

import androidx.annotation.Keep;

@Keep
public enum State {DONE, LOADING, ERROR, EMPTY}
