/*
 * Connects AddCompanyActivity to its layout. The constructor finds the name field and the footer
 * banner by id and sets the activity's fields to them. Either lookup throws if the view is missing
 * or of the wrong type. Clicks on the Add button go to btnAddOnClick. unbind() clears the fields
 * and the click listener; it can run only once, and a second call throws.
 */
package com.brasazo.car.smart.remote;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  private AddCompanyActivity target;

  private View btnAddView;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // The window's decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.footerAdView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'btnAddOnClick'");
    btnAddView = view;
    // The debouncing listener drops quick repeat taps, so a burst of taps calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind hits the check above.
    this.target = null;

    target.etCompanyName = null;
    target.mAdView = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
