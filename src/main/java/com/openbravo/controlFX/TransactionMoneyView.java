/*
 * Immutable display row for one money transaction: label, amount, date and hour as ready-made
 * strings, description and the user's name, plus the TransactionMoney entity it was built from.
 */
package com.openbravo.controlFX;

import fr.brivevio.procaisse.dao.entities.TransactionMoney;

public class TransactionMoneyView {

    private final long id;
    private final String libelle;
    private final double amount;
    private final String date;
    private final String hour;
    private final String description;
    private final String user;
    /**
     * Kept beside the flattened strings so a selected row still reaches the terminal, raw
     * timestamp and user id.
     */
    private final TransactionMoney transactionMoney;

    public TransactionMoneyView(long id, String libelle, double amount, String date, String hour, String description, String user, TransactionMoney transactionMoney) {
        this.id = id;
        this.libelle = libelle;
        this.amount = amount;
        this.date = date;
        this.hour = hour;
        this.description = description;
        this.user = user;
        this.transactionMoney = transactionMoney;
    }

    public long getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getDescription() {
        return description;
    }

    public String getUser() {
        return user;
    }

    public TransactionMoney getTransactionMoney() {
        return transactionMoney;
    }
}
