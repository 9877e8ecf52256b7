/*
 * Reads and writes TRANSACTION_MONEY rows, opening a new connection through ConnectionFactory per
 * call. Both lookups start from one SELECT joined to PEOPLE and filtered by terminal, add their
 * own conditions, and pass SQL and parameters to find, which binds them in order and maps each row
 * to a TransactionMoney. Saving throws on a database error, while lookups only log it.
 */
package fr.brivevio.procaisse.dao.impl;

import fr.brivevio.procaisse.dao.ConnectionFactory;
import fr.brivevio.procaisse.dao.entities.PeopleInfo;
import fr.brivevio.procaisse.dao.entities.TransactionMoney;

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

public class TransactionMoneyDao {

    /**
     * Inner join, so a transaction whose PERSON has no PEOPLE row is not returned; this column
     * order fixes the indexes read in find.
     */
    private static final String SELECT_BY_TERMINAL = "SELECT T.ID, T.TERMINAL, T.LIBELLE, T.AMOUNT, T.TIMESTAMPGDH, T.DESCRIPTION, T.PERSON, P.NAME"
            + " FROM TRANSACTION_MONEY T JOIN PEOPLE P ON P.ID = T.PERSON WHERE T.TERMINAL = ?";
    /**
     * The ID tie-break orders rows with equal timestamps by ascending id; it is appended last so
     * extra WHERE conditions can go before it.
     */
    private static final String ORDER = " ORDER BY T.TIMESTAMPGDH, T.ID";

    public void saveTransactionMoney(TransactionMoney tm) {
        try (Connection con = ConnectionFactory.getConnection();
                PreparedStatement ps = con.prepareStatement("INSERT INTO TRANSACTION_MONEY (TERMINAL, LIBELLE, AMOUNT, TIMESTAMPGDH, DESCRIPTION, PERSON) VALUES (?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, tm.getTerminal());
            ps.setString(2, tm.getLibelle());
            ps.setDouble(3, tm.getAmount());
            // A null timestamp or null user throws NullPointerException here or two lines down,
            // before anything is written.
            ps.setTimestamp(4, new Timestamp(tm.getTimestampgdh().getTime()));
            ps.setString(5, tm.getDescription());
            ps.setString(6, tm.getUser().getId());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public List<TransactionMoney> findByTerminal(String terminal) {
        return find(SELECT_BY_TERMINAL + ORDER, terminal);
    }

    public List<TransactionMoney> findTransactionByTerminalAndBetween(String terminal, Date dd, Date df) {
        // BETWEEN includes both ends, so passing the same date twice matches rows stamped at
        // exactly that instant.
        return find(SELECT_BY_TERMINAL + " AND T.TIMESTAMPGDH BETWEEN ? AND ?" + ORDER, terminal, new Timestamp(dd.getTime()), new Timestamp(df.getTime()));
    }

    private List<TransactionMoney> find(String sql, Object... params) {
        List<TransactionMoney> list = new ArrayList<>();
        try (Connection con = ConnectionFactory.getConnection();
                PreparedStatement ps = con.prepareStatement(sql)) {
            // JDBC parameters are 1-based, hence i + 1; values bind in the order the placeholders
            // appear.
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    TransactionMoney tm = new TransactionMoney(rs.getString(2), rs.getString(3), rs.getDouble(4), rs.getTimestamp(5), rs.getString(6), new PeopleInfo(rs.getString(7), rs.getString(8)));
                    tm.setId(rs.getLong(1));
                    list.add(tm);
                }
            }
        } catch (SQLException ex) {
            // The list is returned as it stands, empty or partly filled, so callers cannot tell an
            // error from fewer rows.
            Logger.getLogger(TransactionMoneyDao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
