/*
 * Declares a string value holder with an active flag that converts itself to JSON.
 */
package model.json;

import payload.JsonObject;

import org.json.JSONException;

public interface JsonConvertible {
    JsonObject toJson() throws JSONException;

    String getValue();

    void setValue(String value);

    boolean isActive();

}
