/*
 * XStream whose mapper chain is wrapped by XStreamMapper, so every instance tolerates unknown
 * elements.
 */
package cn.com.cyvono.xhhospital.http;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.mapper.MapperWrapper;

class XmlStream extends XStream {
    @Override
    protected MapperWrapper wrapMapper(MapperWrapper next) {
        return new XStreamMapper(this, next);
    }
}
