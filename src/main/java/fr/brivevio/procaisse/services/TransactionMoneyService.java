/*
 * Records cash-machine events for the terminal labelled "glory" and reads them back for display.
 * Each save method builds one TransactionMoney from a fixed type label, the given amount and
 * description, the current time and the id of the user logged into the AppView, then hands it to
 * TransactionMoneyDao through saveTransaction. The read methods filter stored records by terminal
 * and, optionally, by a date range. getOListTransactionGloryBetween turns those records into
 * TransactionMoneyView rows for a JavaFX list. A single shared instance is reached through
 * getInstance.
 */
package fr.brivevio.procaisse.services;

import com.openbravo.controlFX.TransactionMoneyView;
import com.openbravo.format.Formats;
import com.openbravo.pos.forms.AppView;

import fr.brivevio.procaisse.dao.entities.PeopleInfo;
import fr.brivevio.procaisse.dao.entities.TransactionMoney;
import fr.brivevio.procaisse.dao.impl.TransactionMoneyDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TransactionMoneyService {

    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static TransactionMoneyService INSTANCE = null;

    private TransactionMoneyDao dao;

    /**
     * Terminal name written into every record this service creates, and used as the filter in the
     * Glory read methods.
     */
    public final String TERMINAL_GLORY = "glory";
    /**
     * Type labels passed into each new TransactionMoney; each save method uses exactly one of
     * them.
     */
    public final String TRANSACTION_VENTE = "Vente";
    public final String TRANSACTION_REFUND = "Remboursement";
    public final String TRANSACTION_CANCEL = "Annulation";

    public final String TRANSACTION_RESET = "Réenitialisation";
    public final String TRANSACTION_REBOOT = "Redémarage";
    public final String TRANSACTION_UNLOCK = "déverrouillage";
    public final String TRANSACTION_EXTRACTION = "Sortie argent";
    public final String TRANSACTION_REPLENISH = "Entrée argent";

    public final String TRANSACTION_COLLECT = "Collect vers Cassettes";

    public final String TRANSACTION_COLLECT_SURPLUS = "Collect du surplus";

    /**
     * Source of the current user for each saved record; set once in the constructor.
     */
    private AppView m_App;

    private TransactionMoneyService(AppView m_App) {
        dao = new TransactionMoneyDao();
        this.m_App = m_App;
    }

    /**
     * Only the first call builds the instance, so its AppView is kept and the argument of every
     * later call is ignored.
     */
    public static TransactionMoneyService getInstance(AppView m_App) {
        if (INSTANCE == null) {
            INSTANCE = new TransactionMoneyService(m_App);
        }
        return INSTANCE;
    }

    /**
     * Every save method below ends in this call.
     */
    public void saveTransaction(TransactionMoney tm) {
        dao.saveTransactionMoney(tm);
    }
    public void saveVenteGloryTransaction(double amount, String description) {
        // The user id is read at call time, so a record is credited to whoever is logged in when
        // it is saved; a null link anywhere in the getAppUserView().getUser().getUserInfo() chain
        // throws NullPointerException before anything is saved.
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_VENTE, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }
    public void saveReplenishGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_REPLENISH, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }
    public void saveExtractGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_EXTRACTION, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }    
    public void saveCollectSurPlusGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_COLLECT_SURPLUS, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }    
    public void saveCollectGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_COLLECT, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }    
    public void saveRefundGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_REFUND, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }
    /**
     * Reset, reboot and unlock events carry no money, so their amount is recorded as 0.0.
     */
    public void saveResetGloryTransaction(String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_RESET, 0.0, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }    
    public void saveRebootGloryTransaction(String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_REBOOT, 0.0, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }    
    public void saveUnlockGloryTransaction(String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_UNLOCK, 0.0, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }
    public List<TransactionMoney> getTransactionByTerminal(String terminal) {
        return dao.findByTerminal(terminal);
    }    
    public List<TransactionMoney> getTransactionGlory() {
        return dao.findByTerminal(TERMINAL_GLORY);
    }

    /**
     * dd is the start and df the end of the range; how the bounds are compared is decided by the
     * DAO.
     */
    public List<TransactionMoney> getTransactionGloryBetween(Date dd, Date df) {
        return dao.findTransactionByTerminalAndBetween(TERMINAL_GLORY, dd, df);
    }    
    public void saveCancelGloryTransaction(double amount, String description) {
        TransactionMoney tm = new TransactionMoney(TERMINAL_GLORY, TRANSACTION_CANCEL, amount, new Date(), description, new PeopleInfo(m_App.getAppUserView().getUser().getUserInfo().getId()));
        saveTransaction(tm);
    }

    public ObservableList<TransactionMoneyView> getOListTransactionGloryBetween(Date dd, Date df) {

        System.out.println("_____dd" + dd);
        System.out.println("_____df" + df);

        List<TransactionMoney> items = getTransactionGloryBetween(dd, df);
        List<TransactionMoneyView> itemsView = new ArrayList<>();
        TransactionMoney item;
        TransactionMoneyView view;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            // The date and hour-minute columns are both formatted from the same timestamp, and the
            // entity itself is passed last so the view keeps a link to it. A record whose user is
            // null throws NullPointerException here.
            view = new TransactionMoneyView(item.getId(), item.getLibelle(), item.getAmount(), Formats.DATE.formatValue(item.getTimestampgdh()), Formats.HOURMIN.formatValue(item.getTimestampgdh()), item.getDescription(), item.getUser().getName(), item);
            itemsView.add(view);

        }

        // Copies the rows into a new ObservableList; an empty query result yields an empty list.
        return FXCollections.observableArrayList(itemsView);

    }

}
