/*
 * Shows a full-screen QR code for a payment, counts down the time left, and asks the payment
 * service for the payment's status until it is approved, denied, cancelled or the time runs out.
 * The constructor inflates and fills the view. showDialog displays it and starts a loop that runs
 * once per second on the main-thread handler. Every fifth tick, a status request runs on the
 * executor and its result is posted back to the main thread. Approval or denial reports to the
 * listener and dismisses the dialog. Closing the dialog or running out of time sends a cancel
 * request and, if it succeeds, reports a non-approved result.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsPayments;
import com.ht507.rodelagventas30.classes.payments.PluxeeResultClass;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QRPaymentDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    // UI Components
    private ImageView ivQRCode;
    private Button btClose;
    private Button btExtend;
    private TextView tvTotal;
    private TextView tvTime;
    private TextView tvStatus;
    /**
     * Gate read by the countdown loop; startChecking sets it and stopChecking clears it.
     */
    private boolean isChecking = false;
    /**
     * Tick period in ms; remainingTime drops by this amount on each tick.
     */
    private final int delay = 1000;
    //Time
    private int elapsedTime = 0;
    /**
     * Counts one-second ticks from 0 to 5; on the fifth it is reset, elapsedTime advances by 5000
     * and a status poll is sent.
     */
    private int tick = 0;
    private int progress = 0;
    private ProgressBar progressBar;
    /**
     * Countdown shown in tvTime; extendTime adds to it and the loop subtracts from it.
     */
    private int remainingTime = 60000; // in ms, default 1 minute

    // Constants
    private static final int CHECK_INTERVAL_MS = 5000;
    private static final int INITIAL_DURATION_MS = 60000;

    // Core Variables
    private int maxDuration = INITIAL_DURATION_MS;
    /**
     * Bound to the main looper so posted runnables can touch views; stopChecking removes every
     * callback queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()); // Handler on main thread

    private String imageData;
    private String total;
    private String paymentIntentId;
    private ExecutorService execServ;
    private ApiCallsPayments apiCallsPayments;
    private OnQuoteSelectedListener listener;
    /**
     * All view setup happens here, so a non-numeric total or undecodable image data fails at
     * construction rather than at showDialog.
     */
    public QRPaymentDialog(Context context, String imageData, String total, String paymentIntentId) {
        this.context = context;
        this.imageData = imageData;
        this.dialog = new Dialog(context);
        this.total = total;
        this.paymentIntentId = paymentIntentId;
        preloadDialogView();
    }
    private void preloadDialogView(){
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pluxee_qr_payment,null);
        initDialogContentView(dialogView);
    }
    private void initDialogContentView(View dialogView) {
        // Initialize UI components
        ivQRCode = dialogView.findViewById(R.id.ivQRCode);
        btClose = dialogView.findViewById(R.id.btClose);
        btExtend = dialogView.findViewById(R.id.btExtend);
        tvTotal = dialogView.findViewById(R.id.tvTotal);
        tvTime = dialogView.findViewById(R.id.tvTime);
        tvStatus = dialogView.findViewById(R.id.tvStatus);
        btClose.setOnClickListener(v-> cancelAndClose());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        apiCallsPayments = new ApiCallsPayments();
        progressBar = dialogView.findViewById(R.id.progressBar);
        // Two threads let a cancel request and a status poll run at the same time.
        execServ = Executors.newFixedThreadPool(2);
        // Not cancelable, so the back key cannot close the dialog without going through the cancel
        // request.
        dialog.setCancelable(false);
        // Every close path ends here, so no tick or poll is queued after the dialog goes away.
        dialog.setOnDismissListener(d -> { stopChecking(); execServ.shutdown(); });
        // Set data
        String totalPayment = "Total: B/. " + df.format(Double.parseDouble(total));
        tvTotal.setText(totalPayment);

        // Minutes and seconds are shown, so 60000 ms shows "01:00" and 120000 ms shows "02:00".
        String startingTime = String.format(Locale.US,"%02d:%02d",remainingTime/60000,(remainingTime/1000)%60);
        tvTime.setText(startingTime);

        // Decode base64 to bitmap and set to ImageView
        Bitmap bitmap = decodeBase64ToBitmap(imageData);
        ivQRCode.setImageBitmap(bitmap);
        btExtend.setOnClickListener(v-> extendTime());
    }
    /**
     * SetOnPaymentApprovedListener has to be called before this, because both the close path and
     * the status path call the listener directly.
     */
    public void showDialog(){

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            window.setAttributes(layoutParams);
        }
        dialog.show();
        startChecking();
    }
    private void cancelAndClose() {
        // Disabled while the cancel request is in flight so that repeated taps do not send more
        // requests; it is re-enabled only when the cancel fails.
        btClose.setEnabled(false);
        //CANCEL PAYMENT
        Log.e("QRCode", "PaymentIntentId: " +paymentIntentId);
        execServ.submit(()->{
            // Network call runs on the executor; the outcome is posted back to the main thread,
            // because the views and the dialog must be changed there.
            boolean isCanceled = apiCallsPayments.cancelPayment(paymentIntentId);
            try{
                handler.post(()-> {
                    if(isCanceled) {

                        stopChecking();
                        listener.onPaymentApproved(false);
                        dialog.dismiss();

                    } else {
                        Toast.makeText(context, "Ups... hubo un problema. Vuelva a intentarlo", Toast.LENGTH_SHORT).show();
                        btClose.setEnabled(true);
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }
        });
    }
    /**
     * Base64.decode throws on malformed text, and BitmapFactory returns null for bytes that are
     * not an image, which leaves the ImageView empty.
     */
    private Bitmap decodeBase64ToBitmap(String base64Str) {
        byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
    /**
     * Resets the counters and posts the first tick at once; later ticks reschedule themselves
     * every delay ms.
     */
    private void startChecking() {
        isChecking = true;
        elapsedTime = 0;
        tick = 0;
        progress = 0;

        Runnable checkPayment = new Runnable() {
            @Override
            public void run() {
                // With the default 60000 ms, elapsedTime reaches 60000 on the 60th tick, so the
                // 61st run sends the cancel request instead of rescheduling.
                if (!isChecking || elapsedTime >= maxDuration) {
                    Log.e("QRCode", "Stopping check");
                    cancelAndClose();
                    return;
                }

                // 60000 becomes 59000, which shows as "00:59"; after 60 ticks it shows "00:00".
                remainingTime = remainingTime - delay;   // decrement
                String timeLeft = String.format(Locale.US,"%02d:%02d",remainingTime/60000,(remainingTime/1000)%60);
                tvTime.setText(timeLeft);


                tick++;
                Log.e("QRCode", "Tick: " + tick + " - Elapsed: " + elapsedTime + " - Max: " + maxDuration);
                // Polling every fifth tick gives one status request per 5000 ms, which matches
                // CHECK_INTERVAL_MS.
                if(tick == 5) {
                    progress++;
                    elapsedTime += 5000;
                    lookForStatus();
                    tick = 0;
                    Log.e("QRCode", "called: " + progress);
                }
                Log.e("QRCode", "PaymentIntentId: " + paymentIntentId);
                // Reposts itself; the loop ends only through the stop check above or through
                // stopChecking clearing the handler.
                handler.postDelayed(this, delay);
            }
        };
        handler.post(checkPayment);
    }
    private void lookForStatus(){
        Log.e("QRCode", "Checking for status");
        // The result is read on the executor and applied on the main thread; a null result changes
        // nothing on screen.
        execServ.submit(()->{
            PluxeeResultClass pr = apiCallsPayments.getPaymentResult(paymentIntentId);
            try{
                handler.post(()-> {
                    //Add UI changes here
                    if(pr != null) {
                        Log.e("PluxeeResponse", "pluxee - " + pr.getResponseData().getStatus() + " - " + pr.getResponseData().getMessage());
                        Log.e("PluxeeResponse", "error - " + pr.getResponseData().getError());
                        // Most codes only update the status label; A and D are final, and an
                        // unknown code is ignored.
                        switch (pr.getResponseData().getStatus()) {
                            case "P":
                                tvStatus.setText("Pendiente");
                                break;
                            case "R":
                                tvStatus.setText("Leida");
                                break;
                            case "CR":
                                tvStatus.setText("Solicitud cancelación");
                                break;
                            case "C":
                                tvStatus.setText("Cancelada");
                                break;
                            case "AR":
                                tvStatus.setText("Solciditud aprobación");
                                break;
                            case "A":
                                tvStatus.setText("Aprobada");
                                // Stops the loop before dismissing so that no further tick can
                                // send a cancel request for an approved payment.
                                stopChecking();
                                listener.onPaymentApproved(true);
                                dialog.dismiss();

                                break;
                            case "D":
                                tvStatus.setText("Denegada");
                                stopChecking();
                                listener.onPaymentApproved(false);
                                dialog.dismiss();

                                break;

                        }
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }
        });


    }
    private void extendTime() {
        // Example: with 20000 ms left, pressing extend makes remainingTime and maxDuration 80000
        // and resets elapsedTime, so the loop runs about 80 more seconds, as the countdown shows.
        remainingTime += 60000;
        maxDuration = remainingTime;
        elapsedTime = 0;
    }
    private void stopChecking() {
        isChecking = false;
        // Passing null removes all pending runnables on this handler, including the next tick.
        handler.removeCallbacksAndMessages(null);
    }
    public void SetOnPaymentApprovedListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }

}
