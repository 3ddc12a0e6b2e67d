/*
 * Connects StartingActivity's layout views to its fields and click handlers for ButterKnife, and
 * undoes that in unbind. The constructor looks up each required view, keeps the ones that get
 * listeners so unbind can detach them, and sends clicks to the activity's methods.
 */
package com.brasazo.car.smart.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class StartingActivity_ViewBinding implements Unbinder {
  private StartingActivity target;

  private View tvSelectCompanyView;

  private View btnStartView;

  private View btnAddNewView;

  @UiThread
  public StartingActivity_ViewBinding(StartingActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartingActivity_ViewBinding(final StartingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the message names the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tvSelectCompany, "field 'tvSelectCompany' and method 'tvSelectCompanyOnClick'");
    target.tvSelectCompany = Utils.castView(view, R.id.tvSelectCompany, "field 'tvSelectCompany'", TextView.class);
    tvSelectCompanyView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSelectCompanyOnClick(p0);
      }
    });
    target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.footerAdView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'btnStartOnClick'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStartOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNew, "method 'btnAddNewOnClick'");
    btnAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddNewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartingActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCompany = null;
    target.etModel = null;
    target.mAdView = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvSelectCompanyView.setOnClickListener(null);
    tvSelectCompanyView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
