/*
 * Singleton pass-through over the Room DAO: reads and inserts go straight to CompanyDAO with
 * nothing added.
 */
package com.brasazo.car.smart.remote.Local;

import com.brasazo.car.smart.remote.Database.CompanyDAO;
import com.brasazo.car.smart.remote.Model.Company;

import java.util.List;

import io.reactivex.Flowable;

public class CompanyDataSource {

    private static CompanyDataSource mInstance;

    private final CompanyDAO companyDAO;

    private CompanyDataSource(CompanyDAO companyDAO) {
        this.companyDAO = companyDAO;
    }

    /**
     * Only the DAO given on the first call is kept, and later arguments are ignored. Tests clear
     * mInstance by reflection so that each one gets a new database.
     */
    public static synchronized CompanyDataSource getInstance(CompanyDAO companyDAO) {
        if (mInstance == null) {
            mInstance = new CompanyDataSource(companyDAO);
        }
        return mInstance;
    }

    public Flowable<List<Company>> getAllCompanies() {
        return companyDAO.getAllCompanies();
    }

    public void insertCompany(Company... companies) {
        companyDAO.insertCompany(companies);
    }
}
