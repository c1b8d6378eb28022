/*
 * Runs the review endpoints of IntegrationEndpointsApi against a BackendServer started once for
 * the class at a local URL. Before each test, the client signs in through authenticateAsync to get
 * an access token. Each async call gets a callback from this package that reports to a Result, and
 * the test blocks on Result.await. One test writes a review, checks the summary count going from 0
 * to 1 with average 4.0, then votes and reads the sort options. The other checks that a 401 and an
 * unreachable server both arrive as success false.
 */
package app.shopify.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.ReviewSummary;
import app.model.SortOption;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.VoteReviewRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The review callbacks against the backend stand-in on loopback: a review written is counted in
 * the product's summary, votes and sort options come back, and failures reach the screen as false.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewBackendTest {
    /**
     * Shared by all tests of the class; it is started in startServer and stopped in stopServer.
     */
    private static BackendServer server;
    private ApiClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // A new client for each test, so the token cleared in one test does not carry over into
        // the other.
        client = new ApiClient().setBasePath(server.url());
        AuthenticateDto body = new AuthenticateDto();
        body.setStoreId("demo-store-1");
        body.setEnvironment(AuthenticateDto.EnvironmentEnum.LIVE);
        body.setDeviceId("device-1");
        // The latch lets the test thread wait for the callback thread, and the one-slot array
        // carries the token out, because the anonymous class can only capture effectively final
        // locals.
        CountDownLatch done = new CountDownLatch(1);
        String[] token = new String[1];
        new AuthenticationEndpointsApi(client).authenticateAsync(body, new ApiCallback<AuthenticateResponseDto>() {
            @Override
            public void onFailure(ApiException e, int statusCode, Map<String, List<String>> headers) {
                // A failed sign-in still counts down so the wait below ends; token[0] then stays
                // null and the client has no token.
                done.countDown();
            }

            @Override
            public void onSuccess(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> headers) {
                token[0] = result.getToken();
                done.countDown();
            }

            @Override
            public void onUploadProgress(long bytesWritten, long contentLength, boolean finished) {
            }

            @Override
            public void onDownloadProgress(long bytesRead, long contentLength, boolean finished) {
            }
        });
        // Setup fails if neither callback runs within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        client.setAccessToken(token[0]);
    }

    @Test
    public void aWrittenReviewIsCountedAndVotesAndSortOptionsArrive() throws Exception {
        IntegrationEndpointsApi api = new IntegrationEndpointsApi(client);
        Result before = new Result();
        api.productReviewSummaryAsync("7810001004", new ProductReviewSummaryCallback("7810001004", before));
        // The summary arrives as values[0]; before any review is written, its count is 0.
        assertEquals(0L, (long) ((ReviewSummary) before.await()[0]).reviewCount);

        CreateProductReviewRequest review = new CreateProductReviewRequest();
        review.setShopifyProductId("7810001004");
        review.setProductId("7810001004");
        review.setRating(4);
        review.setTitle("Good");
        review.setComment("Fits well.");
        Result written = new Result();
        api.createProductReviewAsync(review, new ProductReviewCallback(review, written));
        // Only success matters for the write, so the returned values are ignored.
        written.await();
        assertTrue(written.success);

        Result after = new Result();
        api.productReviewSummaryAsync("7810001004", new ProductReviewSummaryCallback("7810001004", after));
        // The same summary call after the write must now count the one review, whose rating of 4
        // is also the average.
        ReviewSummary summary = (ReviewSummary) after.await()[0];
        assertEquals(1L, (long) summary.reviewCount);
        assertEquals(4.0f, summary.averageRating, 0.001f);

        VoteReviewRequest vote = new VoteReviewRequest();
        vote.setReviewId(1L);
        vote.setHelpful(true);
        Result voted = new Result();
        api.productReviewVoteUpAsync(vote, new VoteReviewCallback(vote, voted));
        voted.await();
        assertTrue(voted.success);

        Result sorts = new Result();
        api.productReviewSortOptionsAsync(new SortOptionsCallback(sorts));
        // The sort options arrive as a list in values[0], cast without a check.
        assertFalse(((List<SortOption>) sorts.await()[0]).isEmpty());
    }

    @Test
    public void failuresReachTheCallerAsFalse() throws Exception {
        VoteReviewRequest vote = new VoteReviewRequest();
        vote.setReviewId(1L);

        // No token: the backend answers 401.
        client.setAccessToken(null);
        Result refused = new Result();
        new IntegrationEndpointsApi(client).productReviewVoteUpAsync(vote, new VoteReviewCallback(vote, refused));
        refused.await();
        // The refusal must come back through onResult with false; if no answer came, await would
        // fail after ten seconds instead.
        assertFalse(refused.success);

        // Nothing listens on the port.
        BackendServer down = BackendServer.start();
        // Stopped at once, so down.url() names a port with nothing listening and the connection
        // itself fails, which the callback must also report as false.
        down.stop();
        Result unreachable = new Result();
        new IntegrationEndpointsApi(new ApiClient().setBasePath(down.url()))
                .productReviewVoteUpAsync(vote, new VoteReviewCallback(vote, unreachable));
        unreachable.await();
        assertFalse(unreachable.success);
    }

    /** A ResultCallback that the test waits on. */
    private static class Result implements ResultCallback {
        /**
         * Counted down by onResult; a second call would overwrite success and values without
         * changing the latch.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the callback thread before countDown and read only after await returns, which
         * the latch orders.
         */
        boolean success;
        Object[] values;

        @Override
        public void onResult(boolean success, Object... values) {
            this.success = success;
            this.values = values;
            done.countDown();
        }

        Object[] await() throws InterruptedException {
            // Waits at most ten seconds and otherwise fails with "no answer", then returns the
            // values given to onResult, whose order is set by the callback.
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return values;
        }
    }
}
