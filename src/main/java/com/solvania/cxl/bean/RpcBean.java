/*
 * Describes one remote call as a method name, a scope and a list of string parameters. Each setter
 * returns this, so a call can be built in one chained expression.
 */
package com.solvania.cxl.bean;

import java.util.ArrayList;

public class RpcBean {

    /**
     * parameters : ["foo"]
     * method : method
     * scope : scope
     */

    private String method;
    private String scope;
    /**
     * The parameter list is stored and returned by reference, not copied.
     */
    private ArrayList<String> parameters;

    public String getScope() {
        return scope;
    }

    public RpcBean setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public RpcBean setMethod(String method) {
        this.method = method;
        return this;
    }

    public ArrayList<String> getParameters() {
        return parameters;
    }

    public RpcBean setParameters(ArrayList<String> parameters) {
        this.parameters = parameters;
        return this;
    }
}
