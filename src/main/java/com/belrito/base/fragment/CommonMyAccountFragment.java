/*
 * Builds the account screen in code from the current customer, read from the default Realm. It
 * shows a text line with first name, last name and email, and a button to the address chooser. The
 * chooser activity is looked up by the key "chooseAdress" and started with a "source" extra; if no
 * class is found, the tap does nothing.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.model.Customer;
import io.realm.Realm;

/** The logged-in customer's account (MY_ACCOUNT entries): name and email, and the addresses screen. */
public class CommonMyAccountFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout screen = new LinearLayout(requireContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in raw pixels.
        screen.setPadding(32, 32, 32, 32);
        Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
        TextView name = new TextView(requireContext());
        // Read once when the view is created, so later changes to the customer show only after the
        // view is rebuilt.
        name.setText(customer.firstName + " " + customer.lastName + "\n" + customer.getEmail());
        screen.addView(name);
        Button addresses = new Button(requireContext());
        addresses.setText(app.R.string.my_addresses);
        addresses.setOnClickListener(v -> {
            Class<?> screenClass = AppHelper.getActivityClass("chooseAdress", true);
            if (screenClass != null) {
                // Carries "source" set to "MY_ACCOUNT" as an extra.
                startActivity(new Intent(requireContext(), screenClass).putExtra("source", "MY_ACCOUNT"));
            }
        });
        screen.addView(addresses);
        return screen;
    }
}
