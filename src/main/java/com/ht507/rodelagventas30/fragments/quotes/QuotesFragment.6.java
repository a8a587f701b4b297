package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ComboMasterAdapter;
import com.ht507.rodelagventas30.adapters.InStockAdapter;
import com.ht507.rodelagventas30.adapters.PhotosAdapter;
import com.ht507.rodelagventas30.adapters.ProductsAdapter;
import com.ht507.rodelagventas30.adapters.ProductsPotraitAdapter;
import com.ht507.rodelagventas30.api.ApiCallsCombos;
import com.ht507.rodelagventas30.api.ApiCallsProducts;
import com.ht507.rodelagventas30.classes.combos.ComboItemClass;
import com.ht507.rodelagventas30.classes.combos.ComboMasterClass;
import com.ht507.rodelagventas30.classes.products.InStockClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.customDialogs.combos.ComboItemsDialog;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.combos.ValidateComboItems;
import com.ht507.rodelagventas30.validators.combos.ValidateComboMaster;
import com.ht507.rodelagventas30.validators.products.ValidateImagePortada;
import com.ht507.rodelagventas30.validators.products.ValidateProduct;
import com.ht507.rodelagventas30.validators.shared.ValidateString;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Product and combo search screen that feeds items into a quote. Network calls run on exeServ, and
 * UI updates are made on the main thread.
 */
public class QuotesFragment extends Fragment implements OnQuoteSelectedListener {

    ConstraintLayout mCLDetails;
    ProgressBar mProgBarProd, mProgressBarDetails;
    RecyclerView mRvProducts, mRvProductsDialog, rvAvailability;
    String priceList;
    String sucursal;
    Button mBtSearch;

    String server;
    String sPortProduct;
    String sPortCombo;

    Dialog prodLandDialog;
    Dialog prodSearchDialog;

    int orientation;
    List<ProductClass> productList;
    ProductsAdapter productsAdapter;
    ProductsPotraitAdapter productsPotraitAdapter;
    ImageUrlCache imageUrlCache;

    ApiCallsProducts apiCallsProducts;
    ApiCallsCombos apiCallsCombos;

    ExecutorService exeServ;

    /**
     * True once this fragment opened prodLandDialog itself. Hide and Submit dismiss it only then.
     */
    Boolean needToClose = false;
    /**
     * Used to post background results back to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last fetched extended description. "" means none has been fetched.
     */
    String extendedDescription = "";

    /**
     * Builds the product detail panel: prices, delivery options, image, stock per store and combo
     * count. It then wires Hide, Submit, Add Details and Show Details.
     */
    private void showProductAdvanceDialog(ProductClass product, String type, String comment, String entregaSelected) {
        // When the search dialog is open, the product layout goes into the existing mCLDetails and
        // prodLandDialog is not shown. Only the branch below sets needToClose, so Hide and Submit
        // dismiss prodLandDialog only when it was opened here.
        if (!prodSearchDialog.isShowing()) {
            prodLandDialog.setContentView(R.layout.product_dialog);
            Window window = prodLandDialog.getWindow();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the dialog takes half the screen width
                WindowManager.LayoutParams wlp = window.getAttributes();
                DisplayMetrics metrics = new DisplayMetrics();
                prodLandDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                // Half the display width, e.g. 1920 px wide gives a 960 px dialog.
                wlp.width = width / 2;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                // mCLDetails is looked up from the dialog only in landscape. The portrait branch
                // leaves it as it was before this call.
                mCLDetails = prodLandDialog.findViewById(R.id.clDetails);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
            }
            needToClose = true;
            prodLandDialog.show();
        }
        // Only one product layout lives in mCLDetails at a time. Clearing it here means opening
        // another product replaces the previous one instead of stacking below it.
        mCLDetails.removeAllViews();
        View productLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_product_advanced, null);
        productLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button mBtHide = productLayout.findViewById(R.id.btHide);
        Button mBtSubmit = productLayout.findViewById(R.id.btSubmit);
        Button mBtAddDetails = productLayout.findViewById(R.id.btAddDetails);
        Button mBtShowDetails = productLayout.findViewById(R.id.btShowDetails);
        EditText mEtQuantity = productLayout.findViewById(R.id.etQuantity);
        EditText mEtComments = productLayout.findViewById(R.id.etComments);
        TextView mTvItemNumber = productLayout.findViewById(R.id.tvItemNumber);
        TextView mTvDescription = productLayout.findViewById(R.id.tvDescription);
        TextView mTvPrice = productLayout.findViewById(R.id.tvPrice);
        TextView mTvPromoPrice = productLayout.findViewById(R.id.tvPromoPrice);
        TextView tvComboQty = productLayout.findViewById(R.id.tvComboQty);
        TextView mTvInStock = productLayout.findViewById(R.id.tvInStock);
        Spinner mSpEntrega = productLayout.findViewById(R.id.spEntrega);
        CardView mCvPromo = productLayout.findViewById(R.id.cvPromo);
        ImageView mIvProductImage = productLayout.findViewById(R.id.ivProductImage);
        rvAvailability = productLayout.findViewById(R.id.rvAvailability);

        ViewCompat.setBackgroundTintList(
                mBtShowDetails,
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                productLayout.getContext(),
                                R.color.light_gray
                        )
                )
        );

        mProgressBarDetails = productLayout.findViewById(R.id.progressBarDetails);
        mProgressBarDetails.setVisibility(View.INVISIBLE);

        mBtShowDetails.setEnabled(false);

        // The promo card shows only for a non-null price above zero. Null and 0.0 both hide it,
        // and INVISIBLE keeps its space in the layout.
        if (product.getPricePromo() != null && product.getPricePromo() > 0.00) {
            // Pattern "#,###.00" always prints two decimals, e.g. 1234.5 gives "1,234.50" and 0.5
            // gives ".50".
            DecimalFormat df = new DecimalFormat("#,###.00");
            String sPromoPrice = "B/. " + df.format(product.getPricePromo());
            mCvPromo.setVisibility(View.VISIBLE);
            mTvPromoPrice.setText(sPromoPrice);
        } else {
            mCvPromo.setVisibility(View.INVISIBLE);
        }

        Log.e("Type", product.getItemType());
        ArrayList<String> entregaList = new ArrayList<>();

        // Serial-tracked items cannot be delivered at the register, so their spinner starts at
        // "ENTREGA EN TIENDA". Spinner positions therefore differ by item type.
        if (!product.getItemType().equals("PRODUCTO-SERIAL")) {
            entregaList.add("ENTREGA EN CAJA");
        }
        entregaList.add("ENTREGA EN TIENDA");
        entregaList.add("ENTREGA A DOMICILIO");
        entregaList.add("ENTREGA EN CEDI");

        ArrayAdapter<String> entregaAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, entregaList);
        entregaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpEntrega.setAdapter(entregaAdapter);

        mTvInStock.setText(String.valueOf(product.getInStock()));
        mTvItemNumber.setText(product.getItemLookupCode());
        mTvDescription.setText(product.getDescription());
        DecimalFormat df = new DecimalFormat("#,###.00");
        // No space after the currency sign here, e.g. 1234.5 gives "B/.1,234.50". The promo price
        // above has a space.
        String sPrice = "B/." + df.format(product.getBase_Price());
        mTvPrice.setText(sPrice);
        Picasso.get()
                .load(product.getImageURL())
                .placeholder(R.drawable.rodspheregrey)
                .error(R.drawable.rodspheregrey)
                .into(mIvProductImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

        mIvProductImage.setOnClickListener(v -> {
            List<String> productImages = new ArrayList<>();
            productImages.add(product.getImageURL());
            productImages.add(product.getImageURL());
            showProductImages(productImages);
        });

        mBtHide.setOnClickListener(v -> {
            mCLDetails.removeAllViews();
            if (needToClose) {
                prodLandDialog.dismiss();
            }
        });

        mBtSubmit.setOnClickListener(v -> {
            String quantity = Objects.requireNonNull(mEtQuantity.getText()).toString();
            String comments = Objects.requireNonNull(mEtComments.getText()).toString();
            String entrega = mSpEntrega.getSelectedItem().toString();
            // Only emptiness is checked here. Any non-empty text is accepted as the quantity.
            if (quantity.isEmpty()) {
                mEtQuantity.setError("Ingrese una cantidad");
            } else {
                // Append the extended details and the comments to the product description
                String currentDescription = product.getDescription();
                if (!TextUtils.isEmpty(extendedDescription)) {
                    currentDescription += " ||D: " + extendedDescription;
                }
                if (!TextUtils.isEmpty(comments)) {
                    currentDescription += " ||C: " + comments;
                }
                // The product is changed in place. Each further Submit on the same product appends
                // the markers again, e.g. "TV" with details "X" and comment "Y" becomes "TV ||D: X
                // ||C: Y".
                product.setDescription(currentDescription);
                mCLDetails.removeAllViews();
                if (needToClose) {
                    prodLandDialog.dismiss();
                }
            }
        });

        mBtAddDetails.setOnClickListener(v -> {
            mProgressBarDetails.setVisibility(View.VISIBLE);
            // getExtendedDescription waits for the executor result on the calling thread. It
            // returns "" on every failure path and never null, so isEmpty below is enough.
            extendedDescription = getExtendedDescription(product.getId());
            if (!extendedDescription.isEmpty()) {
                mBtShowDetails.setEnabled(true);
                ViewCompat.setBackgroundTintList(
                        mBtShowDetails,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        productLayout.getContext(),
                                        R.color.rodelag_blue_lightest
                                )
                        )
                );
                showToast("Detalles del producto obtenidos");
            } else {
                showToast("No se encontraron detalles del producto");
            }
            mProgressBarDetails.setVisibility(View.INVISIBLE);
        });

        mBtShowDetails.setOnClickListener(v -> {
            // extendedDescription is a field that persists between calls. It is non-empty only
            // after Add Details succeeded.
            if (!extendedDescription.isEmpty()) {
                Dialog detailsDialog = new Dialog(requireContext());
                detailsDialog.setContentView(R.layout.dialog_extended_description);
                Window window1 = detailsDialog.getWindow();
                window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window1.setGravity(Gravity.CENTER);
                Button mBtClose = detailsDialog.findViewById(R.id.btClose);
                TextView mTvDetails = detailsDialog.findViewById(R.id.tvDescripcionExtend);
                mTvDetails.setText(extendedDescription);
                mBtClose.setOnClickListener(view -> detailsDialog.dismiss());
                detailsDialog.show();
            } else {
                showToast("No se encontraron detalles del producto");
            }
        });

        // Runs on the executor, and the result is applied to rvAvailability once it arrives.
        getAvailability(product.getItemLookupCode());

        // The callbacks post to the main looper before touching views or showing toasts.
        ApiCallsCombos.getComboQuantity(priceList, sucursal, product.getItemLookupCode(), server, sPortCombo, new ApiCallsCombos.onGetComboQuantity() {
            @Override
            public void onGetComboQuantity(int cantidad) {
                mainHandler.post(() -> {
                    String message = "Combos disponibles: " + cantidad;
                    tvComboQty.setText(message);
                });
            }

            @Override
            public void onError(String error) {
                mainHandler.post(() -> {
                    String message = "Error al obtener la cantidad de combos disponibles: " + error;
                    showToast(message);
                });
            }
        });


        mCLDetails.addView(productLayout);

    }

    /**
     * Fetches the extended description for itemID and blocks until the executor returns. Returns
     * "" when the response or its string is null or the call throws, after showing a toast.
     */
    private String getExtendedDescription(String itemID) {
        Future<ValidateString> future = exeServ.submit(() -> apiCallsProducts.getExtendedDescription(itemID, server, sPortProduct));
        try {
            ValidateString descr = future.get();
            if (descr != null) {
                if (descr.getStringResponse() != null) {
                    return descr.getStringResponse();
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
     * Loads stock per store in the background. Results are posted to the main thread. An exception
     * is only printed, with no toast. A null list and an empty list get different messages.
     */
    private void getAvailability(String code) {
        exeServ.submit(() -> {
            try {
                List<InStockClass> inStockList = apiCallsProducts.getInStockPerStore(code, server, sPortProduct);
                mainHandler.post(() -> {
                    if (inStockList != null) {
                        if (!inStockList.isEmpty()) {
                            InStockAdapter inStockAdapter = new InStockAdapter(inStockList);
                            // Uses whichever rvAvailability was last found by
                            // showProductAdvanceDialog at the time the result arrives.
                            rvAvailability.setLayoutManager(new LinearLayoutManager(requireContext()));
                            rvAvailability.setAdapter(inStockAdapter);
                        } else {
                            showToast("No se encontró disponibilidad");
                        }
                    } else {
                        showToast("Error al obtener disponibilidad");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the given URLs in a pager with one tab per entry. Tabs are numbered from 1, so
     * position 0 is "Foto 1".
     */
    private void showProductImages(List<String> productImages) {
        Dialog imagesDialog = new Dialog(requireContext());
        imagesDialog.setContentView(R.layout.view_product_photo);
        Window window = imagesDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ViewPager2 mViewPager = imagesDialog.findViewById(R.id.viewPager);
        TabLayout mTabLayout = imagesDialog.findViewById(R.id.tabLayout);
        PhotosAdapter photosAdapter = new PhotosAdapter(productImages, requireContext());
        mViewPager.setAdapter(photosAdapter);
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            tab.setText("Foto " + (position + 1));
        }).attach();
        imagesDialog.show();
    }

    /**
     * Blocks until the cover image arrives. Only the first image of the response is used. A null
     * response or an empty list throws, which is caught and leaves the product URL unchanged.
     */
    private void getProductImages(String itemID) {
        LocalDateTime currentDateTime = LocalDateTime.now();
        Log.e("CurrentDateTime", currentDateTime.toString() + " - " + itemID);
        Future<ValidateImagePortada> imagen = exeServ.submit(() -> apiCallsProducts.getImagePortada(itemID));
        try {
            ValidateImagePortada validatedImageResponse = imagen.get();
            // The URL is cached before the list is searched, so it is stored even when no product
            // matches itemID.
            imageUrlCache.cacheImageUrl(itemID, validatedImageResponse.getImagePortada().get(0).getImagenPortada());
            String imageURL = validatedImageResponse.getImagePortada().get(0).getImagenPortada();
            // Only the first product with this lookup code is updated. Only the adapter for the
            // current orientation is notified.
            for (ProductClass product : productList) {
                if (product.getItemLookupCode().equals(itemID)) {
                    product.setImageURL(imageURL);
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        productsAdapter.notifyItemChanged(productList.indexOf(product));
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        productsPotraitAdapter.notifyItemChanged(productList.indexOf(product));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces productList with the search result and shows it. wareHouse is not passed to the
     * API.
     */
    private void getServices(String searchParam, String priceList, String wareHouse) {
        Future<ValidateProduct> future = exeServ.submit(() -> apiCallsProducts.getServices(priceList, searchParam, server, sPortProduct));
        try {
            ValidateProduct services = future.get();
            if (services != null) {
                if (services.getProducts() != null) {
                    productList = services.getProducts();
                    showProducts(productList);
                } else {
                    showToastStopProgress("No se encontraron servicios");
                    if (prodSearchDialog.isShowing()) {
                        mProgBarProd.setVisibility(View.INVISIBLE);
                    } else {
                        showHideProgressBarProd(false, requireView());
                    }
                }
            } else {
                showToastStopProgress("Error al obtener servicios");
            }
            // The search button is re-enabled only when the search dialog is showing, and not
            // after an exception.
            if (prodSearchDialog.isShowing()) {
                mBtSearch.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastStopProgress("Error al obtener servicios: " + e.getMessage());
        }
    }

    /**
     * Searches combos with item type fixed to "PRODUCTO-COMBO" and shows the result.
     */
    private void getComboMaster(String searchParam, String searchType, String priceList, String wareHouse) {
        Future<ValidateComboMaster> future = exeServ.submit(() -> apiCallsCombos.getCombos(searchParam, "PRODUCTO-COMBO", priceList, wareHouse, searchType, server, sPortCombo));

        try {
            ValidateComboMaster combos = future.get();
            if (combos != null) {
                if (combos.getComboMaster() != null) {
                    List<ComboMasterClass> comboMaster = combos.getComboMaster();
                    showCombos(comboMaster);
                } else {
                    showToastStopProgress("No se encontraron combos");
                }
            } else {
                showToastStopProgress("Error al obtener combos");
            }
            if (prodSearchDialog.isShowing()) {
                mBtSearch.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastStopProgress("Error al obtener combos: " + e.getMessage());
        }
    }

    /**
     * In landscape the combo list goes to the dialog list if the search dialog is open, otherwise
     * to the main list. In portrait it always goes to the dialog list. Tapping a combo loads its
     * components using the fragment's priceList and sucursal.
     */
    private void showCombos(List<ComboMasterClass> comboMaster) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
            ComboMasterAdapter combosAdapter = new ComboMasterAdapter(comboMaster, combo -> {
                String mainitem = combo.getAlias();
                Double inStock = combo.getInStock();
                getComboDetails(priceList, sucursal, mainitem, inStock);
            });
            if (prodSearchDialog.isShowing()) {
                mProgBarProd.setVisibility(View.INVISIBLE);
                mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProductsDialog.setAdapter(combosAdapter);
            } else {
                mRvProducts.setLayoutManager(new LinearLayoutManager(requireContext()));
                mRvProducts.setAdapter(combosAdapter);
            }
            showHideProgressBarProd(false, requireView());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mProgBarProd.setVisibility(View.INVISIBLE);
            mRvProductsDialog.setLayoutManager(new LinearLayoutManager(requireContext()));
            ComboMasterAdapter combosAdapter = new ComboMasterAdapter(comboMaster, combo -> {
                String mainitem = combo.getAlias();
                Double inStock = combo.getInStock();
                getComboDetails(priceList, sucursal, mainitem, inStock);
            });
            mRvProductsDialog.setAdapter(combosAdapter);
        }
    }
    /**
     * Loads the components of mainItem, which block the calling thread, and opens
     * ComboItemsDialog. inStock is passed to the dialog as the combo stock.
     */
    private void getComboDetails(String priceList, String wareHouse, String mainItem, Double inStock) {
        Future<ValidateComboItems> future = exeServ.submit(() -> apiCallsCombos.getComboItems(priceList, wareHouse, mainItem, server, sPortCombo));

        try {
            ValidateComboItems validateCombo = future.get();
            if (validateCombo != null) {
                if (validateCombo.getComboItem() != null) {
                    List<ComboItemClass> comboDetailList = validateCombo.getComboItem();
                    ComboItemsDialog comboItemsDiag = new ComboItemsDialog(requireContext(), comboDetailList, inStock);
                    // On confirm, the search dialog is closed first. Then every component is added
                    // to the quote as its own line with the same quantity and delivery type, tied
                    // to mainItem.
                    comboItemsDiag.showDialog((cantidad, entrega) -> {
                        Log.e("Cantidad", "- " + cantidad);
                        if (prodSearchDialog.isShowing()) {
                            prodSearchDialog.dismiss();
                        }
                        Log.e("mainitem", mainItem);
                        for (ComboItemClass comboItem : comboDetailList) {
                            String Alias = comboItem.getAlias();
                            String ItemLookupCode = comboItem.getItemLookupCode();
                            String Description = comboItem.getDescription();
                            String Nombre = comboItem.getNombre();
                            // parseDouble throws NumberFormatException on a null or non-numeric
                            // price string.
                            Double Base_Price = Double.parseDouble(comboItem.getBase_Price());
                            String ItemType = comboItem.getItemType();
                            String Category = comboItem.getCategory();
                            Double InStock = comboItem.getInStock();
                            String WareHouse = comboItem.getWareHouse();
                            String Marca = comboItem.getMarca();
                            String TaxID = comboItem.getTaxID();
                            String id = comboItem.getId();
                            String imageURL = "";
                            // Components carry no image and zero promo and on-pay prices, so their
                            // detail panel hides the promo card.
                            Double PricePromo = 0.0;
                            Double PriceOnPay = 0.0;
                            ProductClass product = new ProductClass(Alias, ItemLookupCode, Description, Nombre, Base_Price, ItemType, Category, InStock, WareHouse, Marca, TaxID, id, imageURL, PricePromo, PriceOnPay);
                            addToQuote(product, Description, String.valueOf(cantidad), entrega, "", mainItem, true);
                        }
                    });
                } else {
                    showToast("No se encontraron detalles del combo");
                }
            } else {
                showToast("Error al obtener detalles del combo");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error al obtener detalles del combo: " + e.getMessage());
        }
    }
}
