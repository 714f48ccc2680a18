/*
 * Sends requests straight through ConnectionFactory, in the same way the screens build them, and
 * records every response that reaches the ApiCallback. The replies list is shared by the callback
 * and request(). request() clears it, sends, and waits for at least one entry, so two calls must
 * not overlap. One test checks that a reply arrives once and has the expected type. The other
 * writes each listed reply through Java serialization, which throws if any object it holds cannot
 * be serialized.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanera.api.ApiCallback;
import com.quanera.api.ApiResponse;
import com.quanera.network.ConnectionFactory;
import com.quanera.network.RequestBase;
import com.quanera.pojo.LeaderBoardResponse;
import com.quanera.util.ServerUrl;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the request layer hands on for the stand-in server's replies, sent as the screens send them. */
public class RepliesTest extends AppTest {

    /**
     * Collects the responses in arrival order and is cleared at the start of each request().
     */
    private final List<ApiResponse> replies = new ArrayList<>();

    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onResponse(int outcome, ApiResponse response, int requestTag) {
            // The outcome code and request tag are ignored; only the response object is kept.
            replies.add(response);
        }

        // A timeout adds nothing to the list, so a timed-out request leaves replies empty and the
        // wait in request() unmet.
        @Override
        public void onRequestTimeout(RequestBase request) {
        }
    };

    /** Sends a request of this type for the first user and nomination 501, and waits for the reply. */
    private List<ApiResponse> request(MenuActivity menu, int type, String page) throws Exception {
        replies.clear();
        Map<String, String> params = new HashMap<>();
        params.put("userid", "101");
        params.put("nominate_image_id", "501");
        // The type goes to both the constructor and createRequest, and each test pairs it with the
        // page it names.
        ConnectionFactory factory = new ConnectionFactory(menu, callback, null, false, type);
        factory.setParams(params);
        // The URL is the base URL the app reports for this context followed by the page name.
        factory.setUrl(ServerUrl.getBaseUrl(menu) + page);
        factory.createRequest(type);
        // Returns as soon as the first reply is added, handing back the shared list itself rather
        // than a copy.
        await(() -> !replies.isEmpty());
        return replies;
    }

    @Test
    public void theLeaderBoardReplyIsHandedOnOnce() throws Exception {
        List<ApiResponse> board = request(signIn(), 123, "leaderboard.php");
        assertEquals(1, board.size());
        assertTrue(board.get(0) instanceof LeaderBoardResponse);
    }

    @Test
    public void repliesWithListsCanBeSerializedWhole() throws Exception {
        MenuActivity menu = signIn();
        // Each pair holds a request type and the page that type is sent to.
        Object[][] types = {{105, "abouteventdetails.php"}, {108, "nomination_imagedisplay.php"},
                {115, "store_imagesdisplay.php"}, {116, "userstorelist.php"}, {119, "pictures.php"},
                {122, "sharedreachcoverage.php"}, {126, "nomination_image_like_display.php"}};
        for (Object[] type : types) {
            ApiResponse reply = request(menu, (Integer) type[0], (String) type[1]).get(0);
            // The bytes are thrown away. The write only has to finish without a
            // NotSerializableException, which checks every list and element inside the reply.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(reply);
        }
    }
}
