/*
 * Shows a full-screen, searchable list of filter strings and reports the one the user picks. The
 * list starts out complete. Each change in the search box rebuilds the adapter over the entries
 * that contain the typed text, ignoring case. Picking an entry calls onFilterSelected on the
 * listener and dismisses the dialog, and the cancel button only dismisses it.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.FilterAdapter;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.util.List;
import java.util.stream.Collectors;

public class ProductFilterDialog {
    private Dialog dialog;
    private Context context;
    private List<String> filterList;
    private View dialogView;
    private EditText etSearch;
    private RecyclerView rvItem;
    private Button btCancel;

    /**
     * Must be set before the user picks an entry, because the click handler calls it without a
     * null check.
     */
    private OnQuoteSelectedListener onQuoteSelectedListener;

    public ProductFilterDialog(Context context, List<String> filterList) {
        this.context = context;
        this.filterList = filterList;
        this.dialog = new Dialog(this.context);
        preloadDialog();
    }
    private void preloadDialog() {
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_search_product_filter, null);
        initDialogContentView(this.dialogView);
    }
    private void initDialogContentView(View dialogView) {
        rvItem = dialogView.findViewById(R.id.rvItem);
        btCancel = dialogView.findViewById(R.id.btCancel);
        etSearch = dialogView.findViewById(R.id.etSearch);
    }

    public void show() {
        dialog.setContentView(this.dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text falls back to the full list, the same instance given to the
                // constructor.
                List<String> filteredList = filterList;
                if(s.length() > 0) {
                    // Both sides are lower-cased, so the match ignores case. For example, "tor"
                    // keeps "Tornillo" but drops "Cable".
                    filteredList = filterList.stream().filter(filter -> filter.toLowerCase()
                            .contains(s.toString().toLowerCase())).collect(Collectors.toList());
                }
                setRecycleAdater(filteredList);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Fills the list before the first keystroke, so every entry shows when the dialog opens.
        setRecycleAdater(filterList);

        btCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }
    /**
     * Builds a new adapter and layout manager on each call, and the whole view is replaced rather
     * than updated in place.
     */
    private void setRecycleAdater(List<String> filterList) {
        FilterAdapter adapter = new FilterAdapter(filterList);
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnFilterClickListener(filter -> {
            onQuoteSelectedListener.onFilterSelected(filter);
            dialog.dismiss();
        });
        rvItem.setAdapter(adapter);
    }
    public void setOnFilterSelectedListener(OnQuoteSelectedListener onQuoteSelectedListener) {
        this.onQuoteSelectedListener = onQuoteSelectedListener;
    }
}
