package com.ht507.rodelagventas30.helpers;

import android.media.Image;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.Locale;

/**
 * Reads the text on the ID card in each camera frame with ML Kit's text recognition and tells the
 * callback whether the customer's ID number is on it. A frame with no text reports nothing. The
 * callbacks run on the main thread.
 */
public class PersonalIDAnalyzer implements ImageAnalysis.Analyzer {

    public interface CallbackDeReconocimientoDeTexto {
        void seEjecutaAlDetectarCedula(String texto);
        void seEjecutaAlNoDetectarCedula();
    }

    private final String cedula;
    private final CallbackDeReconocimientoDeTexto callback;
    // Made on the first frame, so building the analyzer needs no ML Kit yet.
    private TextRecognizer reconocedor;

    public PersonalIDAnalyzer(String cedula, CallbackDeReconocimientoDeTexto callback) {
        this.cedula = cedula;
        this.callback = callback;
    }

    @OptIn(markerClass = ExperimentalGetImage.class)
    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        Image imagen = imageProxy.getImage();
        if (imagen == null) {
            imageProxy.close();
            return;
        }
        if (reconocedor == null) {
            reconocedor = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
        InputImage entrada = InputImage.fromMediaImage(imagen, imageProxy.getImageInfo().getRotationDegrees());
        // The frame is closed only once the text is read, so the next one waits for this one.
        reconocedor.process(entrada)
                .addOnSuccessListener(this::revisarTexto)
                .addOnFailureListener(e -> Log.e("PersonalIDAnalyzer", "Error al leer el texto", e))
                .addOnCompleteListener(tarea -> imageProxy.close());
    }

    private void revisarTexto(Text texto) {
        if (texto.getTextBlocks().isEmpty()) {
            return;
        }
        String buscada = normalizar(cedula);
        for (Text.TextBlock bloque : texto.getTextBlocks()) {
            for (Text.Line linea : bloque.getLines()) {
                if (normalizar(linea.getText()).contains(buscada)) {
                    callback.seEjecutaAlDetectarCedula(linea.getText());
                    return;
                }
            }
        }
        callback.seEjecutaAlNoDetectarCedula();
    }

    /**
     * Upper case, with every run of other characters as one "-" and a "-" at each end, so
     * "8-123-4567" matches "CÉDULA 8 - 123 - 4567" but not "8-123-45678".
     */
    private static String normalizar(String texto) {
        return ("-" + texto + "-").toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]+", "-");
    }
}
