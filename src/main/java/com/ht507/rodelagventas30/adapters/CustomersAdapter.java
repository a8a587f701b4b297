/*
 * Lists customers in a RecyclerView and tells an optional OnCustomerClickListener which customer
 * row was tapped. onCreateViewHolder inflates customer_details, and the holder looks up five text
 * views once. onBindViewHolder writes company, RUC, address, first phone and email, alternates the
 * background and sets a row-wide click handler. The listener is supplied separately through
 * setOnItemClickListener and may be absent.
 */
package com.ht507.rodelagventas30.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.interfaces.OnCustomerClickListener;

import java.util.List;

public class CustomersAdapter extends RecyclerView.Adapter<CustomersAdapter.CustomersViewHolder> {

    private List<CustomerClass> customersList;

    /**
     * Stays null until setOnItemClickListener is called; taps before that do nothing.
     */
    private OnCustomerClickListener listener;

    public CustomersAdapter(List<CustomerClass> customersList) {
        this.customersList = customersList;
    }

    /**
     * Can be called after rows are bound, since the click handler reads this field when the tap
     * happens, not when the row is bound.
     */
    public void setOnItemClickListener(OnCustomerClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_details, parent, false);
        return new CustomersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomersViewHolder holder, int position) {

        // This customer is captured by the click handler below, so each rebind of a recycled
        // holder installs a handler for its new customer.
        CustomerClass customer = customersList.get(position);

        holder.textViewCustomerName.setText(customer.getEmpresa());
        holder.textViewCustomerAccount.setText(customer.getRUC());
        holder.textViewCustomerAddress.setText(customer.getDireccion());
        holder.textViewCustomerPhone.setText(customer.getTelefono_1());
        holder.textViewCustomerEmail.setText(customer.getEmail());

        //Color de fondo para filas pares e impares.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.rodelag_green_lightest);


        //Clic en el área entera de la fila
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(customer);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list held by reference, so changes made elsewhere appear only after the
        // adapter is notified.
        return customersList.size();
    }

    // ViewHolder class
    public static class CustomersViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewCustomerName;
        public TextView textViewCustomerAccount;
        public TextView textViewCustomerAddress;
        public TextView textViewCustomerPhone;
        public TextView textViewCustomerEmail;

        public CustomersViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewCustomerName = itemView.findViewById(R.id.tvCustomerName);
            textViewCustomerAccount = itemView.findViewById(R.id.tvCustomerAccount);
            textViewCustomerAddress = itemView.findViewById(R.id.tvCustomerAddress);
            textViewCustomerPhone = itemView.findViewById(R.id.tvCustomerPhone);
            textViewCustomerEmail = itemView.findViewById(R.id.tvCustomerEmail);
        }
    }
}
