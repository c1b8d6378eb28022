/*
 * Runs one screen in several steps, chosen by the intent extras "from" and "source". With "from"
 * set to "address", it hides the form, turns on JavaScript in the WebView with a
 * CheckoutWebViewClient, and builds a row per shipping rate; tapping a row sets that shipping
 * line, and loadUrl and showOrderComplete continue from there. With "addressEdit", or for a guest,
 * it opens the new-address form and fills it from the "address" extra. saveAddress then either
 * updates that address, creates a customer address, or sets the guest's checkout shipping address.
 * With no "from" and a signed-in customer, onResume loads the address list, in which the row whose
 * id matches selectedAddressId is marked.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.view.BelritoTextView;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.shopify.api.AddressCreateCallback;
import app.shopify.api.AddressQuery;
import app.shopify.api.AddressUpdateCallback;
import app.shopify.api.CustomerAddressCreateMutation;
import app.shopify.api.CustomerAddressHandler;
import app.shopify.api.CustomerAddressUpdateMutation;
import app.shopify.api.CustomerAddressesHandler;
import app.shopify.api.ResultCallback2;
import app.store.data.helper.CheckoutHelper;
import app.ui.handlers.AddressDeleteDialogRunnable;
import app.ui.handlers.AddressDisableRunnable;
import app.ui.handlers.AddressEditClickListener;
import app.ui.handlers.AddressErrorTask;
import app.ui.handlers.AddressListInitRunnable;
import app.ui.handlers.AddressRequiredErrorTask;
import app.ui.handlers.AddressResultCallback;
import app.ui.handlers.AddressSaveCallback;
import app.ui.handlers.AddressSaveResultCallback;
import app.ui.handlers.AddressSelectClickListener;
import app.ui.handlers.NewAddressClickListener;
import app.ui.handlers.CheckoutWebViewClient;
import storefront.Address;
import storefront.MailingAddressInput;
import storefront.MutationQuery;
import storefront.ProductInfo;
import storefront.QueryRootQuery;

/**
 * The checkout's address and shipping screen ("chooseAdress"). From the basket it is the address
 * step: a signed-in customer's addresses on the shop (choose, add, edit, delete) or a guest's address
 * form; the address becomes the checkout's shipping address, then the checkout step opens (request
 * 600). As the checkout step (from "address") it lists the checkout's shipping rates, sets the one
 * chosen and runs the shop's web checkout in its WebView; the thank-you page opens the order-complete
 * screen. From "addressEdit" it is the form of the customer's address "address"; from the account
 * ("source" MY_ACCOUNT) it manages the addresses only.
 */
public class CommonChooseAdressActivity extends BelritoBaseActivity {
    /**
     * These views are public, presumably so that the handler classes built in this screen can
     * show, hide and enable them.
     */
    public View addressContainer, actionButton, continueButton, saveButton, progressLayout, progressView, formLayout, newAddressLayout;
    public RecyclerView addressRecycler;
    public EditText firstNameField, lastNameField, address1Field, cityField, zipField, countryField, phoneField;
    public TextView cityError;
    public LinearLayout ratesLayout;
    public WebView webView;
    /** "MY_ACCOUNT" when opened from the account screen. */
    public String source;
    /**
     * continueWithAddress needs selectedAddress, and the adapter marks the row whose id equals
     * selectedAddressId. addressSaved sets both fields together.
     */
    public Address selectedAddress;
    public ID selectedAddressId;
    /**
     * Null for the plain address step. It decides which branch onCreate takes and whether onResume
     * loads the list.
     */
    private String from;
    /**
     * Non-null only when the intent carries an "address". saveAddress then sends an update, and
     * addressSaved closes the screen.
     */
    private Address editedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        formLayout = findViewById(R.id.formLayout);
        addressContainer = findViewById(R.id.addressContainer);
        addressRecycler = findViewById(R.id.addressRecycler);
        actionButton = findViewById(R.id.newAddressButton);
        continueButton = findViewById(R.id.continueButton);
        newAddressLayout = findViewById(R.id.newAddressLayout);
        firstNameField = findViewById(R.id.firstNameField);
        lastNameField = findViewById(R.id.lastNameField);
        address1Field = findViewById(R.id.address1Field);
        cityField = findViewById(R.id.cityField);
        cityError = findViewById(R.id.cityError);
        zipField = findViewById(R.id.zipField);
        countryField = findViewById(R.id.countryField);
        phoneField = findViewById(R.id.phoneField);
        saveButton = findViewById(R.id.saveButton);
        ratesLayout = findViewById(R.id.ratesLayout);
        webView = findViewById(R.id.webView);
        progressView = findViewById(R.id.progressView);
        progressLayout = findViewById(R.id.progressLayout);
        source = getIntent().getStringExtra("source");
        from = getIntent().getStringExtra("from");
        actionButton.setOnClickListener(new NewAddressClickListener(this));
        continueButton.setOnClickListener(v -> continueWithAddress());
        // When opened from the account screen, only address management is offered, so there is no
        // continue step.
        continueButton.setVisibility("MY_ACCOUNT".equals(source) ? View.GONE : View.VISIBLE);
        saveButton.setOnClickListener(v -> saveAddress());
        if ("address".equals(from)) {
            formLayout.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new CheckoutWebViewClient(this));
            loadShippingRates();
        } else if ("addressEdit".equals(from) || !isLoggedIn()) {
            // Runs the new-address listener as if the button were tapped, before any field is
            // filled.
            actionButton.performClick();
            editedAddress = (Address) getIntent().getSerializableExtra("address");
            if (editedAddress != null) {
                // values follows the same order as fields() (first name, last name, address1,
                // city, zip, country, phone), so index i pairs each value with its field.
                EditText[] fields = fields();
                String[] values = {editedAddress.getFirstName(), editedAddress.getLastName(), editedAddress.getAddress1(), editedAddress.getCity(),
                        editedAddress.getZip(), editedAddress.getCountry(), editedAddress.getPhone()};
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setText(values[i]);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the screen comes back to the front, so the list is refreshed. It is
        // skipped while the new-address form is visible.
        if (from == null && isLoggedIn() && newAddressLayout.getVisibility() != View.VISIBLE) {
            loadAddresses();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the checkout step ends with RESULT_OK, as showOrderComplete sets it, this address
        // step closes too.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private static boolean isLoggedIn() {
        // A customer counts as signed in only when the application flag is set and a customer
        // token exists.
        return BelritoApplication.instance.userLoggedIn && AccountManager.customerToken() != null;
    }

    /** Lists the customer's addresses, the chosen one marked. */
    public void loadAddresses() {
        progressView.setVisibility(View.VISIBLE);
        QueryRootQuery query = AccountManager.buildQuery(root -> root.selectCustomer(AccountManager.customerToken(), AddressQuery.INSTANCE));
        BelritoApplication.instance.getGraphClient().queryGraph(query).enqueue(new CustomerAddressesHandler(query, (success, data) -> runOnUiThread(() -> {
            // The init runnable runs before the addresses are appended. The cast below needs the
            // recycler's adapter to be an AddressAdapter by then.
            new AddressListInitRunnable(this).run();
            actionButton.setEnabled(true);
            progressLayout.setVisibility(View.GONE);
            if (success) {
                ((AddressAdapter) addressRecycler.getAdapter()).addresses.addAll((List<Address>) data[0]);
            } else {
                new AddressErrorTask(this, data).run();
            }
        })));
    }

    private void continueWithAddress() {
        if (selectedAddress == null) {
            new AddressRequiredErrorTask(this).run();
            return;
        }
        new AddressDisableRunnable(this).run();
        // Hands the chosen address to the save callback as if a save had just succeeded, passing
        // its id as a string.
        new AddressSaveCallback(this, selectedAddressId.toString()).onResult(true, new Object[]{selectedAddress});
    }

    private void saveAddress() {
        // Only the city has its own error line; it is shown whenever the city is blank.
        cityError.setVisibility(text(cityField) == null ? View.VISIBLE : View.GONE);
        for (EditText field : fields()) {
            // Phone is the only optional field. The first other blank field shows the required
            // error and stops the save; for example, a zip of "  " trims to empty.
            if (field != phoneField && text(field) == null) {
                new AddressRequiredErrorTask(this).run();
                return;
            }
        }
        saveButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        MailingAddressInput input = new MailingAddressInput().setFirstName(text(firstNameField)).setLastName(text(lastNameField))
                .setAddress1(text(address1Field)).setCity(text(cityField)).setZip(text(zipField)).setCountry(text(countryField))
                .setPhone(text(phoneField));
        String token = AccountManager.customerToken();
        // The result runs on the UI thread: success passes data[0] to addressSaved, and failure
        // runs the error task with the returned data.
        ResultCallback2 saved = (success, data) -> runOnUiThread(success ? () -> addressSaved((Address) data[0]) : new AddressErrorTask(this, data));
        MutationQuery mutation;
        // An edited address is updated even when the customer is no longer signed in; otherwise a
        // signed-in customer gets a new address.
        if (editedAddress != null) {
            mutation = AccountManager.buildMutation(new CustomerAddressUpdateMutation(token, editedAddress, input));
            BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new CustomerAddressHandler(mutation, "customerAddressUpdate", saved));
        } else if (isLoggedIn()) {
            mutation = AccountManager.buildMutation(new CustomerAddressCreateMutation(token, input));
            BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new AddressCreateCallback(mutation, saved));
        } else {
            // A guest's form goes straight onto the checkout as its shipping address, and the
            // result goes to AddressSaveResultCallback instead of addressSaved.
            mutation = CheckoutHelper.buildShippingAddressUpdate(input);
            BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new AddressUpdateCallback(mutation, new AddressSaveResultCallback(this, null)));
        }
    }

    /** A customer's address was saved: an edit closes, a new one is listed and chosen. */
    private void addressSaved(Address address) {
        // An edited address finishes the screen at once, leaving the form as it was.
        if (editedAddress != null) {
            finish();
            return;
        }
        saveButton.setEnabled(true);
        progressLayout.setVisibility(View.GONE);
        for (EditText field : fields()) {
            // Clears every field so the form starts empty the next time it opens.
            field.setText(null);
        }
        selectedAddress = address;
        selectedAddressId = address.getId();
        BelritoApplication.instance.selectedAddress = address;
        newAddressLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
        // Reloads the list so the new address appears, marked as chosen.
        loadAddresses();
    }

    private EditText[] fields() {
        // The order here is relied on by onCreate's value array and by the checks in saveAddress.
        return new EditText[]{firstNameField, lastNameField, address1Field, cityField, zipField, countryField, phoneField};
    }

    /**
     * Trims the text and turns an empty result into null, so blank fields fail the checks and
     * reach the input as null. For example, " Paris " becomes "Paris".
     */
    private static String text(EditText field) {
        String value = field.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    public void styleFields(TextView... fields) {
        // Parses the theme's default text colour once and applies it to every field given.
        int color = Color.parseColor(AppHelper.getDefaultTextColor());
        for (TextView field : fields) {
            field.setTextColor(color);
        }
    }

    /** The field in the theme's text colour, its error line in red and hidden. */
    public void styleErrorFields(TextView field, TextView error) {
        styleFields(field);
        error.setTextColor(Color.RED);
        error.setVisibility(View.GONE);
    }

    private void loadShippingRates() {
        progressView.setVisibility(View.VISIBLE);
        // The callback runs on the UI thread, and this screen is passed as the last argument.
        CheckoutHelper.getShippingRates((success, data) -> runOnUiThread(() -> {
            progressView.setVisibility(View.GONE);
            if (!success) {
                new AddressErrorTask(this, data).run();
                return;
            }
            for (ProductInfo rate : (List<ProductInfo>) data[0]) {
                TextView row = new BelritoTextView(this);
                // Pads each rate row by 24 pixels at the top and bottom.
                row.setPadding(0, 24, 0, 24);
                // Shows the rate's title, three spaces, then its price formatted in the rate's own
                // currency.
                row.setText(rate.getTitle() + "   " + AppHelper.formatCurrency(rate.getPriceV2().getAmount().doubleValue(), rate.getPriceV2().getCurrencyCode().toString()));
                row.setOnClickListener(v -> {
                    progressView.setVisibility(View.VISIBLE);
                    // Sends the rate's handle. The checkout's web URL is read at tap time and
                    // given to the result callback.
                    CheckoutHelper.updateShippingLine(rate.getHandle(), new AddressResultCallback(this, BelritoApplication.instance.checkout.getWebUrl()));
                });
                ratesLayout.addView(row);
            }
            ratesLayout.setVisibility(View.VISIBLE);
        }), this);
    }

    /** Shows the web checkout, loading the URL when one is given (from any thread). */
    public void loadUrl(String url) {
        // Switches to the UI thread so that callbacks on other threads can call it. It always
        // hides the rates, and a null or empty URL only reveals the WebView.
        runOnUiThread(() -> {
            ratesLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        });
    }

    /** The web checkout reached its thank-you page: the order-complete screen follows this one. */
    public void showOrderComplete() {
        // The order-complete screen is started before this one sets RESULT_OK and finishes, so the
        // address step that opened it also closes.
        startActivity(new Intent(this, AppHelper.getActivityClass("createOrder", true)));
        setResult(RESULT_OK);
        finish();
    }

    /** The customer's addresses: choose (row), edit, delete. */
    public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
        /**
         * As an inner class, the adapter refers back to the enclosing screen through this field.
         */
        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        /**
         * The adapter keeps the list it was given, and loadAddresses appends to that same list.
         */
        public final ArrayList<Address> addresses;

        public AddressAdapter(ArrayList<Address> addresses) {
            this.addresses = addresses;
        }

        @NonNull
        @Override
        public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
            Address address = addresses.get(position);
            ((TextView) holder.itemView.findViewById(R.id.addressText)).setText(TextUtils.join(", ", new String[]{
                    address.getFirstName() + " " + address.getLastName(), address.getAddress1(), address.getZip() + " " + address.getCity(), address.getCountry()}));
            // Resource 0 clears the icon on every row that is not the chosen one.
            holder.selectionIcon.setImageResource(address.getId().equals(selectedAddressId) ? R.drawable.selected : 0);
            holder.itemView.setOnClickListener(new AddressSelectClickListener(this, holder, address));
            holder.itemView.findViewById(R.id.addressEdit).setOnClickListener(new AddressEditClickListener(this, address));
            // Tapping delete runs the delete-dialog runnable for that row's address.
            holder.itemView.findViewById(R.id.addressDelete).setOnClickListener(v -> new AddressDeleteDialogRunnable(this, address).run());
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        /**
         * Caches the selection icon so that binding does not look it up again.
         */
        public class AddressViewHolder extends RecyclerView.ViewHolder {
            public final ImageView selectionIcon;

            public AddressViewHolder(View view) {
                super(view);
                selectionIcon = view.findViewById(R.id.addressSelectIcon);
            }
        }
    }
}
