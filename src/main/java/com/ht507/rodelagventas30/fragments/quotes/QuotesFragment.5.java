package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ProductsAdapter;
import com.ht507.rodelagventas30.adapters.ProductsPotraitAdapter;
import com.ht507.rodelagventas30.adapters.SearchTypeAdapter;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.SearchTypeClass;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductQuoteDialog;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.products.ValidateImagePortada;
import com.ht507.rodelagventas30.validators.products.ValidateProduct;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {
    Button mBtSearch;
    RecyclerView mRvProducts;
    ProductsAdapter productsAdapter;
    ProductsPotraitAdapter productsPotraitAdapter;
    List<ProductClass> productList;
    ApiCallsProducts apiCallsProducts;
    ImageUrlCache imageUrlCache;
    EditText mEtProductSearch;
    ConstraintLayout mCLDetails;
    Spinner mSpSearchType;
    List<SearchTypeClass> searchTypeList;
    ProgressBar mProgBarProd;
    RecyclerView mRvProductsDialog;
    String priceList, server, sPortProduct, sPortCombo, sucursal;
    ExecutorService exeServ;
    Dialog prodSearchDialog;
    int orientation;

    /**
     * Bound to the main looper so results posted from executor threads run on the UI thread, where
     * views and adapters may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the full-screen product search dialog and wires its controls. It rebuilds the
     * search-type list each time it runs.
     */
    private void ProductSearchDialog() {
        prodSearchDialog.setContentView(R.layout.product_search);

        Window window = prodSearchDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 17 is Gravity.CENTER.
        window.setGravity(17);

        mBtSearch = prodSearchDialog.findViewById(R.id.btHome);
        Button mBtClose = prodSearchDialog.findViewById(R.id.btClose);
        FloatingActionButton mFabScan = prodSearchDialog.findViewById(R.id.fabScan);
        EditText mEtSearch = prodSearchDialog.findViewById(R.id.etSearch);
        TextView mTvBtPercent = prodSearchDialog.findViewById(R.id.tvBtPercent);
        TextView mTvBtDash = prodSearchDialog.findViewById(R.id.tvBtDash);
        TextView mTvBtSlash = prodSearchDialog.findViewById(R.id.tvBtSlash);
        CheckBox chkInStock = prodSearchDialog.findViewById(R.id.chkInStock);
        mCLDetails = prodSearchDialog.findViewById(R.id.clDetails);
        mProgBarProd = prodSearchDialog.findViewById(R.id.progBarProd);
        mProgBarProd.setVisibility(View.INVISIBLE);

        mRvProductsDialog = prodSearchDialog.findViewById(R.id.rvProductsDialog);
        mSpSearchType = prodSearchDialog.findViewById(R.id.spSearchType);

        searchTypeList = new ArrayList<>();
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_products, "Productos"));
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_services, "Servicios"));
        searchTypeList.add(new SearchTypeClass(R.drawable.ic_combos, "Combos"));

        SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(requireContext(), searchTypeList);
        mSpSearchType.setAdapter(searchTypeAdapter);

        mBtSearch.setOnClickListener(v -> {
            String searchType = ((SearchTypeClass) mSpSearchType.getSelectedItem()).getLabel();
            String busqueda = Objects.requireNonNull(mEtSearch.getText()).toString();
            // && binds tighter than ||, so Combos may be searched with empty text, while Productos
            // and Servicios need a non-empty term.
            if (!searchType.equals("Productos") && !searchType.equals("Servicios") || !busqueda.isEmpty()) {
                // The button stays disabled until a product search succeeds while the dialog is
                // still showing.
                mBtSearch.setEnabled(false);
                mProgBarProd.setVisibility(View.VISIBLE);
                showHideSoftKeyboard(false, v);
                // Clears earlier results so they are not shown while the new search is loading.
                mRvProductsDialog.setAdapter(null);
                // The search runs 1000 ms later on this thread's looper, which lets the progress
                // bar and keyboard changes be drawn first.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // 1 asks only for items in stock and 0 asks for all of them.
                    int existencia = chkInStock.isChecked() ? 1 : 0;
                    switch (searchType) {
                        case "Productos":
                            getProducts(busqueda, existencia, priceList, sucursal);
                            break;
                        case "Servicios":
                            getServices(busqueda, priceList, sucursal);
                            break;
                        case "Combos":
                            getComboMaster(busqueda, "G", priceList, sucursal);
                            break;
                        default:
                            break;
                    }
                }, 1000);
            } else {
                String message = "Ingrese un valor de búsqueda";
                showToast(message);
                mEtProductSearch.setError(message);
            }
        });

        // The helper keys append a wildcard or separator to the search term. The caret is then
        // moved to the end, because setText leaves it at the start.
        mTvBtPercent.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "%";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mTvBtDash.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "-";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mTvBtSlash.setOnClickListener(v -> {
            String busqueda = mEtSearch.getText().toString();
            busqueda = busqueda + "/";
            mEtSearch.setText(busqueda);
            mEtSearch.setSelection(mEtSearch.length());
        });

        mFabScan.setOnClickListener(v -> {
            // Registering through the fragment makes the scan result come back to this fragment's
            // onActivityResult.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Escanea el código de barras");
            integrator.setCameraId(0);  // Use a specific camera of the device
            integrator.setBeepEnabled(false);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        });

        mBtClose.setOnClickListener(v -> prodSearchDialog.dismiss());
        prodSearchDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that do not belong to the scanner, so
        // those results go to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the user left the scanner without a code.
            if (result.getContents() == null) {
                Toast.makeText(getContext(), "Scan cancelled", Toast.LENGTH_LONG).show();
            } else {
                String scannedCode = result.getContents();
                Toast.makeText(getContext(), "Scanned: " + scannedCode, Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Waits for the product query on the calling thread through future.get(), shows the list, then
     * fills in image URLs. Cached URLs are set right away and the rest are fetched asynchronously.
     */
    private void getProducts(String busqueda, Integer existencia, String priceList, String warehouse) {
        // The duration is logged in seconds, for example 1530 ms is logged as 1.53.
        long initTime = System.currentTimeMillis();

        Future<ValidateProduct> future = exeServ.submit(() ->
                apiCallsProducts.getProduct(busqueda, existencia, priceList, warehouse, server, sPortProduct)
        );

        try {
            ValidateProduct validateProduct = future.get();
            if (validateProduct != null && validateProduct.getProducts() != null) {
                productList = validateProduct.getProducts();
                showProducts(productList);

                for (int i = 0; i < productList.size(); i++) {
                    ProductClass product = productList.get(i);
                    if (imageUrlCache.isCached(product.getItemLookupCode())) {
                        String imageURL = imageUrlCache.getImageUrl(product.getItemLookupCode());
                        Log.e("URL_cached", "-" + imageURL);
                        product.setImageURL(imageURL);
                    } else findProductImages(product, i);
                }

                long durationMs = System.currentTimeMillis() - initTime;
                Log.e("DurationProdQuery", (durationMs / 1000.0) + " segundos");

                // Re-enables searching only when the results went to the open dialog.
                if (prodSearchDialog.isShowing()) {
                    mBtSearch.setEnabled(true);
                }
            } else {
                handleProductsNotFound("No se encontraron productos");
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleProductsNotFound("Error al obtener productos: " + e.getMessage());
        }
    }

    /**
     * Handles an empty result and a failed query the same way: it shows a toast and hides the
     * progress bar.
     */
    private void handleProductsNotFound(String message) {
        showToastStopProgress(message);
        mProgBarProd.setVisibility(View.INVISIBLE);
    }

    /**
     * The network call runs on the executor and its outcome is posted to the main thread. A
     * failure only produces a toast, and the row keeps no image.
     */
    private void findProductImages(ProductClass product, int position) {
        exeServ.submit(() -> {
            try {
                ValidateImagePortada validateImagePortada = apiCallsProducts.getImagePortada(product.getItemLookupCode());
                mainHandler.post(() -> handleImagePortadaResult(product, validateImagePortada));
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> showToast("Error al obtener imágenes: " + e.getMessage()));
            }
        });
    }

    private void handleImagePortadaResult(ProductClass product, ValidateImagePortada validateImagePortada) {
        if (validateImagePortada == null) {
            showToast("Error al obtener imágenes");
            return;
        }

        // Only the first cover image is used, and only when the list is non-null, non-empty and
        // its first URL is set.
        if (validateImagePortada.getImagePortada() != null &&
                !validateImagePortada.getImagePortada().isEmpty() &&
                validateImagePortada.getImagePortada().get(0).getImagenPortada() != null) {

            String imageURL = validateImagePortada.getImagePortada().get(0).getImagenPortada();
            imageUrlCache.cacheImageUrl(product.getItemLookupCode(), imageURL);

            // Looks the product up again instead of trusting a stored position, because a newer
            // search may have replaced productList before this result arrived. In that case the
            // index is -1.
            int productIndex = productList.indexOf(product);
            if (productIndex >= 0) {
                productList.get(productIndex).setImageURL(imageURL);

                // Only the adapter for the current orientation was created by showProducts, so
                // only that one is notified.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    productsAdapter.notifyItemChanged(productIndex);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    productsPotraitAdapter.notifyItemChanged(productIndex);
                }
            } else {
                showToast("Producto no encontrado en la lista");
            }
        } else {
            showToast("No se encontraron imágenes");
        }
    }

    /**
     * Waits for the image call on the calling thread. It stores the URL in the cache only and does
     * not update the list or the adapters.
     */
    private void findProductImagesNoAsync(ProductClass product, int i) {
        Future<ValidateImagePortada> futureImage = exeServ.submit(() ->
                apiCallsProducts.getImagePortada(product.getItemLookupCode())
        );

        try {
            ValidateImagePortada validateImagePortada = futureImage.get();
            if (validateImagePortada != null) {
                if (validateImagePortada.getImagePortada() != null) {
                    String imageURL = validateImagePortada.getImagePortada().get(0).getImagenPortada();
                    imageUrlCache.cacheImageUrl(product.getItemLookupCode(), imageURL);
                    Log.e("URL", imageURL + " - " + product.getItemLookupCode());
                } else {
                    showToast("No se encontraron imágenes");
                }
            } else {
                showToast("Error al obtener imágenes");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener imágenes: " + e.getMessage());
        }
    }

    /**
     * Picks the adapter by orientation. Landscape results go to the dialog list while the dialog
     * is open and to the fragment's list otherwise. Portrait results always go to the dialog list.
     */
    private void showProducts(List<ProductClass> productList) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            productsAdapter = new ProductsAdapter(productList);

            // The info action opens the quote dialog for the product. Edits are ignored, and only
            // new selections are added.
            productsAdapter.setOnInfoClickListener(product -> {
                showToast("Información del producto");
                new ProductQuoteDialog(requireContext(), product, false, priceList, sucursal, server, sPortProduct,
                        sPortCombo, new ProductQuoteDialog.OnProductSelectedListener() {
                    @Override
                    public void onProductSelectedOrEdited(boolean isEdit, String quantity, String descripcion, String tipoEntrega, String codigo, String comment) {
                        if (!isEdit) addToQuote(product, descripcion, quantity, tipoEntrega, comment, "", false);
                    }

                    @Override
                    public void onComboSearch(String busqueda, String searchType, String priceList, String sucursal) {
                        // A combo search started from the dialog reuses this fragment's combo
                        // lookup with the dialog's arguments.
                        getComboMaster(busqueda, searchType, priceList, sucursal);
                    }
                }).show();
            });

            // A tap adds one unit with in-store delivery and no comment, then closes the search
            // dialog if it is open.
            productsAdapter.setOnItemClickListener(product -> {
                product.getItemType().equals("PRODUCTO-SERIAL");

                String tipoEntrega = "ENTREGA EN TIENDA";

                addToQuote(product, product.getDescription(), "1", tipoEntrega, "", "", false);

                if (prodSearchDialog.isShowing()) {
                    prodSearchDialog.dismiss();
                }
            });

            if (prodSearchDialog.isShowing()) {
                mProgBarProd.setVisibility(View.INVISIBLE);
                mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProductsDialog.setAdapter(productsAdapter);
            } else {
                mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProducts.setAdapter(productsAdapter);
            }

            showHideProgressBarProd(false, requireView());

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            productsPotraitAdapter = new ProductsPotraitAdapter(productList);

            // Same tap behaviour as the landscape list.
            productsPotraitAdapter.setOnItemClickListener(product -> {
                product.getItemType().equals("PRODUCTO-SERIAL");

                String tipoEntrega = "ENTREGA EN TIENDA";

                addToQuote(product, product.getDescription(), "1", tipoEntrega, "", "", false);

                if (prodSearchDialog.isShowing()) {
                    prodSearchDialog.dismiss();
                }
            });

            mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvProductsDialog.setAdapter(productsPotraitAdapter);

            mProgBarProd.setVisibility(View.INVISIBLE);
        }
    }

}
