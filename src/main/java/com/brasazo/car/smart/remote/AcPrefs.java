/*
 * Stores the chosen company and model as strings in the private "CAR_REMOTE_PREFS" preferences
 * file. Each setter writes through the one editor made in the constructor and applies the change
 * right away.
 */
package com.brasazo.car.smart.remote;

import android.content.Context;
import android.content.SharedPreferences;

public class AcPrefs {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public AcPrefs(Context context) {

        sharedPreferences=context.getSharedPreferences("CAR_REMOTE_PREFS",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();

    }

    public void setCompany(String company){
        editor.putString("company",company);
        editor.apply();
    }

    public void setModel(String model){
        editor.putString("model",model);
        editor.apply();
    }

    public String getCompany(){
        // Until a company has been stored, this returns "LG".
        return sharedPreferences.getString("company","LG");
    }

    public String getModel(){
        return sharedPreferences.getString("model","");
    }
}
