/*
 * Declares the Room queries on the companies table: an observable read of every row and an insert
 * of any number of rows at once.
 */
package com.brasazo.car.smart.remote.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brasazo.car.smart.remote.Model.Company;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface CompanyDAO {

    /**
     * Emits the whole table, and again after every change to it.
     */
    @Query("SELECT * FROM companies")
    Flowable<List<Company>> getAllCompanies();

    /**
     * Room treats an id of 0 as unset here, so each new Company gets a fresh generated id.
     */
    @Insert
    void insertCompany(Company... companies);
}
