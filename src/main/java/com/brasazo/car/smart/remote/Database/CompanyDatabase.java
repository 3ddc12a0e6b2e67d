/*
 * Room database holding only the companies table, built once per process and shared; callers reach
 * the table through the DAO it hands out.
 */
package com.brasazo.car.smart.remote.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brasazo.car.smart.remote.Model.Company;

@Database(entities = {Company.class}, version = 1, exportSchema = false)
public abstract class CompanyDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "CompanyDB";

    private static CompanyDatabase mInstance;

    public abstract CompanyDAO companyDAO();

    // Synchronized so two threads can't each build a database. The application context keeps the
    // instance from holding on to an activity. The builder doesn't allow main-thread queries, so
    // blocking DAO calls must run off the main thread.
    public static synchronized CompanyDatabase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = Room.databaseBuilder(context.getApplicationContext(), CompanyDatabase.class, DATABASE_NAME).build();
        }
        return mInstance;
    }
}
