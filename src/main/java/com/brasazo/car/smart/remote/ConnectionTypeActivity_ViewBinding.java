/*
 * Connects ConnectionTypeActivity to its layout. The constructor finds the spinner and the footer
 * banner and stores them in the activity's fields. It then finds the IR, Wi-Fi and Bluetooth
 * buttons and sends each one's clicks to the matching handler. Each button view is kept here so
 * unbind() can remove its listener. Any lookup throws if the view is missing or of the wrong type.
 * unbind() can run only once.
 */
package com.brasazo.car.smart.remote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.victor.loading.rotate.RotateLoading;

public class ConnectionTypeActivity_ViewBinding implements Unbinder {
  private ConnectionTypeActivity target;

  private View btnIrView;

  private View btnWifiView;

  private View btnBluetoothView;

  @UiThread
  public ConnectionTypeActivity_ViewBinding(ConnectionTypeActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionTypeActivity_ViewBinding(final ConnectionTypeActivity target, View source) {
    this.target = target;

    View view;
    // These two lookups fill fields that the activity uses without checking for null.
    target.rotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'rotateLoading'", RotateLoading.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.footerAdView, "field 'mAdView'", AdView.class);
    // The single local view is reused for each button. Each one is first saved to its own field,
    // so unbind can reach all three.
    view = Utils.findRequiredView(source, R.id.btnIr, "method 'btnIrOnClick'");
    btnIrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnIrOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWifi, "method 'btnWifiOnClick'");
    btnWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWifiOnClick(p0);
      }
    });
    // Like the other buttons, repeat taps are debounced before btnBluetoothOnClick runs.
    view = Utils.findRequiredView(source, R.id.btnBluetooth, "method 'btnBluetoothOnClick'");
    btnBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBluetoothOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionTypeActivity target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateLoading = null;
    target.mAdView = null;

    // The listeners are removed so the buttons no longer hold a reference to the activity.
    btnIrView.setOnClickListener(null);
    btnIrView = null;
    btnWifiView.setOnClickListener(null);
    btnWifiView = null;
    btnBluetoothView.setOnClickListener(null);
    btnBluetoothView = null;
  }
}
