/*
 * Entity for one money movement on a terminal: label, amount, timestamp, description and the
 * person who made it. TransactionMoneyDao inserts it from these fields, and when reading builds it
 * from the joined PEOPLE row and then assigns the database id through setId.
 */
package fr.brivevio.procaisse.dao.entities;

import java.util.Date;

public class TransactionMoney {

    /**
     * Stays 0 on objects built for saving, because the insert does not write the id back.
     */
    private long id;
    private String terminal;
    private String libelle;
    private double amount;
    private Date timestampgdh;
    private String description;
    private PeopleInfo user;

    public TransactionMoney(String terminal, String libelle, double amount, Date timestampgdh, String description, PeopleInfo user) {
        this.terminal = terminal;
        this.libelle = libelle;
        this.amount = amount;
        this.timestampgdh = timestampgdh;
        this.description = description;
        this.user = user;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getLibelle() {
        return libelle;
    }

    public double getAmount() {
        return amount;
    }

    public Date getTimestampgdh() {
        return timestampgdh;
    }

    public String getDescription() {
        return description;
    }

    public PeopleInfo getUser() {
        return user;
    }
}
