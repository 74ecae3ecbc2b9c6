/*
 * Mapper wrapper that keeps unknown XML elements from failing a parse. XStream looks up an element
 * with no matching field as if it were declared in Object, and returning false there makes it skip
 * that element.
 */
package cn.com.cyvono.xhhospital.http;

import com.thoughtworks.xstream.mapper.Mapper;
import com.thoughtworks.xstream.mapper.MapperWrapper;

class XStreamMapper extends MapperWrapper {

    final  XmlStream outer;
    XStreamMapper(XmlStream xmlStream,Mapper wrapped) {
        super(wrapped);
        outer = xmlStream;
    }

    @Override
    public boolean shouldSerializeMember(Class definedIn, String fieldName) {
        if (definedIn == Object.class) {
            return false;
        }
        return super.shouldSerializeMember(definedIn,fieldName);
    }


}
