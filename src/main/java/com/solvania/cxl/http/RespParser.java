/*
 * Contract for turning a raw response stream into a result of type T.
 */
package com.solvania.cxl.http;

import java.io.InputStream;

public interface RespParser<T> {
    public T parse(InputStream input);
}
