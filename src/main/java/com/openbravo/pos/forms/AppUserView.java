/*
 * Single-method interface that supplies the current AppUser, so a lambda can implement it.
 */
package com.openbravo.pos.forms;

public interface AppUserView {

    AppUser getUser();
}
