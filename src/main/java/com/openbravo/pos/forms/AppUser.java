/*
 * Holds a user's id and name and hands them out as a new UserInfo on each getUserInfo call.
 */
package com.openbravo.pos.forms;

public class AppUser {

    private String m_sId;
    private String m_sName;

    public AppUser(String id, String name) {
        m_sId = id;
        m_sName = name;
    }

    public UserInfo getUserInfo() {
        return new UserInfo(m_sId, m_sName);
    }
}
