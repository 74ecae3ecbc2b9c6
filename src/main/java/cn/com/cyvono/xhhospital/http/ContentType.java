/*
 * Selects which ParamBuilder RequestHandler uses; anything but Json, including null, gets XML.
 */
package cn.com.cyvono.xhhospital.http;

public enum ContentType {
    Xml, Json
}
