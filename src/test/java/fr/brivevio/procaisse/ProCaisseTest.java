/*
 * Integration tests against the database from ConnectionFactory. Each test first replays
 * /schema.sql and empties TRANSACTION_MONEY and TICKETS, then drives TransactionMoneyService,
 * RestoreSystemTicket or ModelRowItem and checks the results, partly with raw SQL through the
 * execute and column helpers. Person 0, read back as Administrator, must exist after the schema
 * runs, since resetDatabase never clears PEOPLE.
 */
package fr.brivevio.procaisse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openbravo.controlFX.TransactionMoneyView;
import com.openbravo.pos.forms.AppUser;

import fr.brivevio.procaisse.dao.ConnectionFactory;
import fr.brivevio.procaisse.dao.entities.PeopleInfo;
import fr.brivevio.procaisse.dao.entities.TransactionMoney;
import fr.brivevio.procaisse.orders.export.ModelRowItem;
import fr.brivevio.procaisse.services.TransactionMoneyService;
import fr.brivevio.procaisse.system.RestoreSystemTicket;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ProCaisseTest {

    private final TransactionMoneyService service = TransactionMoneyService.getInstance(() -> () -> new AppUser("0", "Administrator"));

    @BeforeEach
    void resetDatabase() throws Exception {
        String schema = new String(getClass().getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
        // Splitting on every semicolon means no schema statement may contain one inside a literal.
        for (String sql : schema.split(";")) {
            if (!sql.isBlank()) {
                execute(sql);
            }
        }
        // Rows are removed after the schema runs so each test starts with no transactions or
        // tickets, whatever an earlier test left.
        execute("DELETE FROM TRANSACTION_MONEY");
        execute("DELETE FROM TICKETS");
    }

    private static void execute(String sql) throws SQLException {
        try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    /**
     * Returns the first column of every row as strings, with SQL NULL kept as null.
     */
    private static List<String> column(String sql) throws SQLException {
        List<String> values = new ArrayList<>();
        try (Connection con = ConnectionFactory.getConnection(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    @Test
    void exportRowAddsUpTotalPaymentsAndTaxesAndIgnoresANullCardAmount() {
        ModelRowItem row = new ModelRowItem();
        // Two passes double every amount: 2 × 10.25 gives 20.50 with the BigDecimal scale kept,
        // and each double ends at twice its input.
        for (int i = 0; i < 2; i++) {
            row.addToTotal(new BigDecimal("10.25"));
            row.addToEspece(1.0);
            row.addToCheque(2.0);
            row.addToCb(3.0);
            // A null card amount must add nothing rather than fail, leaving cb at 2 × 3.0 = 6.0.
            row.addToCb(null);
            row.addToTicketResto(4.0);
            row.addToAvoir(5.0);
            row.addToDebit(6.0);
            row.addToTax20(7.0);
            row.addToTax10(8.0);
            row.addToTax5_5(9.0);
        }
        assertEquals(new BigDecimal("20.50"), row.getTotal());
        assertEquals(List.of(2.0, 4.0, 6.0, 8.0, 10.0, 12.0, 14.0, 16.0, 18.0), List.of(row.getAmount_espece(), row.getAmount_cheque(), row.getAmount_cb(),
                row.getAmount_ticket_resto(), row.getAmount_avoir(), row.getAmountDebit(), row.getAmount_tax20(), row.getAmount_tax10(), row.getAmount_tax5_5()));
    }

    @Test
    void recordsEachGloryKindForTheUserAndReadsThemBackInOrder() {
        Date old = new GregorianCalendar(2020, 0, 1, 10, 0).getTime();
        service.saveVenteGloryTransaction(1.0, "vente");
        service.saveRefundGloryTransaction(2.0, "refund");
        service.saveCancelGloryTransaction(3.0, "cancel");
        service.saveReplenishGloryTransaction(4.0, "replenish");
        service.saveExtractGloryTransaction(5.0, "extract");
        service.saveCollectGloryTransaction(6.0, "collect");
        service.saveCollectSurPlusGloryTransaction(7.0, "surplus");
        service.saveResetGloryTransaction("reset");
        service.saveRebootGloryTransaction("reboot");
        service.saveUnlockGloryTransaction("unlock");
        // This older row must sort ahead of the ten saved just before it and fall outside the
        // later date window.
        service.saveTransaction(new TransactionMoney(service.TERMINAL_GLORY, service.TRANSACTION_VENTE, 8.0, old, "old", new PeopleInfo("0")));
        // Another terminal, so it may show only in the caisse lookup and not among the 11 entries
        // expected from getTransactionGlory.
        service.saveTransaction(new TransactionMoney("caisse", service.TRANSACTION_VENTE, 9.0, new Date(), "caisse", new PeopleInfo("0")));

        List<TransactionMoney> glory = service.getTransactionGlory();
        assertEquals(List.of(service.TRANSACTION_VENTE, service.TRANSACTION_VENTE, service.TRANSACTION_REFUND, service.TRANSACTION_CANCEL,
                service.TRANSACTION_REPLENISH, service.TRANSACTION_EXTRACTION, service.TRANSACTION_COLLECT, service.TRANSACTION_COLLECT_SURPLUS,
                service.TRANSACTION_RESET, service.TRANSACTION_REBOOT, service.TRANSACTION_UNLOCK), glory.stream().map(TransactionMoney::getLibelle).toList());
        // Reset, reboot and unlock take no amount and are expected back as 0.0.
        assertEquals(List.of(8.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 0.0, 0.0, 0.0), glory.stream().map(TransactionMoney::getAmount).toList());
        assertTrue(glory.stream().allMatch(tm -> "Administrator".equals(tm.getUser().getName())));
        assertEquals(List.of("caisse"), service.getTransactionByTerminal("caisse").stream().map(TransactionMoney::getDescription).toList());
        // The window opens one second after the old row and closes a minute ahead, so it holds
        // just the ten recent rows.
        assertEquals(10, service.getTransactionGloryBetween(new Date(old.getTime() + 1000), new Date(System.currentTimeMillis() + 60000)).size());
        // No person with id 9 is expected to exist, and saving with it must fail with a runtime
        // exception.
        assertThrows(RuntimeException.class, () -> service.saveTransaction(new TransactionMoney(service.TERMINAL_GLORY, service.TRANSACTION_VENTE, 1.0, old, "unknown user", new PeopleInfo("9"))));
    }

    @Test
    void historyRowsShowLabelAmountDateHourDescriptionAndUserName() {
        // Calendar months count from zero, so the 2 here is March, matching the 03 in the expected
        // date string.
        Date when = new GregorianCalendar(2024, 2, 5, 14, 7).getTime();
        service.saveTransaction(new TransactionMoney(service.TERMINAL_GLORY, service.TRANSACTION_VENTE, 12.5, when, "ticket 1", new PeopleInfo("0")));

        // Same start and end, so only a row stamped at exactly that minute can match.
        List<TransactionMoneyView> rows = service.getOListTransactionGloryBetween(when, when);
        assertEquals(1, rows.size());
        TransactionMoneyView view = rows.get(0);
        // The view's user field carries the person's name, not the id 0 the row was saved with.
        assertEquals(List.of(service.TRANSACTION_VENTE, 12.5, "05/03/2024", "14:07", "ticket 1", "Administrator"),
                List.of(view.getLibelle(), view.getAmount(), view.getDate(), view.getHour(), view.getDescription(), view.getUser()));
    }

    @Test
    void restoreDatesTicketsBeforeTheNormAndKeepsAnExistingLastUpdate() throws SQLException {
        execute("INSERT INTO TICKETS VALUES ('1', '2020-01-01 10:00:00', NULL), ('2', '2020-02-01 10:00:00', '2020-02-10 10:00:00'),"
                + " ('3', '2020-02-05 10:00:00', NULL), ('4', '2020-03-01 10:00:00', NULL)");

        assertTrue(new RestoreSystemTicket().begin());
        // Trace: ticket 2's last update is the earliest one, so tickets 1 and 3, created before it
        // without one, get their creation time copied in, ticket 2 keeps its own, and ticket 4,
        // created after it, stays null.
        assertEquals(Arrays.asList("2020-01-01 10:00:00", "2020-02-10 10:00:00", "2020-02-05 10:00:00", null),
                column("SELECT CAST(LASTUPDATE AS CHAR) FROM TICKETS ORDER BY ID"));
    }

    @Test
    void withoutNormTicketsUpToNowAreRestoredAndShowTicketChangesNothing() throws SQLException {
        assertTrue(new RestoreSystemTicket().begin());
        // Neither ticket has a LASTUPDATE, so there is no earliest one to act as a cutoff, and the
        // second ticket is only a minute old.
        execute("INSERT INTO TICKETS VALUES ('1', '2020-01-01 10:00:00', NULL), ('2', NOW() - INTERVAL 1 MINUTE, NULL)");

        new RestoreSystemTicket().begin();
        // Both get LASTUPDATE equal to DATENEW, the recent one included, since without a cutoff
        // the run covers tickets up to now.
        assertEquals(List.of("1", "2"), column("SELECT ID FROM TICKETS WHERE LASTUPDATE = DATENEW ORDER BY ID"));
        new RestoreSystemTicket().showTicket();
        // Unchanged after showTicket, which must not alter LASTUPDATE.
        assertEquals(List.of("1", "2"), column("SELECT ID FROM TICKETS WHERE LASTUPDATE = DATENEW ORDER BY ID"));
    }
}
