package app.ui.handlers;

import app.shopify.api.AddressUpdateCallback;
import app.shopify.api.ResultCallback2;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * After an address is fetched, copies its fields into a new input object and sends an update
 * mutation; failures show an error on the UI thread.
 */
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
            // On success data[0] must hold the fetched address; a different type or empty array
            // throws here.
            e.v.a.p4 address = (e.v.a.p4) data[0];
            AddressSaveResultCallback resultCallback = new AddressSaveResultCallback(activity, addressId);
            // copy the fetched address into a new input object
            e.v.a.w4 input = new e.v.a.w4();
            input.b(address.m());
            input.c(address.n());
            input.d(address.o());
            input.f(address.q());
            input.e(address.p());
            input.g(address.r());
            input.h(address.s());
            input.j(address.v());
            input.k(address.w());
            input.i(address.u());
            e.v.a.p5 mutation = e.q.d.a.a.h0(input);
            e.v.a.k_2 call = BelritoApplication.instance.getApiClient().b(mutation);
            // The mutation is given to the callback along with the result handler so the response
            // can be matched to this request.
            AddressUpdateCallback callback = new AddressUpdateCallback(mutation, resultCallback);
            ((e.v.a.q8.e_2) call).d(callback);
        } else {
            activity.runOnUiThread(new AddressErrorTask(activity, data));
        }
    }
}
