/*
 * Builds and shows a dialog for adding a product to a quote or for editing a line that is already
 * in a quote. The constructor picks the mode, inflates the layout and fills the views at once,
 * then starts the combo-count and stock lookups. The stock lookup, once it finishes, starts a
 * per-store availability lookup. show() sizes the window and wires the buttons. Submitting packs
 * the description, extra details and comments into one string and hands it to the listener.
 * Background calls run on a small thread pool, and their results reach the views through a
 * main-looper Handler.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.InStockAdapter;
import com.ht507.rodelagventas30.adapters.PhotosAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCombos;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.validators.shared.ValidateString;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Views are inflated and filled in the constructor, so the network lookups begin before show() is
 * called; show() only attaches the prepared view and sets the click listeners.
 */
public class ProductQuoteDialog {
    private Dialog dialog;
    private View dialogView;
    private Context context;
    private int orientation;
    /**
     * When true, productOrQuote was a QuoteClass and quoteProduct is set; when false, product is
     * set instead and quoteProduct stays null.
     */
    private boolean isEditMode;
    private OnProductSelectedListener listener;

    private EditText etQuantity, etComments;
    private Spinner spEntrega;
    private TextView tvPrice, tvPromoPrice, tvDescription, tvItemNumber, tvInStock,tvComboQty;
    private ImageView ivProductImage;
    private CardView cvPromo, cvProductImage;
    private Button btSearchCombos, btAddDetails, btShowDetails, btSubmit, btHide;
    private ProgressBar progressBarDetails;
    private RecyclerView rvAvailability;


    private QuoteClass quoteProduct;
    private ProductClass product;

    /**
     * Shared by getInStock, getAvailability and getExtendedDescription, so at most two of these
     * requests run at the same time.
     */
    private ExecutorService executor = newIdleTimeoutPool();

    private static ExecutorService newIdleTimeoutPool() {
        // Core and maximum size are both two, and the queue has no bound, so extra tasks wait in
        // line rather than being rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets both core threads end after 60 seconds idle, so the pool frees its threads without
        // any shutdown call once the lookups are done.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
    /**
     * Background results are posted here because Android views may only be changed on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    ApiCallsProducts apiCallsProducts = new ApiCallsProducts();
    /**
     * description holds the plain text until btSubmit appends the detail and comment markers to
     * it; extendedDescription comes from a stored D: segment or from btAddDetails, and may still
     * be null.
     */
    String description, comments, fullDescription, extendedDescription;
    String sServer, priceList, sucursal, sProductPort, sComboPort;
    private InStockClass inStock;

    /**
     * productOrQuote is cast according to isEditMode, so passing the wrong type for the mode
     * throws ClassCastException; the orientation is read once here and later used by show().
     */
    public ProductQuoteDialog(Context context, Object productOrQuote, boolean isEditMode, String priceList,
                              String sucursal, String sServer, String sProductPort, String sComboPort,
                              OnProductSelectedListener listener) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.listener = listener;
        this.isEditMode = isEditMode;
        this.sServer = sServer;
        this.sProductPort = sProductPort;
        this.sComboPort = sComboPort;
        this.priceList = priceList;
        this.sucursal = sucursal;
        this.orientation = context.getResources().getConfiguration().orientation;
        // Inicializar el producto o cotización dependiendo del modo
        if (isEditMode) {
            this.quoteProduct = (QuoteClass) productOrQuote;
        } else {
            this.product = (ProductClass) productOrQuote;
        }

        // Inflating here, not in show(), is what starts the combo and stock requests as soon as
        // the dialog object exists.
        preloadDialogView();
    }

    private void preloadDialogView() {
        // Inflated with no parent, so the root's layout params are only applied after
        // setContentView in show().
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_product_advanced, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        etQuantity = dialogView.findViewById(R.id.etQuantity);
        etComments = dialogView.findViewById(R.id.etComments);
        spEntrega = dialogView.findViewById(R.id.spEntrega);
        tvPrice = dialogView.findViewById(R.id.tvPrice);
        tvPromoPrice = dialogView.findViewById(R.id.tvPromoPrice);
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

        // The details button stays disabled until an extended description is known, and the combos
        // button stays hidden until a combo count above zero arrives.
        btShowDetails.setEnabled(false);
        btSearchCombos.setVisibility(View.GONE);
        progressBarDetails = dialogView.findViewById(R.id.progressBarDetails);
        progressBarDetails.setVisibility(View.GONE);

        // Edit mode reads everything from the stored quote line and passes "0" as the first stock
        // text; add mode formats prices from the product.
        if (isEditMode) {
            // Lógica para el modo de edición
            cvPromo.setVisibility(View.INVISIBLE);
            fullDescription = quoteProduct.getDescrip();
            description = "";
            // Stored descriptions use the form "desc ||D: details ||C: comments", the same form
            // btSubmit builds. The first segment is trimmed, so "Tubo ||D: x" yields "Tubo".
            if (fullDescription.contains("||")) {
                // Pattern.quote is needed because "|" means alternation in a regex. For example,
                // "Tubo ||D: x ||C: y" splits into "Tubo ", "D: x " and "C: y", giving details "x"
                // and comments "y".
                String[] parts = fullDescription.split(Pattern.quote("||"));
                description = parts[0].trim();
                // The loop also checks parts[0], so it only matches when the description itself
                // starts with a marker; a segment with no marker is ignored.
                for (String part : parts) {
                    part = part.trim();
                    if (part.startsWith("D:")) {
                        // substring(2) drops the two-character marker and trim removes the space
                        // after it.
                        extendedDescription = part.substring(2).trim();
                        btShowDetails.setEnabled(true);
                    } else if (part.startsWith("C:")) {
                        comments = part.substring(2).trim();
                        etComments.setText(comments);
                    }
                }
            } else {
                description = fullDescription;
            }
            etQuantity.setText(String.valueOf(quoteProduct.getCant()));
            // The stored price string is shown as it is, without the DecimalFormat step used in
            // add mode.
            populateData(quoteProduct.getItemType(),"0", quoteProduct.getCodigo() ,description, quoteProduct.getPrecio(), quoteProduct.getImgUrl());
            getComboQuantity(priceList, sucursal, quoteProduct.getCodigo(), sServer, sComboPort);
            getInStock(quoteProduct.getCodigo(), sucursal);
        }else{
            // Lógica para el modo de adición
            if (product.getPricePromo() != null && product.getPricePromo() > 0) {
                // "#,##0.00" always prints two decimals and groups thousands, for example 1234.5
                // becomes "1,234.50". A value below one keeps its leading zero, for example
                // 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("#,##0.00");
                String sPromoPrice = "B/. " + df.format(product.getPricePromo());
                cvPromo.setVisibility(View.VISIBLE);
                tvPromoPrice.setText(sPromoPrice);
            } else {
                cvPromo.setVisibility(View.INVISIBLE);
            }
            DecimalFormat df = new DecimalFormat("#,##0.00");
            // Example: a base price of 1234.5 shows as "B/.1,234.50".
            String sPrice = "B/." + df.format(product.getBase_Price());
            description = product.getDescription();
            // The stock text from the product is only a first value; getInStock replaces it when
            // its response arrives.
            populateData(product.getItemType(),String.valueOf(product.getInStock()) ,product.getItemLookupCode(),product.getDescription(), sPrice, product.getImageURL());
            getComboQuantity(priceList, sucursal, product.getItemLookupCode(),sServer,sComboPort);
            getInStock(product.getItemLookupCode(), sucursal);
        }
    }

    private void populateData(String itemType, String sInStock, String itemNumber, String description, String sPrice, String itemImageURL) {

        // Configurar la opción de entrega según el tipo de artículo
        ArrayList<String> entregaList = new ArrayList<>();
        // Serial products get three delivery options instead of four. The spinner shows the first
        // entry by default, so non-serial items start on "ENTREGA EN CAJA" and serial items on
        // "ENTREGA EN TIENDA".
        if (!itemType.equals("PRODUCTO-SERIAL")){entregaList.add("ENTREGA EN CAJA");}
        entregaList.add("ENTREGA EN TIENDA");
        entregaList.add("ENTREGA A DOMICILIO");
        entregaList.add("ENTREGA EN CEDI");
        ArrayAdapter<String> entregaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, entregaList);
        entregaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spEntrega.setAdapter(entregaAdapter);

        tvInStock.setText(sInStock);
        tvItemNumber.setText(itemNumber);
        tvDescription.setText(description);
        tvPrice.setText(sPrice);
        // With an empty or null URL, the layout's own image stays and no tap listener is set.
        if (!TextUtils.isEmpty(itemImageURL)) {
            // The same drawable is used while loading and on failure; both callbacks do nothing.
            Picasso.get().load(itemImageURL).placeholder(R.drawable.rodspheregrey).error(R.drawable.rodspheregrey).into(ivProductImage, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                }
            });
            String finalImageURL = itemImageURL;
            // Tapping the image opens the photo pager built from the list below, one page per
            // entry.
            ivProductImage.setOnClickListener(v -> {
                List<String> productImages = new ArrayList<>();
                productImages.add(finalImageURL);
                productImages.add(finalImageURL);
                showProductImages(productImages);
            });
        }
    }

    /**
     * Must follow construction, which has already filled the views; the listeners set here read
     * the fields that the background callbacks may have updated.
     */
    public void show() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        // In landscape the dialog takes half the screen width at full height; for example, a 2400
        // px wide screen gives a 1200 px wide dialog. In portrait it fills the screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            layoutParams.width = screenWidth / 2;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; // Mantener la altura
            layoutParams.gravity = Gravity.CENTER; // Centrar la vista del diálogo
            window.setAttributes(layoutParams);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT); // Para modo vertical
            window.setGravity(Gravity.CENTER); // Centrar la vista del diálogo
        }

        // Edit mode fetches the details by quote ID through getExtendedDescription, which waits
        // for the request to finish; an empty result disables the details button. Add mode uses
        // the product's name as the details text.
        btAddDetails.setOnClickListener(v -> {
            if(isEditMode){
                extendedDescription = getExtendedDescription(quoteProduct.getID());
                if(!extendedDescription.isEmpty())btShowDetails.setEnabled(true);else btShowDetails.setEnabled(false);
            }else if(!product.getNombre().isEmpty()){
                extendedDescription = product.getNombre();
                Log.e("Descripcion", extendedDescription);
                btShowDetails.setEnabled(true);
            }else{
                btShowDetails.setEnabled(false);
            }
        });

        // Opens a second dialog with the details text; the local dialog here hides the field of
        // the same name only inside this lambda.
        btShowDetails.setOnClickListener(v -> {
            if (!extendedDescription.isEmpty()) {
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_extended_description);
                Window window1 = dialog.getWindow();
                window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window1.setGravity(Gravity.CENTER);

                Button mBtClose = dialog.findViewById(R.id.btClose);
                TextView mTvDetails = dialog.findViewById(R.id.tvDescripcionExtend);
                mTvDetails.setText(extendedDescription);

                mBtClose.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
            } else {
                Toast.makeText(context, "No se encontraron detalles del producto", Toast.LENGTH_SHORT).show();
            }
        });

        // Passes the item number with search type "P" to the listener, then closes this dialog.
        btSearchCombos.setOnClickListener(v -> {
            String busqueda = tvItemNumber.getText().toString();
            String searchType = "P";
            listener.onComboSearch(busqueda, searchType, priceList, sucursal);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Builds "desc ||D: details ||C: comments", the same form that edit mode parses. For
        // example, "Tubo" with details "x" and comments "y" becomes "Tubo ||D: x ||C: y".
        btSubmit.setOnClickListener(v -> {
            String quantity = etQuantity.getText().toString();
            // Re-reading the plain text from the view each time keeps markers from piling up when
            // submit is pressed more than once.
            description = tvDescription.getText().toString();
            if (!TextUtils.isEmpty(extendedDescription)) {
                description += (" ||D: " + extendedDescription);
                Log.e("extendedDescription", description);
            }
            comments = etComments.getText().toString();
            if (!TextUtils.isEmpty(comments)) {
                description += (" ||C: " + comments);
            }
            String tipoEntrega = spEntrega.getSelectedItem().toString();
            String codigo = tvItemNumber.getText().toString();
            // The check is on the text only: empty text and the exact string "0" are rejected, and
            // any other text is passed on.
            if (!quantity.isEmpty() && !"0".equals(quantity)) {
                // Comments are passed on their own as well as inside the description string.
                listener.onProductSelectedOrEdited(isEditMode, quantity, description, tipoEntrega, codigo, comments);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }else{
                Toast.makeText(context, "La cantidad no puede ser vacia o cero", Toast.LENGTH_SHORT).show();
                etQuantity.setError("Obligatorio");
            }
        });

        // Closes without calling the listener, so nothing is added or changed.
        btHide.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Each list entry becomes one pager page, and the mediator labels the tabs "Foto 1", "Foto 2"
     * and so on.
     */
    private void showProductImages(List<String> productImages) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.view_product_photo);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        ViewPager2 mViewPager = dialog.findViewById(R.id.viewPager);
        TabLayout mTabLayout = dialog.findViewById(R.id.tabLayout);
        PhotosAdapter photosAdapter = new PhotosAdapter(productImages, context);
        mViewPager.setAdapter(photosAdapter);
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText("Foto " + (position + 1))).attach();

        dialog.show();
    }

    /**
     * Both callback branches post to mainHandler so the views are updated on the main thread. The
     * combos button becomes visible only for a quantity above zero and is never hidden again.
     */
    private void getComboQuantity(String priceList, String sucursal, String busqueda, String sServer, String sPort){
        ApiCallsCombos.getComboQuantity(priceList, sucursal, busqueda, sServer, sPort, new ApiCallsCombos.onGetComboQuantity() {
            @Override
            public void onGetComboQuantity(int quantity) {
                mainHandler.post(() -> {
                    String combo = "Combos disponibles: " + quantity;
                    tvComboQty.setText(combo);
                    if (quantity > 0) {
                        btSearchCombos.setVisibility(View.VISIBLE);
                    }
                });
            }
            @Override
            public void onError(String error) {
                mainHandler.post(() -> Toast.makeText(context, "Error: " + error, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * The result is stored in the inStock field and then posted. Availability is requested only
     * from inside that posted block, so the two requests run one after the other, and an exception
     * in the stock request means availability is never requested.
     */
    private void getInStock(String itemNumber, String sucursal) {
        executor.submit(() -> {
            try {
                inStock = apiCallsProducts.getInStock(itemNumber, sucursal, sServer, sProductPort);
                mainHandler.post(() -> {
                    if (inStock != null) {
                        if(inStock.getInStock() != null){
                            // The stock text is parsed as a double and printed with no decimals,
                            // rounding half up; for example "12.0000" shows as "12" and "3.6" as
                            // "4". A null inner value leaves the first text in place.
                            String formattedInStock = String.format(Locale.US, "%.0f", Double.parseDouble(inStock.getInStock()));
                            tvInStock.setText(formattedInStock);
                        }
                    } else {
                        Toast.makeText(context, "getInStock: Ups, hubó un error. Por favor vuelva a intentar", Toast.LENGTH_SHORT).show();
                    }
                    // Runs whether or not the stock lookup returned a result, as long as no
                    // exception was thrown.
                    getAvailability(itemNumber);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A null list shows an error toast and an empty list shows a no-availability toast; otherwise
     * the RecyclerView gets a new layout manager and adapter.
     */
    private void getAvailability(String itemNumber) {
        executor.submit(() -> {
            try {
                // Obtener la lista de InStockClass
                List<InStockClass> availabilityList = apiCallsProducts.getInStockPerStore(itemNumber, sServer, sProductPort);
                // Mostrar datos en el RecyclerView en el hilo principal
                mainHandler.post(() -> {
                    if (availabilityList != null) {
                        if (!availabilityList.isEmpty()) {
                            InStockAdapter inStockAdapter = new InStockAdapter(availabilityList);
                            rvAvailability.setLayoutManager(new LinearLayoutManager(context));
                            rvAvailability.setAdapter(inStockAdapter);
                        } else {
                            Toast.makeText(context, "No se encontró disponibilidad", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Error al obtener disponibilidad", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Submits the request to the pool and then waits on future.get(), so the calling thread is
     * held until the request returns. It returns "" for a null result, a null string or an
     * exception, which lets the caller test with isEmpty().
     */
    private String getExtendedDescription(String productId) {
        Future<ValidateString> future = executor.submit(() -> {
            return apiCallsProducts.getExtendedDescription(productId, sServer, sProductPort);
        });

        try {
            ValidateString validateString = future.get();
            if (validateString != null) {
                if (validateString.getStringResponse() != null) {
                    return validateString.getStringResponse();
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
     * Posting to the handler lets this be called from any thread.
     */
    private void showToast(String message) {
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }


    /**
     * onProductSelectedOrEdited is only called from submit after the quantity check, and
     * onComboSearch only from the combos button; this dialog is closed after each one.
     */
    public interface OnProductSelectedListener {
        void onProductSelectedOrEdited(boolean isEditMode, String quantity, String description, String tipoEntrega, String itemLookupCode, String comments);

        void onComboSearch(String busqueda, String searchType, String priceList, String sucursal);
    }
}
