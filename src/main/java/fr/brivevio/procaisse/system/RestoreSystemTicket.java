/*
 * Reloads tickets between a start date and an end date taken from DataLoaderInfos, and passes each
 * one back to addTicketMissedData. Dates that DataLoaderInfos left null are replaced before each
 * pass: the start by a fixed default and the end by the current time. begin runs setMissedData,
 * which also fills a missing last-update time from the ticket date.
 */
package fr.brivevio.procaisse.system;

import com.openbravo.pos.payment.PaymentInfo;
import com.openbravo.pos.ticket.TicketInfo;
import com.openbravo.pos.ticket.TicketLineInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RestoreSystemTicket {

    private DataLoaderInfos mDataLoaderInfos;
    private Date mDateStart;
    private Date mDateEnd;

    /**
     * If DataLoaderInfos cannot be built, the exception is only logged; mDataLoaderInfos then
     * stays null, and any later call fails with NullPointerException.
     */
    public RestoreSystemTicket() {
        try {
            mDataLoaderInfos = new DataLoaderInfos();
            initializeDates();
        } catch (Exception ex) {
            Logger.getLogger(RestoreSystemTicket.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initializeDates() {
        mDateStart = mDataLoaderInfos.getDateStartTicket();
        mDateEnd = mDataLoaderInfos.getDateStartUsageTablesNorme();
    }

    private void resetDates() {
        if (mDateStart == null) {
            // defaults to 1 January 2017
            mDateStart = new Date();
            // The day is set before the month and year so that today's day cannot roll the date
            // forward: run on 29 February, setting the year first would turn 29 February 2017 into
            // 1 March. The time of day stays at the current time.
            mDateStart.setDate(1);
            mDateStart.setMonth(0);
            mDateStart.setYear(117);
        }
        if (mDateEnd == null) {
            // With the end defaulting to now, every ticket from the start date onward is taken.
            mDateEnd = new Date();
        }
    }

    public void showTicket() {
        resetDates();
        List<TicketInfo> mList = mDataLoaderInfos.getTicketBetweenTwoDates(mDateStart, mDateEnd);

        if (mList != null) {
            for (TicketInfo mTicketInfo : mList) {
                List<TicketLineInfo> lines = mTicketInfo.getLines();
                List<PaymentInfo> paymentInfos = mTicketInfo.getPayments();

                for (TicketLineInfo line : lines) {
                }
                for (PaymentInfo payment : paymentInfos) {
                }
                
                mDataLoaderInfos.addTicketMissedData(mTicketInfo);
            }
        }

    }

    public void setMissedData() {
        resetDates();
        List<TicketInfo> mList = mDataLoaderInfos.getTicketBetweenTwoDates(mDateStart, mDateEnd);

        if (mList != null) {
            // Reverses the loaded list in place, so tickets reach addTicketMissedData in the
            // opposite order to the one the query returned.
            Collections.reverse(mList);
            for (TicketInfo mTicketInfo : mList) {
                // Tickets without a last-update time get their sale date, so none is passed on
                // with it null.
                if (mTicketInfo.getLastUpdate() == null) {
                    mTicketInfo.setLastUpdate(mTicketInfo.getDate());
                }
                mTicketInfo.getLines();
                mTicketInfo.getPayments();

                mDataLoaderInfos.addTicketMissedData(mTicketInfo);
            }
        }

    }

    /**
     * Always returns true; failures inside setMissedData surface as exceptions, not as false.
     */
    public boolean begin() {
        setMissedData();
        return true;
    }

}
