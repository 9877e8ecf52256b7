/*
 * Carries a user's id and name, though only the id can be read back.
 */
package com.openbravo.pos.forms;

public class UserInfo {

    private String m_sId;
    private String m_sName;

    public UserInfo(String id, String name) {
        m_sId = id;
        m_sName = name;
    }

    public String getId() {
        return m_sId;
    }
}
