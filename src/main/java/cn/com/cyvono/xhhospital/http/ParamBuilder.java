package cn.com.cyvono.xhhospital.http;

import com.a.a.a.y;

public interface ParamBuilder {

    ParamBuilder addParam(String key, String value);

    y build();


}
