/*
 * Shows a transparent full-screen numeric pad, collects a PIN of up to eight digits in a
 * SecureString, and reports outcomes to the caller through a Messenger taken from the launching
 * intent. onCreate reads the intent extras (style, Messenger, the "pek" key hex and build type),
 * starts the debug, emulator and root checks outside DEBUG and RELEASE_FOR_DEVELOP builds, wires
 * every key to onClick, applies the optional style and, outside DEBUG, arms a one-minute timeout.
 * appendDigit and deleteLastDigit keep the bullets shown in step with the buffer. Accepting a 4, 6
 * or 8 digit PIN sends it AES-encrypted as hex; back, timeout, pause or a failed check send other
 * results, and sendResult sets pinSubmitted so onPause skips a second cancel.
 */
package core.reader.fttecnologias.com.pinmanagement.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import core.reader.fttecnologias.com.customutils.build.CompilationType;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.SecureString;
import core.reader.fttecnologias.com.customutils.util.UiUtility;
import core.reader.fttecnologias.com.ftreadermanager.R;
import core.reader.fttecnologias.com.pinmanagement.checks.debug.DebugChecker;
import core.reader.fttecnologias.com.pinmanagement.checks.emulator.EmulatorChecker;
import core.reader.fttecnologias.com.pinmanagement.checks.root.RootChecker;
import core.reader.fttecnologias.com.pinmanagement.interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.pinmanagement.security.SecurityState;
import core.reader.fttecnologias.com.pinmanagement.structs.PinDialogStyle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity showing a numeric pad for PIN entry. The result, either the
 * encrypted PIN block or a cancel notice, is sent back through the
 * Messenger passed in the intent.
 */
public class PinEntryActivity extends Activity implements View.OnClickListener {
    /**
     * Fetched only when an accept is rejected for a bad PIN length.
     */
    private Vibrator vibrator;
    private EditText pinEditText;
    private TextView pinButton8;
    private TextView pinButton4;
    private TextView pinButton7;
    private TextView pinButton2;
    private TextView pinButton3;
    private TextView pinButton0;
    private TextView pinButton5;
    private TextView pinButton6;
    private TextView pinButton1;
    private TextView pinButton9;
    private TextView pinAsterisk;
    private TextView acceptLabel;
    private TextView backLabel;
    private TextView pinButtonBackspace;
    /**
     * Digits entered so far; appendDigit caps it at 8. It is wiped on accept, on a long press of
     * backspace and in onDestroy.
     */
    private SecureString pinBuffer;
    /**
     * Set true by every sendResult call, whatever was sent; onPause reads it to send a cancel only
     * when nothing has gone out yet.
     */
    private boolean pinSubmitted;
    /**
     * Taken from the "Messenger" intent extra; every result, including check failures and
     * timeouts, is sent through it.
     */
    private Messenger replyMessenger;
    /**
     * Hex text of the key bytes passed first to CryptoUtility.AESEncrypt when a PIN is accepted.
     */
    private String pek;
    /**
     * Decides whether security checks and the timeout run; both are skipped in DEBUG, and only the
     * checks are skipped in RELEASE_FOR_DEVELOP.
     */
    private CompilationType compType;
    /**
     * Optional colors and backgrounds; null leaves the layout with the plain rounded background.
     */
    private PinDialogStyle dialogStyle;
    private TextView mainTitle;
    /**
     * Timeout timer; it stays null in DEBUG builds, which is why every use checks for null first.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The system keyboard stays hidden so the on-screen pad is the only way to type into the
        // PIN field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.view_step_entry_pin_dialog);
        UiUtility.changeStatusBarColor(this, R.color.transparent, true);
        UiUtility.changeNavBarColor(this, R.color.transparent, true);
        pinSubmitted = false;
        // The anonymous callbacks and the timer task below call sendResult and finish through this
        // reference.
        final PinEntryActivity self = this;
        dialogStyle = (PinDialogStyle) getIntent().getSerializableExtra("pinDialogStyle");
        replyMessenger = getIntent().getParcelableExtra("Messenger");
        pek = getIntent().getStringExtra("pek");
        String compTypeStr = getIntent().getStringExtra("compType");
        // A missing or blank compType extra falls back to RELEASE, which runs all checks and the
        // timeout; a value naming no CompilationType constant makes valueOf throw
        // IllegalArgumentException.
        if (!CustomUtils.isNullOrBlank(compTypeStr)){
            compType = CompilationType.valueOf(compTypeStr);
        } else {
            compType = CompilationType.RELEASE;
        }
        pinBuffer = new SecureString();
        // Each checker reports through its own callback. Only its matching bad state acts, here
        // sending key IS_DEBUG with code 80 and finishing; any other state is ignored.
        DebugChecker isDebugCompilation = new DebugChecker(this, new onRecurrentSecurityResult() {
            @Override
            public final void onRecurrentSecurityResult(SecurityState result) {
                try {
                    if (result.equals(SecurityState.STATE_DEVICE_IS_DEBUG)) {
                        self.sendResult("IS_DEBUG", "debug", 80);
                        self.finish();
                    }
                } catch (Exception ignored) {
                    // failures while reporting the check result are ignored
                }
            }
        });
        // Same pattern as the debug check, sending key IS_EMULATOR with code 25 when the emulator
        // state is reported.
        EmulatorChecker isEmulator = new EmulatorChecker(this, new onRecurrentSecurityResult() {
            @Override
            public final void onRecurrentSecurityResult(SecurityState result) {
                try {
                    if (result.equals(SecurityState.STATE_DEVICE_IS_EMULATOR)) {
                        self.sendResult("IS_EMULATOR", "emulator", 25);
                        self.finish();
                    }
                } catch (Exception ignored) {
                    // failures while reporting the check result are ignored
                }
            }
        });
        // Same pattern again, sending key IS_ROOTED with code 26 when the rooted state is
        // reported.
        RootChecker isRooted = new RootChecker(this, new onRecurrentSecurityResult() {
            @Override
            public final void onRecurrentSecurityResult(SecurityState result) {
                try {
                    if (result.equals(SecurityState.STATE_DEVICE_IS_ROOTED)) {
                        self.sendResult("IS_ROOTED", "rooted", 26);
                        self.finish();
                    }
                } catch (Exception ignored) {
                    // failures while reporting the check result are ignored
                }
            }
        });

        // Both tests must pass, so for example RELEASE runs all three checks while DEBUG and
        // RELEASE_FOR_DEVELOP run none.
        if (!compType.equals(CompilationType.DEBUG)){
            if (!compType.equals(CompilationType.RELEASE_FOR_DEVELOP)){
                isDebugCompilation.check();
                isEmulator.check();
                isRooted.check();
            }
        }

        // The container and dividers are looked up only so the style block below can tint them.
        LinearLayout layout = findViewById(R.id.step_pin_dialog_main_container);
        View dividerPrimary = findViewById(R.id.step_pin_dialog_divider_primary);
        View dividerSecondaryOne = findViewById(R.id.step_pin_dialog_divider_secondary_one);
        View dividerSecondaryTwo = findViewById(R.id.step_pin_dialog_divider_secondary_two);
        View dividerSecondaryThree = findViewById(R.id.step_pin_dialog_divider_secondary_three);

        mainTitle = findViewById(R.id.step_pin_dialog_maintitle);
        pinButton0 = findViewById(R.id.step_pin_dialog_button0);
        pinButton1 = findViewById(R.id.step_pin_dialog_button1);
        pinButton2 = findViewById(R.id.step_pin_dialog_button2);
        pinButton3 = findViewById(R.id.step_pin_dialog_button3);
        pinButton4 = findViewById(R.id.step_pin_dialog_button4);
        pinButton5 = findViewById(R.id.step_pin_dialog_button5);
        pinButton6 = findViewById(R.id.step_pin_dialog_button6);
        pinButton7 = findViewById(R.id.step_pin_dialog_button7);
        pinButton8 = findViewById(R.id.step_pin_dialog_button8);
        pinButton9 = findViewById(R.id.step_pin_dialog_button9);
        pinButtonBackspace = findViewById(R.id.step_pin_dialog_button_backspace);
        pinAsterisk = findViewById(R.id.step_pin_dialog_asterisk);
        pinEditText = findViewById(R.id.step_pin_dialog_title);
        acceptLabel = findViewById(R.id.step_pin_dialog_acceptlabel);
        backLabel = findViewById(R.id.step_pin_dialog_backlabel);

        acceptLabel.setOnClickListener(this);
        backLabel.setOnClickListener(this);
        pinButton0.setOnClickListener(this);
        pinButton1.setOnClickListener(this);
        pinButton2.setOnClickListener(this);
        pinButton3.setOnClickListener(this);
        pinButton4.setOnClickListener(this);
        pinButton5.setOnClickListener(this);
        pinButton6.setOnClickListener(this);
        pinButton7.setOnClickListener(this);
        pinButton8.setOnClickListener(this);
        pinButton9.setOnClickListener(this);
        pinAsterisk.setOnClickListener(this);
        pinButtonBackspace.setOnClickListener(this);
        // A long press drops the whole PIN at once: the old buffer is wiped, replaced with an
        // empty one, and the bullets are cleared to match.
        pinButtonBackspace.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                pinBuffer.clear();
                pinBuffer = new SecureString();
                pinEditText.setText("");
                return false;
            }
        });

        // Style values are resource ids, resolved here with getColor and getColorStateList. All
        // pad keys share one text color and tint; accept and back share another. Any exception is
        // logged and the styling steps after it are skipped.
        if (dialogStyle != null){
            try{
                Drawable shape = getDrawable(R.drawable.round_background);
                shape.setTint(getColor(dialogStyle.getDialogBackgroundColor()));
                layout.setBackground(shape);
                dividerPrimary.getBackground().setTint(getColor(dialogStyle.getDividerPrimaryColor()));
                dividerSecondaryOne.getBackground().setTint(getColor(dialogStyle.getDividerSecondaryColor()));
                dividerSecondaryTwo.getBackground().setTint(getColor(dialogStyle.getDividerSecondaryColor()));
                dividerSecondaryThree.getBackground().setTint(getColor(dialogStyle.getDividerSecondaryColor()));
                mainTitle.setTextColor(getColor(dialogStyle.getHeaderTextColor()));
                pinEditText.setTextColor(getColor(dialogStyle.getPinTextColor()));
                pinEditText.setBackgroundResource(dialogStyle.getPinBackground());
                pinButton1.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton1.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton2.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton2.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton3.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton3.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton4.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton4.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton5.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton5.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton6.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton6.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton7.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton7.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton8.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton8.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton9.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton9.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinAsterisk.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinAsterisk.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButton0.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButton0.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                pinButtonBackspace.setTextColor(getColor(dialogStyle.getButtonsPadTextColor()));
                pinButtonBackspace.setBackgroundTintList(getResources().getColorStateList(dialogStyle.getButtonsPadBackgroundColor()));
                acceptLabel.setTextColor(getColor(dialogStyle.getButtonsTextColor()));
                acceptLabel.setBackgroundResource(dialogStyle.getButtonsBackground());
                backLabel.setTextColor(getColor(dialogStyle.getButtonsTextColor()));
                backLabel.setBackgroundResource(dialogStyle.getButtonsBackground());
            } catch (Exception e){
                CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
            }
        } else{
            // Without a style only the rounded background is set; everything else keeps its layout
            // defaults.
            layout.setBackground(getDrawable(R.drawable.round_background));
        }

        // Starts the field empty so the bullet count matches the empty buffer.
        pinEditText.setText("");
        if (!compType.equals(CompilationType.DEBUG)){
            // Outside DEBUG builds the task first fires 60000 ms after creation. It cancels itself
            // on that first run, so the fixed-rate repeat never happens, then sends "cancelled"
            // with code 56 and finishes. It runs on the Timer's own background thread, not the UI
            // thread.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    cancel();
                    self.sendResult("cancelled", "cancelled", 56);
                    self.finish();
                }
            }, 60000, 60000);
        }
    }

    /**
     * Called when the Activity stops.
     * Cancels the timeout timer.
     */
    @Override
    protected void onStop() {
        // Stopping the timer here means a screen that is no longer visible cannot time out later;
        // onPause has already run and sent its cancel by this point.
        if (timer != null){
            timer.cancel();
        }
        super.onStop();
    }

    /**
     * Called when the Activity pauses. Sends a cancel result
     * if no result has been sent yet, then finishes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the entry: a cancel with code 56 goes out unless an accept, back, timeout
        // or check result was already sent, and the Activity always finishes.
        if (!pinSubmitted){
            sendResult("cancelled", "cancelled", 56);
        }
        finish();
    }

    /**
     * Called when the Activity is destroyed. Cancels the
     * internal timer responsible of the transaction time out
     * and clears the pinBuffer.
     */
    @Override
    protected void onDestroy(){
        if (timer != null){
            timer.cancel();
        }
        // Wiping here covers every exit path, including the check failures and timeout, which
        // finish without clearing the buffer themselves.
        pinBuffer.clear();
        super.onDestroy();
    }

    /**
     * OnClick override method. Handles the numeric pad used
     * to enter the PIN value and the accept and back labels.
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {
        // Keys are told apart by view id, so each id handled here must match a view wired in
        // onCreate.
        int id = view.getId();

        if(id == R.id.step_pin_dialog_button0) {
            appendDigit('0');
        }else if(id == R.id.step_pin_dialog_button1) {
            appendDigit('1');
        } else if(id == R.id.step_pin_dialog_button2) {
            appendDigit('2');
        } else if(id == R.id.step_pin_dialog_button3) {
            appendDigit('3');
        } else if(id == R.id.step_pin_dialog_button4) {
            appendDigit('4');
        } else if(id == R.id.step_pin_dialog_button5) {
            appendDigit('5');
        } else if(id == R.id.step_pin_dialog_button6) {
            appendDigit('6');
        } else if(id == R.id.step_pin_dialog_button7) {
            appendDigit('7');
        } else if(id == R.id.step_pin_dialog_button8) {
            appendDigit('8');
        } else if(id == R.id.step_pin_dialog_button9) {
            appendDigit('9');
        } else if(id == R.id.step_pin_dialog_button_backspace) {
            deleteLastDigit();
        } else if(id == R.id.step_pin_dialog_asterisk) {
            // the asterisk key has no action
        } else if(id == R.id.step_pin_dialog_acceptlabel) {
            // Only 4, 6 or 8 digits are accepted. For example, with 5 digits the device vibrates,
            // an "Invalid PIN" toast shows, and the buffer is kept so the user can keep typing.
            if (pinBuffer.length() == 4 || pinBuffer.length() == 6 || pinBuffer.length() == 8){
                // Stopping the timer first keeps the timeout from sending a cancel after the PIN
                // result, since the timer task does not check pinSubmitted.
                if (timer != null){
                    timer.cancel();
                }
                // The PIN characters are padded through getPaddedCharArrayForPin with length 16
                // and pad byte 255, encrypted with the pek bytes and the fixed hex constant, and
                // sent as hex under key "epin" with code 55.
                sendResult("epin", CustomUtils.bytesToHexStr(CryptoUtility.AESEncrypt(
                        CustomUtils.hexStringToByteArray(pek),
                        CustomUtils.hexStringToByteArray("00000000000000000000000000000000"),
                        CustomUtils.getPaddedCharArrayForPin(pinBuffer.getCharArray(), 16, (byte)255),
                        0
                        )
                ), 55);
                // The plain digits are wiped right after encryption; pinSubmitted is already true
                // from sendResult, so onPause sends nothing more.
                pinBuffer.clear();
                pinSubmitted = true;
                finish();
            } else{
                vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                // A 50 ms vibration signals the rejected length alongside the toast.
                vibrator.vibrate(50);
                Toast.makeText(getApplicationContext(), "Invalid PIN", Toast.LENGTH_LONG).show();
            }
        } else if(id == R.id.step_pin_dialog_backlabel) {
            // Back cancels the timeout, sends "cancelled" with code 56 and finishes; onPause then
            // sees pinSubmitted and stays silent.
            if (timer != null){
                timer.cancel();
            }
            sendResult("cancelled", "cancelled", 56);
            finish();
        }
    }

    /**
     * Method called when input pad buttons are pressed. While
     * fewer than 8 digits were entered, it adds the digit to the
     * pinBuffer and a bullet to the editText.
     * @param c the digit entered
     */
    private void appendDigit(char c) {
        try{
            // Digits past the eighth are ignored, so the buffer never grows beyond the longest
            // accepted PIN. The field only gets a bullet, so it shows the digit count and never
            // the digits.
            if (pinBuffer.length() < 8){
                pinBuffer.append(c);
                pinEditText.append("\u2022");
            }
        }catch(Exception e){
            // Failures are logged and the key press is dropped.
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }

    /**
     * Method called when there is a backspace event
     * on the input pad, it deletes the last digit entered
     * on the PIN entry.
     */
    private void deleteLastDigit() {
        try{
            // Buffer and display are trimmed separately; the length check keeps substring from
            // failing on an empty field, which stays empty.
            pinBuffer.deleteLast();
            String currentContent = pinEditText.getText().toString();
            if (currentContent.length() > 0) {
                currentContent = currentContent.substring(0, currentContent.length() - 1);
            }
            pinEditText.setText(currentContent);

        } catch (Exception e) {
            // Failures are logged; when that happens the buffer and the bullets may no longer
            // match.
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }

    /**
     * Method used to build and send a message through the
     * reply Messenger. The bundle holds the data under the
     * given key.
     * @param resultDescriptor Key of the stringified result.
     * @param data Stringified result of the PIN process.
     * @param receiverCallback Code set as the message's what.
     */
    private void sendResult(String resultDescriptor, String data, int receiverCallback) {
        // The flag is set before sending, so even a send that throws counts as submitted and
        // onPause will not try again.
        pinSubmitted = true;
        try {
            Bundle bundle = new Bundle();
            bundle.putString(resultDescriptor, data);
            // The code becomes the message's what field with no target handler; the bundle goes in
            // obj, not in the message's data bundle.
            Message message = Message.obtain(null, receiverCallback);
            message.obj = bundle;
            // Only RemoteException is caught and logged here; the caller's receiver reads the
            // result key from the bundle.
            replyMessenger.send(message);
        } catch (RemoteException e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }
    }

}
