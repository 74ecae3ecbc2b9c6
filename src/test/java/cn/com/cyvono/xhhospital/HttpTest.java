/*
 * Checks the HTTP layer end to end against the server AppTest provides. Requests built by
 * RequestBuilder or the api helpers, and a raw HttpClient.get, must land in the right callback
 * with the right bean or failure text. Each test hands a Reply recorder to the call, then gives
 * its done() to waitFor, so the assertions run only once a success or failure callback has filled
 * it. One test starts its own loopback HttpServer to serve a body that no bean can be read from.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.cyvono.xhhospital.api.AccountApi;
import cn.com.cyvono.xhhospital.api.FinanceApi;
import cn.com.cyvono.xhhospital.api.ProjectApi;
import cn.com.cyvono.xhhospital.bean.BaseBean;
import cn.com.cyvono.xhhospital.bean.LoginBean;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.RequestBuilder;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import java.net.InetSocketAddress;

import org.junit.Test;

/** The http/ layer against the backend stand-in: replies reach the callbacks as the screens expect them. */
public class HttpTest extends AppTest {

    /** Records what a ResponseCallback or ResultCallback is handed. */
    static class Reply implements ResponseCallback, ResultCallback<BaseBean> {
        /**
         * Filled only by the HttpResult overload of onSuccess; it stays null when a reply comes
         * through the bean overload or through onFailure.
         */
        HttpResult result;
        BaseBean bean;
        String failure;

        @Override
        public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
            this.result = result;
            // Both success paths leave the bean here, so done() sees either of them.
            this.bean = result.getBean();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, BaseBean bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Falls back to the throwable's text when no body came, so a refused connection still
            // leaves failure non-null (the string "null" if both are null) and done() turns true.
            failure = responseString == null ? String.valueOf(throwable) : responseString;
        }

        boolean done() {
            // A success that hands over a null bean does not count as done.
            return bean != null || failure != null;
        }
    }

    @Test
    public void xmlReplyIsReadIntoItsBeanWithTheRequestCode() {
        Reply reply = new Reply();
        RequestBuilder.create(AccountApi.class).login("1001", "123456").execute(LoginBean.class, reply);
        waitFor(reply::done);
        // reply.result is set only by the HttpResult overload, so a non-null result here shows
        // that execute chose that callback.
        assertEquals(11, reply.result.requestCode);
        assertTrue(reply.bean.isRequestOK());
        assertTrue(reply.bean instanceof LoginBean);
    }

    @Test
    public void jsonReplyIsReadFromItsDataMember() {
        Reply reply = new Reply();
        ProjectApi.queryProjects("1001", reply);
        waitFor(reply::done);
        ProjectListBean projects = (ProjectListBean) reply.bean;
        assertTrue(projects.isRequestOK());
        assertEquals(2, projects.getProjects().size());
    }

    @Test
    public void flag168IsToastedAndHandedOnAsFailure() {
        Reply reply = new Reply();
        // The raw cast makes the call take Reply as a ResultCallback, whose bean overload would be
        // the success path.
        FinanceApi.getValueAddedTax("1004", (ResultCallback) reply);
        waitFor(reply::done);
        assertEquals("未查询到您的增值税信息", toast());
        assertNull(reply.bean);
        // The same text goes to both the toast and onFailure, and no bean is delivered.
        assertEquals("未查询到您的增值税信息", reply.failure);
    }

    @Test
    public void replyThatDoesNotParseReachesOnFailure() throws Exception {
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with an HTML body, so the failure below comes from parsing, not
        // from the status.
        garbage.createContext("/", ex -> {
            byte[] body = "<html>not a bean</html>".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        garbage.start();
        try {
            Reply reply = new Reply();
            // Calls HttpClient directly with a BeanResponseHandler, skipping RequestBuilder, so
            // only the handler's parsing is under test.
            HttpClient.get("http://127.0.0.1:" + garbage.getAddress().getPort() + "/", handler(reply));
            waitFor(reply::done);
            assertEquals("数据解析错误", reply.failure);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            garbage.stop(0);
        }
    }

    @Test
    public void refusedConnectionReachesOnFailure() {
        // Only the absent bean is asserted, as the failure text for a refused connection is
        // whatever the throwable prints.
        serverDown();
        Reply reply = new Reply();
        RequestBuilder.create(AccountApi.class).login("1001", "123456").execute(LoginBean.class, reply);
        waitFor(reply::done);
        assertNull(reply.bean);
    }

    /**
     * Adapts a BeanResponseHandler for SimpleBean to the recorder. Its protected bean callback
     * forwards to Reply's BaseBean overload, so a parsed reply would set bean, and its failure
     * callback forwards unchanged.
     */
    private static BeanResponseHandler<SimpleBean> handler(Reply reply) {
        return new BeanResponseHandler<SimpleBean>(SimpleBean.class) {
            @Override
            protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
                reply.onSuccess(statusCode, headers, bean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                reply.onFailure(statusCode, headers, responseString, throwable);
            }
        };
    }
}
