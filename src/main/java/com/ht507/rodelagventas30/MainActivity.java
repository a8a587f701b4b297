/*
 * Hosts the drawer-based navigation screens and, when the device brand matches the one string
 * tested and the card option is enabled, starts a contactless card reader service whose callbacks
 * all come back to this same activity. onCreate loads preferences, sets up the toolbar, nav
 * controller and back handling, then calls initBackgroundService. The reader reports through
 * onServiceConnected, which stores the terminal data and merchant descriptions, and through
 * onDeviceIdResponse, which passes the id on to ReaderSDKMngr. getTransactionHistory asks for
 * history only after a terminal has been stored, and the response opens CustomHistoryDialog. That
 * dialog sorts the items, groups them under commerce headers and totals them per currency.
 */
package com.ht507.rodelagventas30;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.ht507.rodelagventas30.payment.classes.ReaderSDKMngr;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CurrencyParser;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.common.ftContactlessManager;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.CurrentTransactionInfo;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.HistoryItem;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TransactionsHistory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;
import core.reader.fttecnologias.com.pinmanagement.structs.PinDialogStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, onContactlessReaderResponse {

    private static final int RC_NOTIFICATION = 101;
    private AppBarConfiguration mAppBarConfiguration;
    NavigationView navigationView;
    String version;
    private String revision;
    private CustomHistoryDialog historyDialog;
    /**
     * Set only in onServiceConnected, and only for an active terminal. It stays null until then,
     * which getTransactionHistory checks and addHeader relies on when it looks up merchant
     * descriptions.
     */
    private TerminalData connectedTerminalData;
    /**
     * Overwritten by addHeader with the first POS parameter whenever the connected terminal has
     * one parameter or fewer.
     */
    private MerchantDetail merchantDetail;
    ReaderSDKMngr readerSDKMngr;
    /**
     * Read from the preference key "tdcEnabled". Together with the device brand it decides whether
     * the reader service is started.
     */
    boolean isTDCEnabled;
    SharedPreferences sharedPreferences;
    /**
     * Rebuilt on each active-terminal connection from the merchant descriptions, in parameter
     * order, with duplicates kept.
     */
    List<String> merchantList;

    /**
     * Null until the reader reports an id through onDeviceIdResponse.
     */
    private String deviceID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Private preferences file opened by name; the same name must be used wherever the
        // "tdcEnabled" flag is written.
        sharedPreferences = getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        String brand = Build.BRAND;
                Log.e("BRAND", "BRAND: " + brand);
               brand.equals("samsung");
               
                
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        try{
            // The default of true means a missing key enables the payment service. If the read
            // throws, for example because the key holds another type, the field keeps its Java
            // default of false and the service stays off.
            isTDCEnabled = sharedPreferences.getBoolean("tdcEnabled", true);
        }catch (Exception e){
        }
        
        
        
        // Shown after the version name in the first options menu entry.
        this.revision = getResources().getString(R.string.revision);
        
        
        
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
        
        
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        //Check version
        PackageInfo pInfo = null;
        try {
            // Flags 0 ask only for basic package info. Looking up this app's own package is not
            // expected to fail, so the checked exception is rethrown unchecked.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Kept for onCreateOptionsMenu, which runs after onCreate.
        this.version = pInfo.versionName;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_quote, R.id.nav_dashboard)
                .setDrawerLayout(drawer)
                .build();
        // findNavController needs the layout set by setContentView above; otherwise the host view
        // cannot be found.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        // Back presses send the whole task to the background instead of finishing the activity, so
        // the activity instance is kept.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                moveTaskToBack(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        //Payment Module
        readerSDKMngr = new ReaderSDKMngr();
        
        // The brand comparison is exact and case-sensitive. The toast duration 0 equals
        // Toast.LENGTH_SHORT.
        if( !brand.equals("SUNMI") || !isTDCEnabled){
            //warning service
            showToast("Servicio TDC no disponible para este modelo de Tablet", 0);
        } else {
            initBackgroundService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the reader manager. onGeneralException restarts the
        // service when it receives STATE_ESSENTIAL_PERMISSIONS_OK.
        ftContactlessManager.getManager().InternalRequestPermissionsResult(this, this, requestCode, permissions, grantResults);
    }




    /**
     * The support action bar exists once onCreate has installed the toolbar, so callers must run
     * after that.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    private void  setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // With the drawer set in mAppBarConfiguration, navigating up from a top-level destination
        // (quote or dashboard) opens the drawer. Elsewhere it pops the back stack, and super
        // handles anything navigation cannot.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        // The item is marked checked and the drawer closed. Returning true reports the selection
        // as handled.
        menuItem.setChecked(true);
        // This is for closing the drawer after acting on it
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the version entry and the logout entry to the options menu.
        // Group 0, item id 1, order 0
        menu.add(0, 1, 0, version + "-" + this.revision);
        // Group 0, item id 2, order 1
        menu.add(0, 2, 1, "Cerrar sesi\u00f3n");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Logout starts the login screen and then finishes this activity, so Back from login does
        // not return here.
        if (item.getItemId() == 2) {
            //Logout
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires API level 26 or higher, where NotificationChannel exists. Registering an existing
     * channel id again only updates its name and description.
     */
    private void createNotificationChannel() {
        // Create the notification channel
        CharSequence name = "My App Notifications";
        String description = "Receive app notifications";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel("my_channel_id", name, importance);
        channel.setDescription(description);

        // Register the channel with the system
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * Duration is passed straight to Toast, where 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
     */
    private void showToast(String message, int duration) {
        // Display a toast with the specified message and duration
        Toast toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    //TDC payment transactions SDK
    public void initBackgroundService() {
        // Every value set on the style is a color resource id from R.color, not a resolved color
        // int.
        PinDialogStyle pinDialogStyle = new PinDialogStyle();
        pinDialogStyle.setDialogBackgroundColor(R.color.kl_primary_color);
        pinDialogStyle.setDividerPrimaryColor(R.color.transparent);
        pinDialogStyle.setDividerSecondaryColor(R.color.kl_secondary_color);
        pinDialogStyle.setHeaderTextColor(R.color.white);

        pinDialogStyle.setPinBackground(R.color.kl_secondary_color_opa_80);
        pinDialogStyle.setPinTextColor(R.color.white);

        pinDialogStyle.setButtonsPadBackgroundColor(R.color.white);
        pinDialogStyle.setButtonsPadTextColor(R.color.black);
        pinDialogStyle.setButtonsBackground(R.color.kl_secondary_color_opa_80);
        pinDialogStyle.setButtonsTextColor(R.color.white);
        // The activity is passed as both context and listener. The outcome arrives later through
        // onServiceConnected or onCouldNotConnectService, not as a return value.
        ftContactlessManager.getManager().initService(this, this, pinDialogStyle, false, 0L);
        // The callback onServiceConnected() is called to know if the connection was successful
        Toast.makeText(this, "Iniciando Servicio de TDC", Toast.LENGTH_SHORT).show();
    }
    public void getTransactionHistory() {
        // Asking for history before a terminal connects would have no merchant data for the dialog
        // headers, so the user is told instead.
        if (connectedTerminalData != null) {
            ftContactlessManager.getManager().getHistoryTransactions(this, this);
        } else {
            showToast("No hay terminal conectado", Toast.LENGTH_SHORT);
        }
    }




    @Override
    public void onProcessingCommand() {

    }

    @Override
    public void onNewDeviceIdResponse(String s) {

    }

    @Override
    public void onDeviceIdResponse(String s) {
        Log.e("DeviceID", "DeviceID: " + s);
        this.setDeviceID(s);
        // The id is stored locally for getDeviceID and also handed to the payment manager, which
        // gets no other copy.
        readerSDKMngr.setDeviceId(s);
    }

    public String getDeviceID() {
        return deviceID;
    }




    @Override
    public void onConnectingService() {

    }

    @Override
    public void onServiceConnected(TerminalData terminalData) {
        // For an inactive terminal nothing is stored and no toast appears. connectedTerminalData
        // keeps its previous value, null on a first connect, so history stays unavailable.
        if (terminalData.isActiveTerminal()){
            readerSDKMngr.setConnectedTerminalData(terminalData);
            merchantList = new ArrayList<>();
            // Each POS parameter adds its description, so merchantList.get(i) corresponds to
            // parameter i.
            for (MerchantDetail md: terminalData.getmPosParameters()
                 ) {
                 Log.e("MerchantDetail", "MerchantDetail: " + md.getDescription());
                 merchantList.add(md.getDescription());
            }
        this.connectedTerminalData = terminalData;

        showToast("Servicio de TDC Conectado", Toast.LENGTH_SHORT);


        }
    }

    @Override
    public void onCouldNotConnectService(String s, String s1) {
        Log.e("CouldNotConnectService", "message: " + s);
        String message = "CouldNotConnectService: " + s;
        showToast(message, Toast.LENGTH_LONG);




    }

    @Override
    public void onPresentCardRequest(PresentCardTransactionData presentCardTransactionData) {
        showToast("Presente la tarjeta", Toast.LENGTH_SHORT);
    }

    @Override
    public void onReadingCardData() {
        showToast("Leyendo tarjeta", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendingTransactionAuthorization() {

    }

    @Override
    public void onSendingRefundTransactionAuthorization() {

    }

    @Override
    public void onSendingCheckInTransactionAuthorization() {

    }

    @Override
    public void onSendingCheckInReathorizationTransaction() {

    }

    @Override
    public void onSendingCheckOutTransactionAuthorization() {

    }

    @Override
    public void onStoringOfflineAuthorizedTransaction() {

    }

    @Override
    public void onTransactionCancelled() {

    }

    @Override
    public void onShowVisaSensoryBranding(long l) {

    }

    @Override
    public void onVoucherDataResponse(VoucherData voucherData) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onVoucherDataResponse");
        voucherData.getAuthorizationType();
    }

    @Override
    public void onVoucherSent() {

    }

    @Override
    public void onHistoryTransactionsResponse(TransactionsHistory transactionHistory) {
        // There are three outcomes. A non-empty list opens a new dialog, replacing the field
        // reference. An empty approved response means there is nothing to show. An empty
        // unapproved response is treated as a load failure.
        if (transactionHistory.getHistoryTransactionList().size() > 0) {
            historyDialog = new CustomHistoryDialog(this, transactionHistory
                    .getHistoryTransactionList());
            historyDialog.show();
        } else if (transactionHistory.isApproved()) {
            Toast.makeText(this, "No transaction to show", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Could not load the history of transactions", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSettlementResponse(boolean b, String s) {

    }

    @Override
    public void onSignUpUserResponse(boolean b, String s, String s1, String s2, String s3) {

    }

    @Override
    public void onNFCStateOff() {

    }

    @Override
    public void onGeneralException(GeneralException e, String s) {
        // Every exception name is toasted first. Values not listed in the switch get only that
        // toast.
        Toast.makeText(this, e.name(),
                Toast.LENGTH_LONG).show();
        switch (e) {
            case STATE_ESSENTIAL_PERMISSIONS_OK:
                // Permission-ready state re-runs the service start that may have been deferred
                // until permissions were granted.
                initBackgroundService();
                break;
            case STATE_CONTACTLESS_APPLICATION_NOT_ALLOWED:
                //Card not allowed or invalid amount(higer than force contact Amount), try again
                showToast("Contactless card not allowed or invalid amount(higer than force contact Amount), try again", Toast.LENGTH_LONG);
                break;



            case STATE_CAN_NOT_READ_THE_CARD:
                showToast("Can not read the card, try again",
                        Toast.LENGTH_LONG);
                break;
        }

    }

    @Override
    public void GeneralSecurityException(GeneralSecurityException e) {

    }

    @Override
    public void onUserCardPinRequest() {

    }

    @Override
    public void onUserCardPinCanceled() {

    }

    @Override
    public void onReturnCurrentTransactionInfo(CurrentTransactionInfo currentTransactionInfo, TransactionConfirmationMode transactionConfirmationMode) {
        Toast.makeText(this, "Card Read OK", Toast.LENGTH_LONG).show();
        // Only USER_CONFIRMATION mode is confirmed here, with true and an empty
        // AdditionalTransactionInfo. Other modes get no confirmation call from this method.
        if (transactionConfirmationMode.equals(TransactionConfirmationMode.USER_CONFIRMATION))
            ftContactlessManager.getManager().transactionConfirmation(this, this, true,
                    new AdditionalTransactionInfo());
    }

    @Override
    public void onTransactionConfirmed(boolean b, TransactionConfirmationMode transactionConfirmationMode) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onTransactionConfirmed, is Transaction Sent: " + b + " Confirmation Used: " + transactionConfirmationMode);
    }

    @Override
    public void onGPSNeeded() {

    }

    @Override
    public void onCouldNotValidateIntegrity(String s) {
        // The application context lets the toast show without tying it to this activity's window.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onROBDataException(String s) {

    }

    @Override
    public void onROBResponse(boolean b, String s) {

    }

    @Override
    public void onROBValidateSMSCodeResponse(boolean b, String s, boolean b1, String s1, String s2, List<MerchantCategory> list) {

    }

    @Override
    public void onROBSendSMSResponse(boolean b, String s, String s1, String s2) {

    }

    @Override
    public void onROBResendSMSResponse(boolean b, String s) {

    }

    /**
     * A non-static inner class, so it reads the enclosing activity's connectedTerminalData, writes
     * its merchantDetail and calls its setDialogFullScreen.
     */
    public class CustomHistoryDialog extends Dialog implements View.OnClickListener {

        private Activity activity;
        private Button btnLiquidate;
        private ListView historyListView;
        private TextView info;

        private StringBuilder builderTotalCount;
        private StringBuilder builderTotalAmount;

        private TextView tvTotalTransCount;
        private TextView tvTotalAmount;

        /**
         * Mixed list of String header rows and HistoryItem rows built by addHeader. It stays null
         * when the history list is empty.
         */
        private List<Object> historyItemList;
        /**
         * The caller's list itself; addHeader sorts it in place.
         */
        private List<HistoryItem> historyTransList;

        public CustomHistoryDialog(Activity activity, List<HistoryItem> historyTransactionList) {
            super(activity);
            this.activity = activity;
            this.historyTransList = historyTransactionList;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The title feature must be requested before setContentView, because window features
            // cannot change once content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_dialog_history);
            this.setCancelable(true);
            setDialogFullScreen(activity, this, R.layout.view_dialog_history);

            btnLiquidate = findViewById(R.id.historydialog_liquidatebutton);
            btnLiquidate.setOnClickListener(this);

            historyListView = findViewById(R.id.historydialog_listview);

            info = findViewById(R.id.historydialog_info);

            tvTotalTransCount = findViewById(R.id.historydialog_totalTransactionsCount);
            tvTotalAmount = findViewById(R.id.historydialog_totalAmount);

            LinearLayout llTotalContainer = findViewById(R.id.historydialog_TotalInfoContainer);

            // With no items, the info text and totals are hidden, and no adapter is set, so the
            // list shows nothing.
            if (historyTransList.size() == 0) {
                info.setVisibility(View.GONE);
                llTotalContainer.setVisibility(View.GONE);
            } else {
                llTotalContainer.setVisibility(View.VISIBLE);

                // One HistoryTotal per currency becomes one line in each column, so line i of the
                // count text matches line i of the amount text. For example, USD items of 10.00
                // and 5.50 plus one other-currency item of 3.00 give counts 2 and 1 and amounts
                // 15.5 and 3.0, each prefixed with its three-letter code.
                List<HistoryTotal> historyTotalList = getTotalTransactionsAmount(historyTransList);

                builderTotalCount = new StringBuilder();
                builderTotalAmount = new StringBuilder();
                for (HistoryTotal ht : historyTotalList) {
                    builderTotalCount.append(ht.totalCount);
                    builderTotalCount.append("\n");
                    String currencyCode3 = CurrencyParser.getCurrencyInfo(activity, ht.currencyCode)
                            .getCurrencyCode3();
                    builderTotalAmount.append(currencyCode3 + " " + CustomUtils.formatAmount
                            (",", ".", ht.totalAmount));
                    builderTotalAmount.append("\n");
                }

                tvTotalTransCount.setText(builderTotalCount.toString());
                tvTotalAmount.setText(builderTotalAmount.toString());

                // The adapter gets the header-inserted list, so list positions index
                // historyItemList and not historyTransList.
                historyItemList = addHeader(historyTransList);
                historyTransactionsAdapter historyAdapter = new historyTransactionsAdapter
                        (activity, historyItemList);
                historyListView.setAdapter(historyAdapter);
            }

            // Positions here index the mixed list, so a header row fails the instanceof check and
            // leaves historyItem null. Returning false leaves the long click unconsumed.
            historyListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                               long id) {

                    HistoryItem historyItem = null;
                    if (historyItemList.get(position) instanceof HistoryItem)
                        historyItem = (HistoryItem) historyItemList.get(position);

                    return false;
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.historydialog_liquidatebutton:
                    // The toast appears only when the combined list has no entries.
                    if (historyItemList.size() <= 0) {
                        Toast.makeText(activity, "No pending to settle", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }

        private List<Object> addHeader(List<HistoryItem> historyTransactionList) {
            // Sorting ignores case so equal commerce ids become adjacent. The header check below
            // uses case-sensitive equals, so ids differing only in case, such as abc and ABC, each
            // get their own header.
            Collections.sort(historyTransactionList, new Comparator<HistoryItem>() {
                @Override
                public int compare(HistoryItem lhs, HistoryItem rhs) {
                    return (lhs._commerceID.compareToIgnoreCase(rhs._commerceID));
                }
            });

            List<Object> myList = new ArrayList<>();
            // An exception outside the inner lookup ends the loop, and the items built so far are
            // returned.
            try {
                // tempStr holds the previous item's commerce id; a new header is emitted whenever
                // it changes.
                String tempStr = "";
                for (HistoryItem hi : historyTransactionList) {
                    if (!tempStr.equals(hi._commerceID)) {
                        boolean isACodeFound = false;
                        try {
                            // With more than one POS parameter the matching description is
                            // searched by card acquirer id. With one, that parameter is compared;
                            // with none the lookup throws. Any exception here is swallowed, and
                            // the raw commerce id becomes the header.
                            if (connectedTerminalData.getmPosParameters().size() > 1) {
                                for (MerchantDetail p : connectedTerminalData.getmPosParameters()) {
                                    if (hi._commerceID.equals(p.getCardAcqId())) {
                                        myList.add(p.getDescription());
                                        isACodeFound = true;
                                        break;
                                    }
                                }
                            } else {
                                merchantDetail = connectedTerminalData.getmPosParameters().get(0);
                                if (hi._commerceID.equals(merchantDetail.getCardAcqId())) {
                                    myList.add(merchantDetail.getDescription());
                                    isACodeFound = true;
                                }
                            }
                        } catch (Exception ex) {
                        }

                        if (!isACodeFound)
                            myList.add(hi._commerceID);
                    }
                    // Every item follows its header. For example, ids A, A, B become [header A,
                    // item A1, item A2, header B, item B1].
                    tempStr = hi._commerceID;
                    myList.add(hi);
                }
            } catch (Exception ex) {
            }

            return myList;
        }


        /**
         * Groups by _currencyCodeTransaction with a linear search, keeping currencies in order of
         * first appearance. For example, USD 10, EUR 4, USD 5 give [USD: 2 items, 15] then [EUR: 1
         * item, 4].
         */
        private List<HistoryTotal> getTotalTransactionsAmount(List<HistoryItem>
                                                                      historyTransactionList) {
            List<HistoryTotal> historyTotalList = new ArrayList<>();
            try {
                for (HistoryItem hItem : historyTransactionList) {
                    boolean isFound = false;
                    for (HistoryTotal ht : historyTotalList) {
                        // A null currency code on an item throws here. The outer catch then
                        // returns the totals gathered so far.
                        if (hItem._currencyCodeTransaction.equals(ht.currencyCode)) {
                            ht.totalCount++;
                            ht.totalAmount += hItem._amountNumber;
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound) {
                        HistoryTotal htT = new HistoryTotal();
                        htT.totalAmount = hItem._amountNumber;
                        // A new total starts at count 0, so the increment makes it 1 for its first
                        // item.
                        htT.totalCount++;
                        htT.currencyCode = hItem._currencyCodeTransaction;
                        historyTotalList.add(htT);
                    }
                }

            } catch (Exception ex) {
            }

            return historyTotalList;
        }

        /**
         * Renders the mixed list as two row kinds, distinguished by the runtime type of each
         * entry.
         */
        private class historyTransactionsAdapter extends BaseAdapter {

            private LayoutInflater inflater;
            private List<Object> dataList;

            private static final int DATA = 0;
            private static final int HEADER = 1;

            public historyTransactionsAdapter(Context context, List<Object> _dataList) {
                dataList = _dataList;
                inflater = (LayoutInflater) context.getSystemService(Context
                        .LAYOUT_INFLATER_SERVICE);
            }

            @Override
            public int getItemViewType(int position) {
                // HistoryItem entries are data rows; anything else, which here means the String
                // headers, is a header row.
                if (dataList.get(position) instanceof HistoryItem)
                    return DATA;
                else
                    return HEADER;
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, since the entries carry no stable key.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    switch (getItemViewType(position)) {
                        case DATA:
                            v = inflater.inflate(R.layout.view_history_item, null);
                            break;
                        case HEADER:
                            v = inflater.inflate(R.layout.view_history_item_header, null);
                            break;
                    }
                }

                switch (getItemViewType(position)) {
                    case DATA:
                        v = inflater.inflate(R.layout.view_history_item, null);

                        TextView tvHistoryitem_lastfourdigits = v.findViewById(R.id
                                .historyitem_lastfourdigits);
                        TextView tvHistoryitem_datetime = v.findViewById(R.id
                                .historyitem_datetime);
                        TextView tvHistoryitem_referencenumber = v.findViewById(R.id
                                .historyitem_referencenumber);
                        TextView tvHistoryitem_amount = v.findViewById(R.id
                                .historyitem_amount);
                        TextView tvHistoryitem_auth = v.findViewById(R.id
                                .historyitem_auth);
                        TextView tvHistoryitem_currencyCode = v.findViewById(R.id
                                .historyitem_currency);
                        TextView tvAuthType = v.findViewById(R.id
                                .historyitem_auth_type);

                        // The cast is safe because this branch runs only when getItemViewType
                        // found a HistoryItem.
                        tvHistoryitem_lastfourdigits.setText(((HistoryItem) dataList.get(position))
                                ._lastFourDigits);
                        tvHistoryitem_datetime.setText(((HistoryItem) dataList.get(position))
                                ._dateTimeOfTransaction);
                        tvHistoryitem_referencenumber.setText(((HistoryItem) dataList.get(position))
                                ._mainReferenceValue);
                        String amount = CustomUtils.formatAmount(",", ".", ((HistoryItem)
                                dataList.get(position))._amountNumber);
                        tvHistoryitem_amount.setText(amount);
                        tvHistoryitem_auth.setText(((HistoryItem) dataList.get(position))
                                ._authorizationCode);

                        tvHistoryitem_currencyCode.setText(((HistoryItem) dataList.get(position))
                                ._currencyCode3Transaction);
                        tvAuthType.setText(((HistoryItem) dataList.get(position))._authorizationType
                                .name());

                        // Parity counts header rows too, so tinting alternates across the whole
                        // list. For example, with a header at 0 and items at 1 and 2, only the
                        // item at 2 is tinted.
                        if (position % 2 == 0)
                            v.setBackgroundColor(getResources().getColor(R.color
                                    .kl_primary_color_opa_80));
                        break;

                    case HEADER:
                        v = inflater.inflate(R.layout.view_history_item_header, null);
                        TextView tvHistoryitem_headerText = v.findViewById(R.id
                                .historyitem_header_header_text);
                        // Header text is either a merchant description or the raw commerce id,
                        // depending on whether addHeader found a match.
                        tvHistoryitem_headerText.setText((String) dataList.get(position));
                        break;
                }

                return v;
            }
        }

        /**
         * Running count and amount for one currency code, filled by getTotalTransactionsAmount.
         */
        private class HistoryTotal {
            String currencyCode = "";
            int totalCount = 0;
            double totalAmount = 0;
        }

    }
    /**
     * Copies the dialog window's current attributes, then sets width to match the parent and
     * height to wrap its content. Any failure, such as a missing window, is only logged, and the
     * dialog keeps its default size.
     */
    private void setDialogFullScreen(Activity activity, Dialog dialog, int dialogResource) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        View v;
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(dialogResource, null);
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

        } catch (Exception ex) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", ex.getMessage());
        }
    }



}
