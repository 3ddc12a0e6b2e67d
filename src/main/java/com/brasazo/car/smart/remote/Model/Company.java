/*
 * Room entity for one row of the companies table, holding a generated int key and a name.
 */
package com.brasazo.car.smart.remote.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored car company. The id is assigned by the database, so repeated names are kept as
 * separate rows.
 */
@Entity(tableName = "companies")
public class Company {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String name;

    /**
     * Leaves id at 0, which Room replaces with a generated key when the row is inserted.
     */
    public Company(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Room fills the private id through this setter when it reads rows back.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
