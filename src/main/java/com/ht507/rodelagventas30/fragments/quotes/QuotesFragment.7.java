package com.ht507.rodelagventas30.fragments.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ht507.rodelagventas30.MainActivity;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.OptionsAdapter;
import com.ht507.rodelagventas30.adapters.QuotesAdapter;
import com.ht507.rodelagventas30.adapters.QuotesPotraitAdapter;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.products.ProductClass;
import com.ht507.rodelagventas30.classes.quotes.OptionsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.customDialogs.quotes.ChangeSalesRepDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ComissionsDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.CuotasDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.CustomerUpdateDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.DeliveryAddressDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.InvoicesDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ProductQuoteDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.QuoteHeaderDialog;
import com.ht507.rodelagventas30.customDialogs.quotes.ReportProblemDialog;
import com.ht507.rodelagventas30.helpers.QuoteToPDF;
import com.ht507.rodelagventas30.helpers.db.DataHelper;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteSysHeader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class QuotesFragment extends Fragment implements  OnQuoteSelectedListener {

    private String lastToastMessage = "";
    private long lastToastTime = 0;
    private Toast currentToast;

    RecyclerView mRvQuoteDetails;
    List<QuoteClass> quoteList;
    QuotesAdapter quotesAdapter;
    QuotesPotraitAdapter quotesPotraitAdapter;
    ApiCallsQuotes apiCallsQuotes;
    MainActivity ma;
    int orientation;

    DataHelper dataHelper;


    private void addToQuote(ProductClass product, String description, String cant, String tipoEntrega, String sComment, String sComboid, boolean bIsCombo){
        String nombre = product.getNombre();
        String codigo = product.getItemLookupCode();
        // The promo price wins only when it is non-null and non-zero; a promo of 0 falls back to
        // the base price.
        String precio = String.valueOf(product.getPricePromo() != null && product.getPricePromo() != 0 ? product.getPricePromo() : product.getBase_Price());
        Double dTotal = Double.parseDouble(precio) * Double.parseDouble(cant);
        String total = String.valueOf(dTotal);
        String taxable = product.getTaxID();
        Log.e("Taxable", taxable);
        String comment = sComment;
        String dispo = String.valueOf(product.getInStock());
        String itemType = product.getItemType();
        String warehouse = sucursal;
        String category = product.getCategory();
        String marca = product.getMarca();
        Integer status = 1;
        String mysqlid = "0";
        String comboid = sComboid;
        Boolean isCombo = bIsCombo;
        String ID = product.getId();
        String imgUrl = product.getImageURL();

        QuoteClass quoteClass = new QuoteClass(description,nombre, codigo, precio, cant, total, taxable, comment, tipoEntrega,
                dispo, itemType, warehouse, category, marca, status, mysqlid, comboid, isCombo, ID, imgUrl);
        // A product already in the quote, matched by codigo, is merged rather than added again, so
        // each codigo appears on at most one line.
        boolean found = false;
        if(quoteList.size()>0){
            for(int k=0;k<quoteList.size();k++){
                if(quoteList.get(k).getCodigo().equals(codigo)){
                    // Merging parses both quantities with Integer.parseInt, so cant must be
                    // whole-number text here even though the new total above parses it as a
                    // double.
                    quoteList.get(k).setCant(String.valueOf(Integer.parseInt(quoteList.get(k).getCant()) + Integer.parseInt(cant)));
                    // The added amount uses the current price, so existing cant 2 with total 10.0
                    // plus 3 units at 5.0 becomes cant 5 with total 25.0.
                    quoteList.get(k).setTotal(String.valueOf(Double.parseDouble(quoteList.get(k).getTotal()) + Double.parseDouble(total)));
                    // Only the adapter for the current orientation exists and gets notified.
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                        quotesAdapter.notifyItemChanged(k);
                    }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
                        quotesPotraitAdapter.notifyItemChanged(k);
                    }
                    updateTotals(quoteList);
                    // Returning here skips the adapter rebuild below, since a merge changes one
                    // existing row only.
                    return;
                }
            }
        }
        if(found == false){
            quoteList.add(quoteClass);
        }

        // A new line rebuilds the adapter and layout manager for the current orientation instead
        // of notifying an insert.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            quotesAdapter = new QuotesAdapter(quoteList, false);
            setQuotesActions(quotesAdapter);
            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvQuoteDetails.setAdapter(quotesAdapter);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            quotesPotraitAdapter = new QuotesPotraitAdapter(quoteList);
            // The row is found again by codigo because merging keeps codigo unique across the
            // list.
            quotesPotraitAdapter.setOnRemoveClickListener(quote -> {
                for (int i = 0; i < quoteList.size(); i++) {
                    // The index is copied so the confirm callback removes the row that matched
                    // when the dialog opened.
                    int ind = i;
                    if (quoteList.get(i).getCodigo().equals(quote.getCodigo())){
                        showConfirmDialog("¿Desea eliminar el producto de la cotización?", "Cancelar", isConfirmed ->{
                           if(isConfirmed){
                               quoteList.remove(ind);
                               quotesPotraitAdapter.notifyItemRemoved(ind);
                               updateTotals(quoteList);
                           }
                        });
                        break;
                    }
                }
                // This runs before the user answers the dialog; the confirmed branch refreshes the
                // totals again after the removal.
                updateTotals(quoteList);
            });
            quotesPotraitAdapter.setOnEditClickListener(quote -> {
                showToast("Editando producto");
                new ProductQuoteDialog(requireContext(), quote, true, priceList, sucursal, server, sPortProduct, sPortCombo,
                        new ProductQuoteDialog.OnProductSelectedListener() {
                            @Override
                            public void onProductSelectedOrEdited(boolean isEdit, String quantity, String descripcion, String tipoEntrega, String codigo, String comment) {
                                // Only edits are applied; a non-edit result from this dialog is
                                // ignored.
                                if(isEdit) lineUpdate(quantity, descripcion, tipoEntrega, codigo);
                            }

                            @Override
                            public void onComboSearch(String busqueda, String searchType, String priceList, String sucursal) {
                                getComboMaster(busqueda, searchType, priceList, sucursal);
                            }
                        });
            });
            mRvQuoteDetails.setLayoutManager(new LinearLayoutManager(requireContext()));
            mRvQuoteDetails.setAdapter(quotesPotraitAdapter);
        }
        updateTotals(quoteList);
    }

    Button mBtSearch;
    TextView mTvTotales, mTvSubTotal, mTvItbms, mTvTotal, mTvQuota;

    CustomerClass customerGlobal;
    Dialog optionDialog;
    Dialog customerDialog;
    Dialog prodSearchDialog;
    String server, sPortGeneral, sPortProduct, priceList, sucursal, vendedor, vendedorNombre, tipoCliente, claseCliente;
    String sPortQuotes, sPortCombo;
    String name, account, address, phone, email, storePhone, firstName, lastName, brand;
    String direccionEntrega;
    ExecutorService exeServ;

    int cuota;
    double total, subTotal;
    double itbms;

    ProgressBar mProgBarCustomer, mProgBarProd;

    CustomerClass selectedCustomer;
    String quoteComments;

    /**
     * Applies the 7% ITBMS to the whole subtotal, without looking at each line's taxable flag.
     */
    private void updateTotalsOld(List<QuoteClass> quoteList){
        try{
            int lines = quoteList.size();
            subTotal = 0;
            int units = 0;
            for(int i=0;i<quoteList.size();i++){
                units += (int) Double.parseDouble(quoteList.get(i).getCant());
                subTotal += Double.parseDouble(quoteList.get(i).getTotal());
            }
            String totales = "L: " + lines + " U: " + units;
            mTvTotales.setText(totales);
            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            String sSubTotal = "B/. " + formatter.format(subTotal);
            mTvSubTotal.setText(sSubTotal);
            itbms = subTotal * .07;
            String sItbms = "B/. " + formatter.format(itbms);
            mTvItbms.setText(sItbms);

            total = subTotal + itbms;
            String sTotal = "B/. " + formatter.format(total);
            mTvTotal.setText(sTotal);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the subTotal, itbms and total fields that generateQuotePDF and the quotas option
     * read later, then refreshes the labels.
     */
    private void updateTotals(List<QuoteClass> quoteList) {
        try {
            int lines = quoteList.size();
            subTotal = 0;
            int units = 0;
            double taxableSubTotal = 0;
            double nonTaxableSubTotal = 0;

            for (int i = 0; i < quoteList.size(); i++) {
                QuoteClass quote = quoteList.get(i);
                // Fractional quantities are truncated when counting units, so 2.5 counts as 2.
                units += (int) Double.parseDouble(quote.getCant());
                double itemTotal = Double.parseDouble(quote.getTotal());

                // ITBMS applies only to taxable lines
                if (quote.getTaxable().equals("1")) {
                    taxableSubTotal += itemTotal;
                } else {
                    nonTaxableSubTotal += itemTotal;
                }
            }

            // Example: taxable lines of 100.00 and non-taxable lines of 50.00 give subtotal
            // 150.00, ITBMS 7.00 and total 157.00.
            subTotal = taxableSubTotal + nonTaxableSubTotal;
            itbms = taxableSubTotal * 0.07;
            total = subTotal + itbms;

            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            String totales = "L: " + lines + " U: " + units;
            mTvTotales.setText(totales);
            String sSubTotal = "B/. " + formatter.format(subTotal);
            mTvSubTotal.setText(sSubTotal);
            String sItbms = "B/. " + formatter.format(itbms);
            mTvItbms.setText(sItbms);
            String sTotal = "B/. " + formatter.format(total);
            mTvTotal.setText(sTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the totals from the last updateTotals run, so they must be current before this is
     * called.
     */
    private void generateQuotePDF(String quoteID, String shareType){
        if(this.quoteList.size()>0){
            CustomerClass customerForPDF = selectedCustomer;
            // String.format uses the default locale, so the decimal separator can differ from the
            // "#,##0.00" labels.
            String quoteTotal = String.format("%.2f", total);
            String quoteSubTotal = String.format("%.2f", subTotal);
            String quoteItbms = String.format("%.2f", itbms);
            QuoteToPDF quoteToPDF = new QuoteToPDF(requireContext(), sucursal, quoteID, storePhone, quoteComments, vendedorNombre, customerForPDF,
                    quoteTotal, quoteSubTotal, quoteItbms, direccionEntrega, this.quoteList);
            quoteToPDF.createPDF(path -> {
                // Sharing and mailing clear the quote once the PDF path is returned; "print"
                // leaves the quote in place.
                switch (shareType){
                    case "share":
                        sharePDF(path, requireContext());
                        clearQuote();
                        break;
                    case "mail":
                        emailPDF(path, this.customerGlobal.getEmail(), requireContext());
                        clearQuote();
                        break;
                    case "print":
                        Toast.makeText(requireContext(), "Función no disponible", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        }else{
            showToast("No hay productos en la cotización");
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Re-enables the search button for whichever search dialog is open so a failed request can be
     * retried.
     */
    private void showToastStopProgress(String message) {
        showToast(message);
        if (customerDialog.isShowing()) {
            mProgBarCustomer.setVisibility(View.INVISIBLE);
            mBtSearch.setEnabled(true);
        }
        if (prodSearchDialog.isShowing()) {
            mProgBarProd.setVisibility(View.INVISIBLE);
            mBtSearch.setEnabled(true);
        }
    }

    private void showToast(String message) {
        long currentTime = System.currentTimeMillis();
        // The same message within 2000 ms is dropped; a different message always shows and cancels
        // the previous one.
        if (message.equals(lastToastMessage) && (currentTime - lastToastTime) < 2000) {
            // Skip showing the toast if the same message was shown recently
            return;
        }

        lastToastMessage = message;
        lastToastTime = currentTime;

        if (currentToast != null) {
            currentToast.cancel();
        }

        // Posting to the main looper lets background threads call this; the context check avoids
        // creating a toast after the fragment has detached.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Check if the fragment is still attached to an activity
            Context context = getContext();
            if (context != null) {
                currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                currentToast.show();
            }
        });
    }

    /**
     * spanCount sets the number of grid columns for the option tiles.
     */
    private void showOptions(Integer spanCount){
        optionDialog.setContentView(R.layout.quotes_options_layout);
        Window window = optionDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        Button mBtClose = optionDialog.findViewById(R.id.btClose);
        List<OptionsClass> optionsList = new ArrayList<>();
        RecyclerView mRvOptions = optionDialog.findViewById(R.id.rvOptions);

        // Each option id must match a case in the click switch below; an id with no case does
        // nothing when tapped.
        optionsList.add(new OptionsClass("more_info", getResources().getString(R.string.more_info), R.drawable.img_options_more_info));
        optionsList.add(new OptionsClass("invoices", getResources().getString(R.string.invoices), R.drawable.img_options_invoices));
        // The card-transaction history option is listed only when brand is exactly "SUNMI".
        if(brand.equals("SUNMI")){
            optionsList.add(new OptionsClass("tdc_history", getResources().getString(R.string.tdc_history), R.drawable.img_options_tdc_history));
        }
        optionsList.add(new OptionsClass("transaction_history", getResources().getString(R.string.transaction_history), R.drawable.img_options_transaction_history));
        optionsList.add(new OptionsClass("restore_quote", getResources().getString(R.string.restore_quote), R.drawable.img_options_restore_quote));
        // Installments are offered only when tipoCliente contains "TARJETA".
        if(tipoCliente.contains("TARJETA")){
            optionsList.add(new OptionsClass("quotas", getResources().getString(R.string.quotas), R.drawable.img_options_quotas));
        }
        optionsList.add(new OptionsClass("ship_address", getResources().getString(R.string.ship_address), R.drawable.img_options_ship_address));
        optionsList.add(new OptionsClass("update_customer", getResources().getString(R.string.update_customer), R.drawable.img_options_update_customer));
        optionsList.add(new OptionsClass("customer_history", getResources().getString(R.string.customer_history), R.drawable.img_options_customer_history));
        optionsList.add(new OptionsClass("changesalesrep", getResources().getString(R.string.changesalesrep), R.drawable.img_options_changesalesrep));
        optionsList.add(new OptionsClass("new_document", getResources().getString(R.string.new_document), R.drawable.img_options_new_document));
        optionsList.add(new OptionsClass("service_providers", getResources().getString(R.string.service_providers), R.drawable.img_options_service_providers));
        optionsList.add(new OptionsClass("issuesreport", getResources().getString(R.string.issuesreport), R.drawable.img_options_issuereport));
        optionsList.add(new OptionsClass("presolicitud", getResources().getString(R.string.presolicitud), R.drawable.img_options_presolicitud));
        optionsList.add(new OptionsClass("comissions", getResources().getString(R.string.comissions), R.drawable.img_options_comissions));

        OptionsAdapter optionsAdapter = new OptionsAdapter(optionsList);
        optionsAdapter.setOnOptionClickListener(option -> {
           switch (option.getId()){
               case "more_info":
                   showMoreInfo();
                   break;
               case "invoices":
                   InvoicesDialog invoicesDialog = new InvoicesDialog(requireContext(), vendedor);
                   invoicesDialog.showDialog();
                   break;
               case "tdc_history":
                   showTDCHistory();
                   break;
               case "transaction_history":
                   QuoteHeaderDialog quoteHeaderDialog = new QuoteHeaderDialog(requireContext(), sucursal, null, false);
                   quoteHeaderDialog.setListener(this);
                   quoteHeaderDialog.showDialog();
                   // Options that open another list dialog close the options dialog; the rest
                   // leave it open underneath.
                   optionDialog.dismiss();
                   break;
               case "restore_quote":
                   QuoteHeaderDialog quoteHeaderDialog2 = new QuoteHeaderDialog(requireContext(), sucursal, dataHelper.selectAllQuotes(), true);
                   quoteHeaderDialog2.setListener(this);
                   quoteHeaderDialog2.showDialog();
                   optionDialog.dismiss();
                   break;
               case "quotas":
                   // A total of 0, which is also the value for an empty quote, blocks the
                   // installments dialog.
                   if(total > 0) {
                       CuotasDialog cuotasDialog = new CuotasDialog(requireContext(), String.valueOf(cuota), total);
                       cuotasDialog.showDialog(cuota -> {
                           // A cuota of 0 hides the label, so choosing 0 clears a previous
                           // installment choice.
                           this.cuota = Integer.parseInt(cuota);
                           if(this.cuota > 0){
                               mTvQuota.setText("Cuota: " + this.cuota);
                               mTvQuota.setVisibility(View.VISIBLE);
                           }else{
                               mTvQuota.setVisibility(View.GONE);
                           }
                           if(optionDialog.isShowing()) optionDialog.dismiss();
                       });
                   }else{
                       showToast("No hay productos en la cotización");
                   }
                   break;
               case "ship_address":
                   DeliveryAddressDialog deliveryAddressDialog = new DeliveryAddressDialog(requireContext(), direccionEntrega,  false);
                   deliveryAddressDialog.show(new DeliveryAddressDialog.OnAddressSpecifiedListener() {
                       @Override
                       public void onAddressSpecified(String address) {
                           // The address is only stored in the field; it reaches the PDF the next
                           // time one is generated.
                           direccionEntrega = address;
                       }
                   });
                   break;
               case "update_customer":
                   // Account "000000000" is treated as no customer selected.
                   if(!account.equals("000000000")) {
                       new CustomerUpdateDialog(requireContext(), this.customerGlobal.getId(), name, firstName, lastName, account,
                               phone, address, claseCliente, email, tipoCliente).showDialog();
                   }else{
                       showToast("Debe seleccionar un cliente");
                   }
                   break;
               case "customer_history":
                   // The request runs on the executor and the result is posted back to the main
                   // thread, where dialogs and toasts are shown.
                   exeServ.submit(() -> {
                       ValidateQuoteSysHeader getCustomerQuotes = apiCallsQuotes.getQuotesPerCustomer(this.customerGlobal.getId(), server, sPortQuotes);
                       mainHandler.post(() -> {
                           // A null result reports an error, while a null or empty list reports
                           // that the customer has no quotes.
                           if(getCustomerQuotes != null){
                               if(getCustomerQuotes.getQuoteSysList() != null){
                                   List<QuoteSysHeaderClass> customerQuotes = getCustomerQuotes.getQuoteSysList();
                                   if(customerQuotes.size() > 0) {
                                       QuoteHeaderDialog quoteHeaderDialog1 = new QuoteHeaderDialog(requireContext(), sucursal, customerQuotes, false);
                                         // The listener is the fragment itself, not the lambda.
                                         quoteHeaderDialog1.setListener(this);
                                         quoteHeaderDialog1.showDialog();
                                   }else {
                                       showToast("No se encontraron cotizaciones para el cliente");
                                   }
                               }else{
                                   showToast("No se encontraron cotizaciones para el cliente");
                               }
                           }else{
                               showToast("Error al obtener cotizaciones del cliente");
                           }
                       });
                   });
                   break;
               case "changesalesrep":
                   ChangeSalesRepDialog changeSalesRepDialog = new ChangeSalesRepDialog(requireContext(), this.sucursal, server, sPortGeneral);
                   changeSalesRepDialog.setOnQuoteSelectedListener(this);
                   changeSalesRepDialog.show();
                   optionDialog.dismiss();
                   break;
               case "new_document":
                   // The quote is cleared only after the user confirms.
                   showConfirmDialog("¿Desea limpiar la cotización?", "Cancelar", isConfirmed -> {
                       if (isConfirmed) clearQuote();
                   });
                   break;
               case "service_providers":
                   loadServiceProviders();
                   break;
               case "issuesreport":
                   ReportProblemDialog reportProblemDialog = new ReportProblemDialog(requireContext(), sucursal, vendedorNombre);
                   reportProblemDialog.showDialog();
                   break;
               case "presolicitud":
                    String url = "https://sales-portal.example/portal/login#Solicitud1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
               case "comissions":
                   ComissionsDialog comissionsDialog = new ComissionsDialog(requireContext());
                   comissionsDialog.showDialog();
                   break;
           }
        });
        mRvOptions.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        mRvOptions.setAdapter(optionsAdapter);
        mBtClose.setOnClickListener(v -> optionDialog.dismiss());
        optionDialog.show();
    }

    private void showTDCHistory() {
        ma.getTransactionHistory();
    }
}
