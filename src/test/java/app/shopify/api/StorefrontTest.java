/*
 * Checks the app's Storefront query builders, mutation classes and result handlers against a
 * StorefrontServer started once for the class. query() and mutate() write GraphQL text into a
 * StringBuilder through the selection-block classes, and client() sends it with a GraphClient.
 * Handlers such as CustomerAddressesHandler and CustomerOrdersCallback report into a Result that
 * holds the success flag and values. Every wait is bounded by a ten-second CountDownLatch. The
 * failure test points storefront.url at a stopped server for a while and restores it in a finally
 * block.
 */
package app.shopify.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphClient;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import standin.storefront.StorefrontServer;
import storefront.Address;
import storefront.CheckoutCreateInput;
import storefront.CheckoutLineItemInput;
import storefront.CheckoutPayload;
import storefront.CustomerAccessTokenCreateInput;
import storefront.CustomerAccessTokenPayload;
import storefront.MailingAddressInput;
import storefront.Mutation;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import storefront.OrderConnection;
import storefront.OrderEdge;
import storefront.QueryRootQuery;

/**
 * The app's Storefront builders and parsers against the Storefront stand-in on loopback: log in,
 * add an address and list it, read the orders, create a checkout, and the failures the handlers
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class StorefrontTest {
    private static StorefrontServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StorefrontServer.start();
        System.setProperty("storefront.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is cleared so it does not carry over into other test classes run in the
        // same JVM.
        System.clearProperty("storefront.url");
    }

    @Test
    public void logInWithAGoodAndAWrongPassword() throws Exception {
        CustomerAccessTokenPayload good = logIn("analytical-engine");
        assertNotNull(good.getCustomerAccessToken().getAccessToken());
        assertTrue(good.getCustomerUserErrors().isEmpty());

        CustomerAccessTokenPayload wrong = logIn("not-the-password");
        assertNull(wrong.getCustomerAccessToken());
        assertEquals("Unidentified customer", wrong.getCustomerUserErrors().get(0).getMessage());
    }

    @Test
    public void anAddedAddressIsListedAndTheOrdersAreRead() throws Exception {
        String token = logIn("analytical-engine").getCustomerAccessToken().getAccessToken();
        MailingAddressInput address = new MailingAddressInput().setAddress1("12 Harbour Lane").setCity("Leeds")
                .setCountry("United Kingdom").setZip("LS1 4AP").setFirstName("Ada").setLastName("Shopper");
        // CustomerAddressCreateMutation is passed as the mutation's selection block. mutate
        // returns an AbstractResponse, hence the cast to Mutation.
        Mutation created = (Mutation) mutate(new CustomerAddressCreateMutation(token, address));
        assertTrue(created.getCustomerAddressCreate().getCustomerUserErrors().isEmpty());

        // Selects only address1 from the first 50 address edges of the customer named by the login
        // token.
        QueryRootQuery addresses = query(root -> root.selectCustomer(token, customer -> customer.selectAddresses(
                args -> args.setFirst(50), connection -> connection.selectEdges(edge -> edge.selectNode(
                        node -> node.selectAddress1())))));
        Result listed = new Result();
        client().queryGraph(addresses).enqueue(adapt(new CustomerAddressesHandler(addresses, listed)));
        List<String> lines = new ArrayList<>();
        // The handler hands the address list as its first value; the cast to List<Address> is
        // unchecked.
        for (Address each : (List<Address>) listed.await()[0]) {
            lines.add(each.getAddress1());
        }
        assertTrue(lines.contains("12 Harbour Lane"));

        // Reads the first 10 orders with their number and total amount.
        QueryRootQuery orders = query(root -> root.selectCustomer(token, customer -> customer.selectOrders(
                args -> args.setFirst(10), connection -> connection.selectEdges(edge -> edge.selectNode(
                        order -> order.selectOrderNumber().selectTotalPriceV2(money -> money.selectAmount()))))));
        Result read = new Result();
        client().queryGraph(orders).enqueue(adapt(new CustomerOrdersCallback(orders, read)));
        List<OrderEdge> edges = ((OrderConnection) read.await()[0]).getEdges();
        // The server holds exactly two orders for this customer.
        assertEquals(2, edges.size());
        assertNotNull(edges.get(0).getNode().getTotalPriceV2().getAmount());
    }

    @Test
    public void aCheckoutIsCreatedWithItsTotal() throws Exception {
        // One line item with quantity 2 of a single variant ID.
        CheckoutCreateInput input = new CheckoutCreateInput().setLineItems(Collections.singletonList(
                new CheckoutLineItemInput(2, new ID("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0VmFyaWFudC84ODEwMDAxMDEy"))));
        Mutation answer = (Mutation) mutate(mutation -> mutation.selectCheckoutCreate(input, payload -> payload
                .selectCheckout(checkout -> checkout.selectLineItemsSubtotalPrice(money -> money.selectAmount())
                        .selectTotalPriceV2(money -> money.selectAmount()))
                .selectCheckoutUserErrors(error -> error.selectMessage())));
        CheckoutPayload payload = answer.getCheckoutCreate();
        assertTrue(payload.getCheckoutUserErrors().isEmpty());
        // compareTo ignores scale, so an amount of 178.0 and one of 178.00 both give 0, where
        // equals would tell them apart.
        assertEquals(0, new BigDecimal("178.00").compareTo(payload.getCheckout().getLineItemsSubtotalPrice().getAmount()));
    }

    @Test
    public void failuresReachTheCallerAsFalse() throws Exception {
        QueryRootQuery addresses = query(root -> root.selectCustomer("no-such-token", customer -> customer.selectAddresses(
                args -> args.setFirst(5), connection -> connection.selectEdges(edge -> edge.selectNode(
                        node -> node.selectAddress1())))));

        // A wrong storefront access token: the API refuses the call.
        Result refused = new Result();
        // Same shop domain, but a storefront access token the server does not accept.
        GraphClient.build(RuntimeEnvironment.getApplication(), "demo.example", "wrong-token").queryGraph(addresses)
                .enqueue(adapt(new CustomerAddressesHandler(addresses, refused)));
        // Only the success flag matters here; the values returned by await are ignored.
        refused.await();
        assertFalse(refused.success);

        // Nothing listens at the endpoint.
        StorefrontServer down = StorefrontServer.start();
        down.stop();
        System.setProperty("storefront.url", down.url());
        Result unreachable = new Result();
        try {
            client().queryGraph(addresses).enqueue(adapt(new CustomerAddressesHandler(addresses, unreachable)));
            unreachable.await();
        } finally {
            // Restored in finally, so later tests reach the running server even if await times
            // out.
            System.setProperty("storefront.url", server.url());
        }
        assertFalse(unreachable.success);
        // Even on failure the handler passes a non-null first value.
        assertNotNull(unreachable.values[0]);
    }

    private CustomerAccessTokenPayload logIn(String password) throws Exception {
        return ((Mutation) mutate(new CustomerAccessTokenCreateMutation(
                new CustomerAccessTokenCreateInput("ada.shopper@example.com", password)))).getCustomerAccessTokenCreate();
    }

    private static GraphClient client() {
        // A new client per call, with shop domain demo.example and the access token the server
        // reports.
        return GraphClient.build(RuntimeEnvironment.getApplication(), "demo.example", server.accessToken());
    }

    /**
     * The QueryRootQuery writes into the same StringBuilder, so the closing brace must be appended
     * after block.apply has run. For example, "{" plus the customer selection plus "}".
     */
    private static QueryRootQuery query(storefront.QueryRootSelectionBlock block) {
        StringBuilder text = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(text);
        block.apply(query);
        text.append('}');
        return query;
    }

    /** Sends a mutation and returns the data of a successful answer. */
    private static AbstractResponse mutate(MutationSelectionBlock block) throws Exception {
        // Same scheme as query(), but the text opens with "mutation{".
        StringBuilder text = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(text);
        block.apply(mutation);
        text.append('}');
        // The latch and the one-element array carry the answer out of the callback. countDown
        // comes after the write, so the value is visible once await returns.
        CountDownLatch done = new CountDownLatch(1);
        GraphCallResult[] result = new GraphCallResult[1];
        client().mutateGraph(mutation).enqueue(answer -> {
            result[0] = answer;
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        // Fails the test if no answer arrives within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The cast to GraphCallResult.Success throws if the call failed, so callers only ever see
        // data from a successful answer.
        return ((GraphCallResult.Success) result[0]).getResponse().getData();
    }

    /**
     * Wraps a raw handler in a Kotlin function returning Unit, the shape enqueue accepts. Whatever
     * the handler returns is discarded.
     */
    private static <T> Function1<T, kotlin.Unit> adapt(Function1 handler) {
        return answer -> {
            handler.invoke(answer);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** A callback that the test waits on. */
    private static class Result implements ResultCallback, ResultCallback2 {
        private final CountDownLatch done = new CountDownLatch(1);
        boolean success;
        Object[] values;

        @Override
        public void onResult(boolean success, Object... values) {
            this.success = success;
            this.values = values;
            done.countDown();
        }

        Object[] await() throws InterruptedException {
            // Fails with "no answer" on timeout instead of returning null values.
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return values;
        }
    }
}
