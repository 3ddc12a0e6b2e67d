/*
 * Singleton the screens use for company data; it forwards reads and inserts to CompanyDataSource
 * unchanged.
 */
package com.brasazo.car.smart.remote.Local;

import com.brasazo.car.smart.remote.Model.Company;

import java.util.List;

import io.reactivex.Flowable;

public class CompanyRepository {

    private static CompanyRepository mInstance;

    private final CompanyDataSource companyDataSource;

    private CompanyRepository(CompanyDataSource companyDataSource) {
        this.companyDataSource = companyDataSource;
    }

    /**
     * Only the first data source passed in is kept. A later call with a different one still
     * returns the repository built on the first.
     */
    public static synchronized CompanyRepository getInstance(CompanyDataSource companyDataSource) {
        if (mInstance == null) {
            mInstance = new CompanyRepository(companyDataSource);
        }
        return mInstance;
    }

    public Flowable<List<Company>> getAllCompanies() {
        return companyDataSource.getAllCompanies();
    }

    /**
     * Ends in a blocking Room insert, so it has to be called off the main thread.
     */
    public void insertCompany(Company... companies) {
        companyDataSource.insertCompany(companies);
    }
}
