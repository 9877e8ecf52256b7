/*
 * A person referenced by id with an optional name; the one-argument constructor leaves the name
 * null, which is enough for saving since TransactionMoneyDao writes only the id.
 */
package fr.brivevio.procaisse.dao.entities;

public class PeopleInfo {

    private String id;
    private String name;

    public PeopleInfo(String id) {
        this.id = id;
    }

    public PeopleInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
