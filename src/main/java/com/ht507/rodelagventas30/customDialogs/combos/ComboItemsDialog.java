/*
 * Shows a full-screen dialog that lists a combo's component items and asks how many combos to add
 * and how they are delivered. The constructor inflates the layout and binds the views at once, so
 * showDialog only attaches listeners and displays the dialog. As a quantity is typed, each
 * component's stock is checked and the add button is turned on or off. Pressing that button passes
 * the quantity and the delivery choice to the callback, then closes the dialog.
 */
package com.ht507.rodelagventas30.customDialogs.combos;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ComboItemAdapter;
import com.ht507.rodelagventas30.classes.combos.ComboItemClass;

import java.util.List;

public class ComboItemsDialog {
    private Context context;

    private Dialog dialog;
    private ListView lvComboProds;
    private Button btCancel;
    private Button btAgregar;
    private EditText etCantidad;
    private Spinner spEntrega;

    /**
     * This is the stock figure passed in by the caller. When it equals zero, the quantity box and
     * the add button start out disabled.
     */
    private Double inStock;

    private View dialogView;
    private List<ComboItemClass> comboItemList;

    private  OnComboItemSelected comboItemSelected;

    public ComboItemsDialog(Context context, List<ComboItemClass> comboItemList, Double inStock){
        this.context = context;
        dialog = new Dialog(context);
        this.comboItemList = comboItemList;
        this.inStock = inStock;

        preloadDialog();
    }

    private void preloadDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_products_combos, null);


        intiDialogContentView(dialogView);
    }

    private void intiDialogContentView(View dialogView) {
        lvComboProds = dialogView.findViewById(R.id.lvComboProds);
        btCancel = dialogView.findViewById(R.id.btCancel);
        btAgregar = dialogView.findViewById(R.id.btAgregar);
        etCantidad = dialogView.findViewById(R.id.etCantidad);
        spEntrega = dialogView.findViewById(R.id.spEntrega);

        // At zero stock the quantity box is disabled and shows a message instead of a number. No
        // quantity can be typed, and the add button stays off.
        if(inStock == 0){
            etCantidad.setEnabled(false);
            etCantidad.setText("No hay cantidad disponible");
            etCantidad.setTextColor(context.getResources().getColor(R.color.red));
            btAgregar.setEnabled(false);
        }

        ComboItemAdapter adapter = new ComboItemAdapter(context, R.layout.item_combo_detalles, comboItemList);
        lvComboProds.setAdapter(adapter);



    }

    public void showDialog(OnComboItemSelected comboItemSelected){
        dialog.setContentView(dialogView);
        // The dialog is not cancelable, so back presses and outside touches do not close it; only
        // the two buttons dismiss it.
        dialog.setCancelable(false);

        // Centrar y expandir el diálogo:
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // Expandir al ancho completo
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // Expandir al alto completo
            params.gravity = Gravity.CENTER; // Centrar
            window.setAttributes(params);
        }

        etCantidad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //CUANDO EN LA CANTIDAD HAY CAMBIOS BUSCAMOS LOS EL STOCK DE CADA COMPONENTE DEL COMBO PARA VALIDAR

                Boolean activo = true;
                //hacemos un verificado de stock
                if(charSequence.length() > 0 ){
                    // Each component is checked against the typed quantity. For example, with 3
                    // combos requested, an item needing 2 units and 5 in stock gives 3 × 2 = 6,
                    // which exceeds 5. A toast then appears and the button is disabled, with one
                    // toast for each item that falls short.
                    for( int z = 0; z<comboItemList.size();z++){
                        Integer iCant = Integer.valueOf(charSequence.toString());
                        //comparamos iCant * cantidad contra iStock , iStock = el stock total de la bodega , cantidad = cuantas unidades se necesitan para el combo
                        if (iCant * comboItemList.get(z).getCantidad() > comboItemList.get(z).getInStock()){
                            Toast.makeText(context, "Cantidad mayor al disponible", Toast.LENGTH_SHORT).show();
                            btAgregar.setEnabled(false);
                            activo = false;
                        }

                    }
                }

                // If the box is empty, no check runs and activo stays true, so the button is
                // enabled; the click handler then rejects the empty value.
                if(activo){
                    btAgregar.setEnabled(true);
                }
                else{
                    btAgregar.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // If the quantity is empty, the click only sets an error on the field and the dialog stays
        // open. Otherwise the selected spinner item's text and the parsed quantity go to the
        // callback given to showDialog, and the dialog closes.
        btAgregar.setOnClickListener(view -> {
            //si en cantidad esta vacio tenemos que mostrar un error
            if(etCantidad.getText().toString().isEmpty()){
                etCantidad.setError("Ingrese una cantidad");
                return;
            }
            //Obtenemos entrega
            String entrega = spEntrega.getSelectedItem().toString();
            //obtenemos la cantidad
            int cantidad = Integer.parseInt(etCantidad.getText().toString());
            //pasamos la cantidad y la entrega para que se agregue a la cotizacion
            comboItemSelected.onComboItemSelected(cantidad, entrega);
            //cerramos el dialog
            dialog.dismiss();
        });

        btCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * This callback receives the combo count and the delivery option text when the add button
     * accepts a quantity.
     */
    public interface  OnComboItemSelected{
        void onComboItemSelected(int cantidad, String entrega);
    }
}
