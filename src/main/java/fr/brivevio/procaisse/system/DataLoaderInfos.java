/*
 * Queries the TICKETS table: the earliest DATENEW and earliest LASTUPDATE, the tickets created in
 * a date range, and an update that stores a ticket's lastUpdate. Reads build TicketInfo objects
 * whose lastUpdate a caller may change before passing them to addTicketMissedData.
 */
package fr.brivevio.procaisse.system;

import com.openbravo.pos.ticket.TicketInfo;

import fr.brivevio.procaisse.dao.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataLoaderInfos {

    public Date getDateStartTicket() {
        return queryDate("SELECT MIN(DATENEW) FROM TICKETS");
    }

    public Date getDateStartUsageTablesNorme() {
        return queryDate("SELECT MIN(LASTUPDATE) FROM TICKETS");
    }

    /**
     * MIN always yields one row, so next() needs no check; on an empty table or an all-null column
     * the result is null.
     */
    private Date queryDate(String sql) {
        try (Connection con = ConnectionFactory.getConnection();
                ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getTimestamp(1);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public List<TicketInfo> getTicketBetweenTwoDates(Date start, Date end) {
        try (Connection con = ConnectionFactory.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT ID, DATENEW, LASTUPDATE FROM TICKETS WHERE DATENEW BETWEEN ? AND ? ORDER BY DATENEW DESC")) {
            ps.setTimestamp(1, new Timestamp(start.getTime()));
            ps.setTimestamp(2, new Timestamp(end.getTime()));
            List<TicketInfo> list = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    list.add(new TicketInfo(rs.getString(1), rs.getTimestamp(2), rs.getTimestamp(3)));
                }
            }
            return list;
        } catch (SQLException ex) {
            Logger.getLogger(DataLoaderInfos.class.getName()).log(Level.SEVERE, null, ex);
            // Returns null rather than an empty list on a database error, so callers must check
            // for it.
            return null;
        }
    }

    public void addTicketMissedData(TicketInfo ticket) {
        try (Connection con = ConnectionFactory.getConnection();
                PreparedStatement ps = con.prepareStatement("UPDATE TICKETS SET LASTUPDATE = ? WHERE ID = ?")) {
            // A null lastUpdate is written as SQL NULL; an unknown id updates no row and raises
            // nothing.
            ps.setTimestamp(1, ticket.getLastUpdate() == null ? null : new Timestamp(ticket.getLastUpdate().getTime()));
            ps.setString(2, ticket.getId());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
