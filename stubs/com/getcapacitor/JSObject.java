// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONObject;

/**
 * Empty here, unlike Capacitor, whose JSObject adds typed getters and chainable put methods.
 */
public class JSObject extends JSONObject {
}
