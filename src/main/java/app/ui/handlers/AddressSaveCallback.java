/*
 * Takes the Address delivered on success, rebuilds it as a MailingAddressInput and sends a
 * shipping-address update mutation through the application's Graph client.
 * AddressSaveResultCallback, built with the same activity and address id, receives the final
 * outcome. On failure the data array goes to AddressErrorTask on the UI thread, which re-enables
 * the save button and shows the message.
 */
package app.ui.handlers;

import app.shopify.api.AddressUpdateCallback;
import app.shopify.api.ResultCallback2;
import app.store.data.helper.CheckoutHelper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.shopify.buy3.MutationGraphCall;
import storefront.Address;
import storefront.MailingAddressInput;
import storefront.MutationQuery;

public final class AddressSaveCallback implements ResultCallback2 {
    public final CommonChooseAdressActivity activity;
    public final String addressId;

    public AddressSaveCallback(CommonChooseAdressActivity activity, String addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        if (success) {
            // On success data[0] must hold an Address; an empty array or another type throws here.
            Address address = (Address) data[0];
            AddressSaveResultCallback resultCallback = new AddressSaveResultCallback(activity, addressId);
            // copy the fetched address into a new input object
            MailingAddressInput input = new MailingAddressInput();
            input.setAddress1(address.getAddress1());
            input.setAddress2(address.getAddress2());
            input.setCity(address.getCity());
            input.setCountry(address.getCountry());
            input.setCompany(address.getCompany());
            input.setFirstName(address.getFirstName());
            input.setLastName(address.getLastName());
            input.setProvince(address.getProvince());
            input.setZip(address.getZip());
            input.setPhone(address.getPhone());
            // The same mutation object goes both to mutateGraph and to AddressUpdateCallback, so
            // the callback sees the query that was actually sent.
            MutationQuery mutation = CheckoutHelper.buildShippingAddressUpdate(input);
            MutationGraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation);
            AddressUpdateCallback callback = new AddressUpdateCallback(mutation, resultCallback);
            call.enqueue(callback);
        } else {
            activity.runOnUiThread(new AddressErrorTask(activity, data));
        }
    }
}
