// Stand-in for the SpinnerDialog library: a dialog with a title, a search field that filters the
// caller's list as typed (case-insensitive), the names, and a close button. It reads the caller's
// list each time it is shown; a tap hands on the name and its index in that list.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerDialog {

    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final int animationStyle;
    private final String closeTitle;
    private boolean cancellable;
    private boolean showKeyboard;
    private OnSpinerItemClick onSpinerItemClick;
    private AlertDialog alertDialog;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String title, int animationStyle, String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.animationStyle = animationStyle;
        this.closeTitle = closeTitle;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void showSpinerDialog() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        EditText search = new EditText(activity);
        search.setHint("Search");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase(Locale.ROOT);
                adapter.clear();
                for (String item : items) {
                    if (item.toLowerCase(Locale.ROOT).contains(query)) {
                        adapter.add(item);
                    }
                }
            }
        });
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap leaves the dialog open in this stub, unlike the SpinnerDialog library,
                // which closes it after calling the listener.
                String item = adapter.getItem(position);
                if (onSpinerItemClick != null) {
                    onSpinerItemClick.onClick(item, items.indexOf(item));
                }
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);

        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(closeTitle, null)
                .setCancelable(cancellable)
                .create();
        alertDialog.getWindow().getAttributes().windowAnimations = animationStyle;
        if (!showKeyboard) {
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        alertDialog.show();
    }

    public void closeSpinerDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
