/*
 * Single-method interface giving the AppUserView, which in turn yields the current user.
 */
package com.openbravo.pos.forms;

public interface AppView {

    AppUserView getAppUserView();
}
