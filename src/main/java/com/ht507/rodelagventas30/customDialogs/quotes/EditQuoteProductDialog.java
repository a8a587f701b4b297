/*
 * Shows a dialog for editing one quote line, filled from a QuoteClass. The description is split
 * into base text, a "D:" extended description and a "C:" comment, and on submit these are joined
 * back in the same format and passed with quantity, delivery type and item code to an
 * OnQuoteSelectedListener. After show(), delayed tasks run on a two-thread executor: warehouse
 * stock (followed by per-store availability) and combo count. Each result is posted back to the
 * main thread through mainHandler. Dismissing shuts the executor down, the fetch methods skip work
 * once it is shut down, and the next show() creates a new one.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.InStockAdapter;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.classes.products.ComboQtyClass;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.shared.ValidateString;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/**
 * The inflated view, the parsed description parts and the executor live across show() calls, so
 * one instance can be shown again after dismissal.
 */
public class EditQuoteProductDialog {
    /**
     * Created once in the constructor and reused by every show() call.
     */
    private Dialog dialog;
    /**
     * Inflated once and set as the dialog content on every show() call, so field values typed
     * earlier survive a dismiss and re-show.
     */
    private View dialogView;
    /**
     * server and port are passed unchanged to every ApiCallsProducts call made here.
     */
    private String server;
    private String port;

    private Context context;
    private TextView tvDescription;
    private TextView tvItemNumber;
    private TextView tvPrice;
    private TextView tvInStock;
    private TextView tvComboQty;
    private EditText etQuantity;
    private EditText etComments;
    private CardView cvPromo;
    private CardView cvProductImage;
    private Spinner spEntrega;
    private Button btAddDetails;
    private Button btSearchCombos;
    private Button btShowDetails;
    private Button btHide;
    private Button btSubmit;
    private TextView tvPromoPrice;
    private ImageView ivProductImage;
    private QuoteClass quoteProduct;
    private RecyclerView rvAvailability;
    private ProgressBar progressBarDetails;
    /**
     * Written on an executor thread and read inside the runnable posted to the main thread.
     */
    private ComboQtyClass comboQty;
    /**
     * Captured at construction, so show() sizes the window for the orientation at that moment
     * rather than the current one.
     */
    private int orientation;
    private String fullDescription;
    /**
     * Base description before the first "||"; rebuilt from tvDescription plus the D: and C: parts
     * on submit.
     */
    private String description;
    private String comments;
    private String priceList;
    /**
     * Filled from a "D:" segment or by the Add Details fetch; it stays null when neither has
     * happened.
     */
    private String extendedDescription;
    private OnQuoteSelectedListener listener;
    private InStockClass inStock;
    private ApiCallsProducts apiCallsProducts;
    /**
     * Shared by getInStock, getComboQuantity, getAvailability and getExtendedDescription; shut
     * down when the dialog is dismissed.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper so worker threads can hand UI updates to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Precondition: quoteProduct.getItemType() must not be null, because initDialogContentView
     * calls equals on it. All views are filled here, before show().
     */
    public EditQuoteProductDialog(Context context, QuoteClass quoteProduct, String priceList, String server, String port) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.quoteProduct = quoteProduct;
        this.orientation = context.getResources().getConfiguration().orientation;
        this.priceList = priceList;
        this.server = server;
        this.port = port;

        preloadDialogView(); // Initialize the dialog content
    }

    private void preloadDialogView() {
        // Inflated with a null parent, so the root's layout params are not applied until the
        // dialog window sizes it in show().
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_product_advanced, null);
        initDialogContentView(dialogView); // Set up content
    }


    private void initDialogContentView(View dialogView) {
        etQuantity = dialogView.findViewById(R.id.etQuantity);
        etComments = dialogView.findViewById(R.id.etComments); // EditText for comments
        spEntrega = dialogView.findViewById(R.id.spEntrega); // Spinner for selecting delivery type
        tvPrice = dialogView.findViewById(R.id.tvPrice);
        tvPromoPrice = dialogView.findViewById(R.id.tvPromoPrice); // TextView for promo price
        tvDescription = dialogView.findViewById(R.id.tvDescription);
        tvItemNumber = dialogView.findViewById(R.id.tvItemNumber);
        tvInStock = dialogView.findViewById(R.id.tvInStock);
        tvComboQty = dialogView.findViewById(R.id.tvComboQty);
        ivProductImage = dialogView.findViewById(R.id.ivProductImage);
        cvPromo = dialogView.findViewById(R.id.cvPromo);
        cvProductImage = dialogView.findViewById(R.id.cvProductImage);

        btSearchCombos = dialogView.findViewById(R.id.btSearchCombos);
        btAddDetails = dialogView.findViewById(R.id.btAddDetails);
        btShowDetails = dialogView.findViewById(R.id.btShowDetails);
        btHide = dialogView.findViewById(R.id.btHide);
        btSubmit = dialogView.findViewById(R.id.btSubmit);
        rvAvailability = dialogView.findViewById(R.id.rvAvailability);
        // Stays disabled until a "D:" segment is parsed below or the Add Details fetch returns
        // text.
        btShowDetails.setEnabled(false);
        // Made visible only when getComboQuantity reports a quantity above zero.
        btSearchCombos.setVisibility(View.GONE);


        progressBarDetails = dialogView.findViewById(R.id.progressBarDetails);
        progressBarDetails.setVisibility(View.GONE);

        // Created here for the first show(); show() replaces it if a previous dismiss shut it
        // down.
        executor = Executors.newFixedThreadPool(2);
        apiCallsProducts = new ApiCallsProducts();


        // Set initial values from quoteProduct
        etQuantity.setText(quoteProduct.getCant());
        etComments.setText(quoteProduct.getComment()); // Set existing comments
        tvPrice.setText(quoteProduct.getPrecio());
        tvDescription.setText(quoteProduct.getDescrip());
        tvItemNumber.setText(quoteProduct.getCodigo());
        // Both labels show the searching text until the delayed fetches in show() replace them.
        tvComboQty.setText(R.string.searching);
        tvInStock.setText(R.string.searching);

        ivProductImage.setImageResource(R.drawable.ic_launcher_background);
        // The description may carry "||D:" (extended description) and "||C:" (comments) segments
        if (quoteProduct.getDescrip() != null) {
            fullDescription = quoteProduct.getDescrip();
            // Without "||", tvDescription keeps the full text set above and the extended
            // description and comment fields are left untouched.
            if (fullDescription.contains("||")) {
                String[] sComm = fullDescription.split(Pattern.quote("||"));
                description = sComm[0].trim();
                tvDescription.setText(description);
                for (String finalComment : sComm) {
                    finalComment = finalComment.trim();
                    if (finalComment.startsWith("D:")) {
                        extendedDescription = finalComment.substring(2).trim();
                        btShowDetails.setEnabled(true);
                    } else if (finalComment.startsWith("C:")) {
                        comments = finalComment.substring(2).trim();
                        // A parsed "C:" comment replaces the getComment() value set into
                        // etComments earlier.
                        etComments.setText(comments); // Set existing comments
                    }
                }
            }
        } else {
            description = "";
        }

        // INVISIBLE rather than GONE, so the promo card still takes its layout space.
        cvPromo.setVisibility(View.INVISIBLE); // Hide the promo card

        // Load image using Picasso
        String imgUrl = "123456";
        if (quoteProduct.getImgUrl() != null || !Objects.equals(quoteProduct.getImgUrl(), "")) {
            imgUrl = quoteProduct.getImgUrl();
        }

        Log.e("imgUrl", "Image"+imgUrl);
        // A null or blank URL falls to the bundled drawable. Otherwise Picasso shows rodspheregrey
        // while loading and also on failure.
        if (imgUrl != null && !imgUrl.trim().isEmpty()) {
            Picasso.get()
                    .load(imgUrl)
                    .placeholder(R.drawable.rodspheregrey)
                    .error(R.drawable.rodspheregrey)
                    .into(ivProductImage, new Callback() {
                        // Both callbacks are empty, so the loading and failure states come only
                        // from the placeholder and error drawables.
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        } else {
            // Load default image
            Picasso.get()
                    .load(R.drawable.rodspheregrey)
                    .into(ivProductImage);
        }
        // Set up the Spinner for the delivery options
        Log.e("getItemType", quoteProduct.getItemType());

        // Serial items get three options (no "ENTREGA EN CAJA"); every other item type gets four,
        // with "ENTREGA EN CAJA" first.
        ArrayList<String> entregaList = new ArrayList<>();

        if (!quoteProduct.getItemType().equals("PRODUCTO-SERIAL")) {
            entregaList.add("ENTREGA EN CAJA");
        }

        entregaList.add("ENTREGA EN TIENDA");
        entregaList.add("ENTREGA A DOMICILIO");
        entregaList.add("ENTREGA EN CEDI");
        ArrayAdapter<String> entregaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, entregaList);
        entregaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spEntrega.setAdapter(entregaAdapter);

        // Set the selected delivery type if available
        spEntrega.setSelection(entregaList.indexOf(quoteProduct.getTipoEntrega())); // Set selection based on the current delivery type

    }
    /**
     * Call after construction; it can be called again after dismissal. Click listeners and window
     * size are set on each call, then the stock and combo fetches are scheduled.
     */
    public void show() {
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(2);
        }
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        // Landscape sizing example: on a display 2400 px wide the dialog gets 1200 px width and
        // full height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // Set the width to be half of the screen and height to be full screen
            DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            layoutParams.width = screenWidth / 2; // Half-screen width
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // Full screen height
            layoutParams.gravity = Gravity.CENTER; // Center the dialog
            window.setAttributes(layoutParams);
        } else {
            // In portrait the dialog fills the screen in both dimensions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // Full screen in portrait
            window.setGravity(Gravity.CENTER);
        }

        // Runs on a plain new thread because getExtendedDescription blocks on future.get(). The
        // result, which is "" on any failure, is applied on the main thread.
        btAddDetails.setOnClickListener(v -> new Thread(() -> {
            String result = getExtendedDescription(quoteProduct.getID());
            mainHandler.post(() -> {
                extendedDescription = result;
                if (!extendedDescription.isEmpty()) {
                    btShowDetails.setEnabled(true);
                    // Tinting the button signals that details are now available to view.
                    androidx.core.view.ViewCompat.setBackgroundTintList(btShowDetails,
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rodelag_blue_lightest)));
                    showToast("Detalles del producto obtenidos");
                } else {
                    showToast("No se encontraron detalles del producto");
                }
            });
        }).start());

        // Opens a second dialog showing extendedDescription, with its own close button.
        btShowDetails.setOnClickListener(v -> {
            if (!extendedDescription.isEmpty()) {
                Dialog detailsDialog = new Dialog(context);
                detailsDialog.setContentView(R.layout.dialog_extended_description);
                Window window_ = detailsDialog.getWindow();
                window_.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window_.setGravity(Gravity.CENTER);

                Button mBtClose = detailsDialog.findViewById(R.id.btClose);
                TextView mTvDetails = detailsDialog.findViewById(R.id.tvDescripcionExtend);
                mTvDetails.setText(extendedDescription);

                mBtClose.setOnClickListener(view -> detailsDialog.dismiss());
                detailsDialog.show();
            } else {
                Toast.makeText(context, "No se encontraron detalles del producto", Toast.LENGTH_SHORT).show();
            }
        });
        // On submit, only an empty quantity blocks the action. The local comments read from
        // etComments shadows the parsed comments field.
        btSubmit.setOnClickListener(v -> {
            String quantity = Objects.requireNonNull(etQuantity.getText()).toString();
            String comments = Objects.requireNonNull(etComments.getText()).toString();
            String entrega = spEntrega.getSelectedItem().toString();

            if (quantity.isEmpty()) {
                etQuantity.setError("Ingrese una cantidad");
                return;
            }

            // Rebuilds the string in the format the constructor parses. Example: "TALADRO X" + "
            // ||D: 500W" + " ||C: urgente". Each part is added only when non-empty.
            description = tvDescription.getText().toString();
            if (!TextUtils.isEmpty(extendedDescription)) {
                description += " ||D: " + extendedDescription;
            }
            if (!TextUtils.isEmpty(comments)) {
                description += " ||C: " + comments;
            }

            if (listener != null) {
                // The item code lets the listener locate which quote line to update.
                listener.onQuoteLineUpdated(quantity, description, entrega, quoteProduct.getCodigo());
            }

            dialog.dismiss(); // Dismiss dialog after submitting
        });

        btHide.setOnClickListener(v -> dialog.dismiss()); // Dismiss dialog on hide

        // shutdown() does not cancel already submitted tasks, so an in-flight fetch still
        // completes. It only makes later fetch methods return early.
        dialog.setOnDismissListener(d -> executor.shutdown());

        dialog.show();

        // Runs on the looper of the thread calling show(). It staggers the stock fetch to 1000 ms
        // and the combo fetch to 1500 ms after the dialog appears.
        Handler handler = new Handler();
        handler.postDelayed(this::getInStock, 1000);
        handler.postDelayed(this::getComboQuantity, 1500);
    }


    /**
     * Must be set before the user submits. With no listener, submit just dismisses the dialog.
     */
    public void setOnQuoteSelectedListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Fetches stock for the item at its warehouse and shows it with no decimals, for example
     * "12.0" becomes "12". It then starts getAvailability from the main thread whether or not
     * stock was found.
     */
    private void getInStock() {
        String itemNumber = quoteProduct.getCodigo();
        String warehouse = quoteProduct.getWarehouse();
        // Returning here avoids submitting to a shut-down executor, which would throw
        // RejectedExecutionException.
        if (executor.isShutdown()) return;
        // Running the API call on a background thread
        executor.submit(() -> {
            try {
                inStock = apiCallsProducts.getInStock(itemNumber, warehouse, server, port);
                mainHandler.post(() -> {
                    if (inStock != null) {
                        if (inStock.getInStock() != null) {
                            String formattedInStock = String.format(Locale.US, "%.0f", Double.parseDouble(inStock.getInStock()));
                            tvInStock.setText(formattedInStock);
                        }
                    } else {
                        Toast.makeText(context, "getInStock: Ups, hubó un error. Por favor vuelva a intentar", Toast.LENGTH_SHORT).show();
                    }
                    getAvailability();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }
    /**
     * Fetches the combo count for the price list, warehouse and item. The label reads "Combos
     * Disponibles: N" and the search button appears when N > 0; a null result shows 0 and a toast.
     */
    private void getComboQuantity() {
        String busqueda = quoteProduct.getCodigo();
        String sucursal = quoteProduct.getWarehouse();
        // Same shut-down guard as in getInStock, because the delayed call can fire after
        // dismissal.
        if (executor.isShutdown()) return;
        executor.submit(() -> {
            try {
                comboQty = apiCallsProducts.getComboQuantity(priceList, sucursal, busqueda, server, port);
                mainHandler.post(() -> {
                    if (comboQty != null) {
                        if (comboQty.getQuantity() != null) {
                            String comboDisponible = "Combos Disponibles: " + comboQty.getQuantity();
                            tvComboQty.setText(comboDisponible);

                            Integer qty = Integer.parseInt(comboQty.getQuantity());

                            if (qty>0){
                                btSearchCombos.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        String comboDisponible = "Combos Disponibles: 0";
                        tvComboQty.setText(comboDisponible);
                        Toast.makeText(context, "getInStock: Ups, hubó un error. Por favor vuelva a intentar", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Blocks the calling thread until the API call on the executor finishes, so it must run off
     * the main thread. It returns "" when the result or its string is null, or when the call
     * throws.
     */
    private String getExtendedDescription(String productId) {
        // Submit an API call to get the extended description and wait for the response using Future
        Future<ValidateString> future = executor.submit(() -> apiCallsProducts.getExtendedDescription(productId, server, port));

        try {
            // Wait for the result synchronously
            ValidateString comboDetails = future.get();

            if (comboDetails != null) {
                if (comboDetails.getStringResponse() != null) {
                    return comboDetails.getStringResponse();
                 } else {
                    showToast("No se encontraron detalles del producto");
                    return "";

                }
            } else {
                showToast("Error al obtener detalles del combo");
                return "";

            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener detalles del combo: " + e.getMessage());
            return "";

        }
    }
    /**
     * Posts to the main thread, so it can be called from worker threads such as the Add Details
     * thread.
     */
    private void showToast(String message) {
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
    /**
     * Fetches per-store stock for the item code and lists it in rvAvailability. It is reached only
     * through getInStock's posted callback.
     */
    private void getAvailability() {
        String itemNumber = quoteProduct.getCodigo();
        if (executor.isShutdown()) return;
        executor.submit(() -> {
            try {
                // Call the API on a background thread
                List<InStockClass> availability = apiCallsProducts.getInStockPerStore(itemNumber, server, port);
                // Update UI on the main thread
                mainHandler.post(() -> {
                    if (availability != null) {
                        // Handle the available stock information
                        if (!availability.isEmpty()) {
                            // Populate the adapter with the list of InStockClass objects
                            InStockAdapter inStockAdapter = new InStockAdapter(availability);
                            // Set the adapter to the RecyclerView with LinearLayoutManager
                            rvAvailability.setLayoutManager(new LinearLayoutManager(context));
                            // A new adapter and layout manager are set on each call, replacing any
                            // earlier list.
                            rvAvailability.setAdapter(inStockAdapter);
                        } else {
                            // No availability data
                            Toast.makeText(context, "No se encontró disponibilidad", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Error occurred
                        Toast.makeText(context, "Error al obtener disponibilidad", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
