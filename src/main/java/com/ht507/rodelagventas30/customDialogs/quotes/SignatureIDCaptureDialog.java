/*
 * Runs a full-screen, non-cancelable confirmation dialog that shows a payment summary, scans an ID
 * card through CameraX, photographs it, and collects a drawn signature. The constructor inflates
 * the layout once, and showDialog wires the buttons and starts the camera. bindPreview attaches
 * preview, analysis and capture use cases, with PersonalIDAnalyzer calling back into this class.
 * On a detection, the analysis and preview use cases are unbound and tomarFoto saves the ID photo,
 * which sets personalIDUri and shows Retake. The Add button stays disabled until a detection, and
 * handleSignatureSave passes both file Uris to the listener only when both exist.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.customViews.SignatureView;
import com.ht507.rodelagventas30.helpers.PersonalIDAnalyzer;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class SignatureIDCaptureDialog implements PersonalIDAnalyzer.CallbackDeReconocimientoDeTexto {

    private Dialog dialog;
    private Context context;
    /**
     * How long, in milliseconds, the wrong-ID notice stays visible after a failed detection before
     * it is hidden again.
     */
    private static final int DELAY_MILLISECONDS = 3000;
    private View dialogView;
    /**
     * Static, so every instance of this dialog in the process shares one value. It is set on
     * detection and cleared by Retake and by showDialog.
     */
    private static Boolean cedulaDetectada = false;
    private PreviewView vistaCamara;
    /**
     * These three use cases are rebuilt on each bindPreview call, so after a Retake they point to
     * the newly bound instances. capturaDeImagen stays null until the first bind.
     */
    private ImageAnalysis analizarImagen;
    private ImageCapture capturaDeImagen = null;
    private Preview vistaPrevia;
    /**
     * Set only when an ID photo is saved successfully, and reset to null before each capture and
     * on Retake; a null value blocks sending.
     */
    private Uri personalIDUri;
    /**
     * Set only when the signature file is written; saveSignatureToFile clears it first, so a
     * failed write leaves it null.
     */
    private Uri signatureUri;
    private ProgressBar progressBarInv;
    private TextView tvCedIncorrecta;
    private TextView tvCedTitle;
    private TextView tvQuest;
    private TextView tvNombreCliente;
    private TextView tvNroCuenta;
    private TextView tvMetodoPago;
    private TextView tvTotalPay;
    private SignatureView signatureView;
    private Button btClearSig;
    private Button btCancel;
    private Button btAdd;
    private Button btRetake;
    private OnQuoteSelectedListener listener;

    //data
    private String accountNumber;
    private String fullName;
    private String tipoTarjeta;
    private String brand;
    private String sTotal;

    /**
     * Builds the Dialog and inflates its view at once, so showDialog only has to attach and
     * configure it. sTotal must later parse as a double, or showDialog throws
     * NumberFormatException.
     */
    public SignatureIDCaptureDialog(Context context, String accountNumber, String fullName, String tipoTarjeta, String sTotal, String brand) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.accountNumber = accountNumber;
        this.fullName = fullName;
        this.tipoTarjeta = tipoTarjeta;
        this.sTotal = sTotal;
        this.brand = brand;

        preloadDialogView(); // Load view and initialize components
    }

    private void preloadDialogView() {
        // Inflate the layout only once during the preload stage
        dialogView = View.inflate(context, R.layout.dialog_signature_id_capture, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        tvQuest = dialogView.findViewById(R.id.tvQuest);
        tvNombreCliente = dialogView.findViewById(R.id.tvNombreCliente);
        tvNroCuenta = dialogView.findViewById(R.id.tvNroCuenta);
        tvMetodoPago = dialogView.findViewById(R.id.tvMetodoPago);
        tvTotalPay = dialogView.findViewById(R.id.tvTotalPay);
        progressBarInv = dialogView.findViewById(R.id.progressBarInv);
        vistaCamara = dialogView.findViewById(R.id.camara);
        tvCedTitle = dialogView.findViewById(R.id.tvCedTitle);
        tvCedIncorrecta = dialogView.findViewById(R.id.tvCedIncorrecta);
        signatureView = dialogView.findViewById(R.id.signature_view);
        btClearSig = dialogView.findViewById(R.id.btClearSig);
        btCancel = dialogView.findViewById(R.id.btCancel);
        btAdd = dialogView.findViewById(R.id.btAdd);
        btRetake = dialogView.findViewById(R.id.btRetake);
        // Add stays disabled until seEjecutaAlDetectarCedula enables it, and Retake stays hidden
        // until a capture finishes or the camera is released.
        btAdd.setEnabled(false);
        btRetake.setVisibility(View.GONE);
    }

    /**
     * Must be called on the main thread, because it touches views and ends by starting the camera.
     * Repeated calls reset the detection flag and re-register the same listeners on the same view.
     */
    public void showDialog() {
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        progressBarInv.setVisibility(View.INVISIBLE);
        tvCedIncorrecta.setVisibility(View.INVISIBLE);
        // Clears the shared static flag so a detection from an earlier dialog does not suppress
        // the wrong-ID notice in this one.
        cedulaDetectada = false;
        String tittle = "Esta opción enviara la cotización aprobada y a facturar, ¿Esta seguro?";
        tvQuest.setText(tittle);

        Log.e("tipoTarjeta",tipoTarjeta);

        // Retake clears the ID state and disables Add before rebinding. bindPreview calls
        // unbindAll first, so the old capture use case is replaced rather than doubled.
        btRetake.setOnClickListener(v -> {
            cedulaDetectada = false;
            personalIDUri = null;
            btAdd.setEnabled(false);
            comenzarConLaCamara(accountNumber);
            btRetake.setVisibility(View.GONE);
        });

        tvNombreCliente.setText(fullName);
        tvNroCuenta.setText(accountNumber);
        tvMetodoPago.setText(tipoTarjeta);

        // For example, a sTotal of "1234.5" is parsed to 1234.5 and displayed as "B/. 1,234.50".
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        String sTotalPay = "B/. " + formatter.format(Double.parseDouble(sTotal));

        tvTotalPay.setText(sTotalPay);

        btAdd.setOnClickListener(v -> handleSignatureSave());
        btClearSig.setOnClickListener(v -> signatureView.clearSignature());
        // get() blocks until the camera provider is ready, then every use case is released before
        // the dialog closes, so the camera is not left bound to the host lifecycle.
        btCancel.setOnClickListener(v -> {
            try {
                ProcessCameraProvider.getInstance(context).get().unbindAll();
            } catch (ExecutionException | InterruptedException e) {
                Log.e("Cámara", "Error al desvincular la cámara", e);
            }
            dialog.dismiss();
        });

        dialog.show();

        comenzarConLaCamara(accountNumber);
    }

    // Saves the signature and sends it together with the ID photo to the listener
    private void handleSignatureSave() {
        Bitmap firmaBitmap = signatureView.getSignatureBitmap();

        if (firmaBitmap != null && !isSignatureEmpty(firmaBitmap)) {
            String filePath = saveSignatureToFile(firmaBitmap);
            if (filePath != null) {
                Log.e("RODELAG", "Signature saved at: " + filePath);
                Toast.makeText(context, "Registrando Firma...", Toast.LENGTH_SHORT).show();

                if (personalIDUri == null) {
                    Toast.makeText(context, "Cédula no detectada", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (signatureUri == null) {
                    Toast.makeText(context, "Firma vacía", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    btAdd.setEnabled(false);
                    listener.onPaymentSent(personalIDUri, signatureUri);
                }

                progressBarInv.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(context, "Error saving signature", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "FIRMA VACIA", Toast.LENGTH_SHORT).show();
        }
    }

    // A signature counts as empty when too few pixels are drawn
    private boolean isSignatureEmpty(Bitmap signatureBitmap) {
        int nonTransparentPixelCount = countNonTransparentPixels(signatureBitmap);
        int thresholdPixelCount = 100;

        return nonTransparentPixelCount < thresholdPixelCount;
    }

    /**
     * Scans every pixel with getPixel, so the cost grows with width times height. The count
     * includes any pixel whose value differs from opaque white, including fully transparent ones.
     */
    private static int countNonTransparentPixels(Bitmap bitmap) {
        int count = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Iterate over every pixel and count non-white pixels
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Uses a fixed file name in the app-specific external directory, so each save overwrites the
     * previous signature. A null is returned on IOException, which handleSignatureSave reports as
     * a save error.
     */
    private String saveSignatureToFile(Bitmap signatureBitmap) {
        signatureUri = null;
        File outputDir = context.getExternalFilesDir(null);
        File outputFile = new File(outputDir, "signature.jpg");
        String filePath = outputFile.getAbsolutePath();
        Log.e("RODELAG", "Signature saved at: " + filePath);

        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            signatureUri = Uri.fromFile(outputFile); // Save the Uri
            return outputFile.getAbsolutePath();     // Return the path
        } catch (IOException e) {
            e.printStackTrace();
            return null; // Return null if an error occurs
        }
    }

    /**
     * The listener runs on the main executor because CameraX requires bindToLifecycle to be called
     * on the main thread. Binding errors are only logged, which leaves the preview blank.
     */
    private void comenzarConLaCamara(String accountNumber) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider proveedorCamara = cameraProviderFuture.get();
                bindPreview(proveedorCamara, accountNumber);
            } catch (ExecutionException | InterruptedException e) {
                Log.e("Cámara", "Error al vincular la cámara", e);
            }
        }, ContextCompat.getMainExecutor(context));
    }

    /**
     * Diagnostic helper only: it logs the lens facing and sensor orientation of every camera id
     * that the system CameraManager reports. Access errors are logged and do not propagate.
     */
    private void checkAvailableCameras(ProcessCameraProvider cameraProvider) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

                if (lensFacing == null) {
                    Log.e("CameraSelector", "Camera ID: " + cameraId + " does not have a lens facing value. This could be a special or external camera.");
                } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    Log.e("CameraSelector", "Camera ID: " + cameraId + " is the front-facing camera.");
                } else if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    Log.e("CameraSelector", "Camera ID: " + cameraId + " is the back-facing camera.");
                } else {
                    Log.e("CameraSelector", "Camera ID: " + cameraId + " has an unusual lens facing value. It might be an external or non-standard camera.");
                }

                Log.e("CameraSelector", "Camera ID: " + cameraId + " Sensor Orientation: " + orientation + " degrees.");

            }
        } catch (CameraAccessException e) {
            Log.e("CameraSelector", "Camera access exception: " + e.getMessage());
        }
    }

    /**
     * The context must implement LifecycleOwner, for example an activity; otherwise the cast
     * throws ClassCastException. KEEP_ONLY_LATEST drops frames while the analyzer is busy. The
     * analyzer runs on the main thread, so its callbacks arrive there too.
     */
    private void bindPreview(ProcessCameraProvider cameraProvider, String accountNumber) {
        // Set up the image analysis use case
        analizarImagen = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // Prepare image capture for later use
        capturaDeImagen = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        // Set up a custom analyzer for PersonalID scanning
        PersonalIDAnalyzer analizador = new PersonalIDAnalyzer(accountNumber, this);
        analizarImagen.setAnalyzer(ContextCompat.getMainExecutor(context), analizador);

        // Set up the preview use case
        vistaPrevia = new Preview.Builder().build();
        vistaPrevia.setSurfaceProvider(vistaCamara.getSurfaceProvider());

        // Bind everything to the lifecycle owner
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;

        // Unbind all useCases before binding to avoid any conflicts
        cameraProvider.unbindAll();

        Log.e("brand",brand);
        // The device brand decides the camera. "SUNMI" uses the camera whose Camera2 id is "1",
        // and any other brand uses the default back camera. A null brand throws here.
        if (brand.equals("SUNMI")) {
            Log.e("Camera","Front camera");
            // Select the front camera (cameraId = "1") for SUNMI
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .addCameraFilter(new CameraIdFilter("1"))  // Cámara frontal "1"
                    .build();

            // Bind to lifecycle with the front camera
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, vistaPrevia, analizarImagen, capturaDeImagen);
        }else{
            // Default back camera for other devices
            Log.e("Camera","Back camera");
            cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, vistaPrevia, analizarImagen, capturaDeImagen);
        }
    }

    @Override
    public void seEjecutaAlDetectarCedula(String texto) {
        Log.e("Cedula", "Detectada: " + texto);
        try {
            ProcessCameraProvider proveedorCamara = ProcessCameraProvider.getInstance(context).get();
            if (proveedorCamara.isBound(capturaDeImagen)) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    cedulaDetectada = true;
                    tvCedIncorrecta.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, "cédula detectada: " + texto, Toast.LENGTH_LONG).show();
                    Log.e("Enable","true");
                    btAdd.setEnabled(true);
                    tomarFoto();
                });
            }
            Log.e("Desvincular", "Analizar Imagen");
            proveedorCamara.unbind(analizarImagen);
            Log.e("Desvincular", "Vista previa");
            proveedorCamara.unbind(vistaPrevia);
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void seEjecutaAlNoDetectarCedula() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.e("Cedula", "Incorrecta o No Valida");
            if (!cedulaDetectada) {
                tvCedIncorrecta.setVisibility(View.VISIBLE);
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvCedIncorrecta.setVisibility(View.INVISIBLE);
                }
            }, DELAY_MILLISECONDS);
        });
    }

    /**
     * Releases the camera and reveals Retake without capturing anything, so personalIDUri is left
     * unchanged.
     */
    private void takeIDPhoto() {
        try {
            ProcessCameraProvider proveedorCamara = ProcessCameraProvider.getInstance(context).get();
            proveedorCamara.unbindAll();
            btRetake.setVisibility(View.VISIBLE);
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same capture flow as tomarFoto, except that the saved file is kept as the camera wrote it,
     * with no flip.
     */
    private void tomarFotoNoRotate() {
        personalIDUri = null;
        File fotoOutputFile = new File(context.getExternalFilesDir(null), "personalID.jpg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(fotoOutputFile).build();
        capturaDeImagen.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(context),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        personalIDUri = Uri.fromFile(fotoOutputFile);
                        Log.e("RODELAG", "Imagen guardada en: " + personalIDUri.getPath());
                        btRetake.setVisibility(View.VISIBLE);
                        try {
                            ProcessCameraProvider proveedorCamara = ProcessCameraProvider.getInstance(context).get();
                            proveedorCamara.unbindAll();
                        } catch (ExecutionException | InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        Log.e("RODELAG", "Error al tomar la foto", exception);
                    }
                });
    }

    // Captures the ID photo and saves it rotated by 180 degrees
    private void tomarFoto() {
        personalIDUri = null;
        File fotoOutputFile = new File(context.getExternalFilesDir(null), "personalID.jpg");
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(fotoOutputFile).build();

        capturaDeImagen.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(context),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        personalIDUri = Uri.fromFile(fotoOutputFile);
                        Log.e("RODELAG", "Imagen guardada en: " + personalIDUri.getPath());

                        // Decode the saved image to a Bitmap
                        Bitmap originalBitmap = BitmapFactory.decodeFile(fotoOutputFile.getAbsolutePath());

                        // Create a flip transformation for both horizontal and vertical flipping
                        Matrix matrix = new Matrix();
                        // Scaling by -1 on both axes is the same as a 180-degree rotation. For a
                        // 4x3 image, pixel (0,0) ends up at (3,2).
                        matrix.postScale(-1, -1); // Flips horizontally and vertically

                        // The filter flag enables bilinear filtering during the transform. The
                        // file is then rewritten in place with JPEG quality 100.
                        Bitmap flippedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                        // Save the flipped bitmap back to the file
                        try (FileOutputStream out = new FileOutputStream(fotoOutputFile)) {
                            flippedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            Log.e("RODELAG", "Flipped image (horizontal and vertical) successfully saved.");
                        } catch (IOException e) {
                            Log.e("RODELAG", "Error saving flipped image", e);
                        }

                        btRetake.setVisibility(View.VISIBLE);

                        try {
                            ProcessCameraProvider proveedorCamara = ProcessCameraProvider.getInstance(context).get();
                            // Releasing every use case after the save stops the camera until
                            // Retake binds it again.
                            proveedorCamara.unbindAll();
                        } catch (ExecutionException | InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        Log.e("RODELAG", "Error al tomar la foto", exception);
                    }
                });
    }

    /**
     * Closes the dialog but leaves the camera use cases as they are; the cancel button is the path
     * that unbinds before dismissing.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Must be set before Add is pressed. Without it, handleSignatureSave still saves the signature
     * and shows the progress bar, but sends nothing.
     */
    public void setOnPaymentSentListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Narrows CameraX's camera list to the camera with the given Camera2 id. If no camera matches,
     * the filter returns an empty list and the selector has no camera to bind.
     */
    public class CameraIdFilter implements CameraFilter {
        private final String targetCameraId;

        public CameraIdFilter(String cameraId) {
            this.targetCameraId = cameraId;
        }

        @Override
        public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
            List<CameraInfo> filteredList = new ArrayList<>();
            for (CameraInfo cameraInfo : cameraInfos) {
                Camera2CameraInfo camera2CameraInfo = Camera2CameraInfo.from(cameraInfo);
                if (camera2CameraInfo.getCameraId().equals(targetCameraId)) {
                    filteredList.add(cameraInfo);
                }
            }
            return filteredList;
        }
    }

    /**
     * Callback pair for an asynchronous request: onSuccess receives the response as a string, and
     * onFailure receives the exception raised.
     */
    public interface ApiCallback {
        void onSuccess(String response);
        void onFailure(Exception e);
    }
}
