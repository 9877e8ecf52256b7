/*
 * Ticket record with an id, a creation date and a changeable last-update date, plus line and
 * payment lists. DataLoaderInfos builds these from the ID, DATENEW and LASTUPDATE columns and
 * writes lastUpdate back.
 */
package com.openbravo.pos.ticket;

import com.openbravo.pos.payment.PaymentInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketInfo {

    private String m_sId;
    private Date m_dDate;
    private Date lastUpdate;
    /**
     * Both lists start empty and the getters return them directly, so adding through getLines or
     * getPayments changes this ticket.
     */
    private List<TicketLineInfo> m_aLines = new ArrayList<>();
    private List<PaymentInfo> payments = new ArrayList<>();

    public TicketInfo(String id, Date date, Date lastUpdate) {
        m_sId = id;
        m_dDate = date;
        this.lastUpdate = lastUpdate;
    }

    public String getId() {
        return m_sId;
    }

    public Date getDate() {
        return m_dDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public List<TicketLineInfo> getLines() {
        return m_aLines;
    }

    public List<PaymentInfo> getPayments() {
        return payments;
    }
}
