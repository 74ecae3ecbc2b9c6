/*
 * Declares two request methods, login and editPassword, each bound by @Xml to a server action with
 * named params; only login also carries a @What value.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.http.Request;
import cn.com.cyvono.xhhospital.http.annotation.Params;
import cn.com.cyvono.xhhospital.http.annotation.What;
import cn.com.cyvono.xhhospital.http.annotation.Xml;

public interface AccountApi {

    @Xml("XHApp!landed")
    @What(11)
    Request login(@Params("username") String username, @Params("password") String password);

    @Xml("XHApp!editPassword")
    Request editPassword(@Params("username") String username, @Params("checknum") String checknum, @Params("password") String password);
}
