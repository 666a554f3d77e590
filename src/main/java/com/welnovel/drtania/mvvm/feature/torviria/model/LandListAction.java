/*
 * Three kinds of change to a land list: edit, add or remove.
 */
package com.welnovel.drtania.mvvm.feature.torviria.model;

public enum LandListAction {
    EDIT,
    ADD,
    REMOVE
}
