/*
 * Builds one backend call and sends it through the BaseApiRequest helpers. get and post only
 * record the path, the reply Type and the optional body. execute turns these and the name-value
 * pairs in mParams into either a query string or a JSON field map, and hands the callback on with
 * the request. getDataType exposes the stored Type, presumably for parsing the reply.
 */
package com.talvitia.mongo.request;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.BaseApiRequest;
import com.talvitia.mongo.callback.ResultCallback;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the backend. params(name, value, ...) go into a GET's query or a POST's JSON body,
 * beside the fields of the body object given to a POST.
 */
public class ApiRequest<T> extends BaseApiRequest<T> {

    private final String api;
    /**
     * The Type may be a plain class or a TypeToken type, so generic lists keep their element type.
     */
    private final Type type;
    private final boolean post;
    /**
     * Used only for POST; get always stores null here.
     */
    private final Object body;

    private ApiRequest(String api, Type type, boolean post, Object body) {
        this.api = api;
        this.type = type;
        this.post = post;
        this.body = body;
    }

    public static <T> ApiRequest<T> get(String api, Type type) {
        return new ApiRequest<>(api, type, false, null);
    }

    public static <T> ApiRequest<T> post(String api, Object body, Type type) {
        return new ApiRequest<>(api, type, true, body);
    }

    @Override
    protected Type getDataType() {
        return type;
    }

    @Override
    public void execute(ResultCallback<T> callback) {
        if (post) {
            Map<String, Object> fields = new LinkedHashMap<>();
            // The body object is turned into a JSON tree and read back as an ordered map of field
            // names to elements, so it must serialize to a JSON object.
            if (body != null) {
                Map<String, JsonElement> bodyFields = GSON.fromJson(GSON.toJsonTree(body),
                        new TypeToken<LinkedHashMap<String, JsonElement>>() { }.getType());
                fields.putAll(bodyFields);
            }
            // Params are read as name-value pairs and put after the body fields, so a param
            // replaces a body field with the same name; an odd trailing name is ignored.
            for (int i = 0; mParams != null && i + 1 < mParams.length; i += 2) {
                fields.put(mParams[i], mParams[i + 1]);
            }
            requestPostAPI(api, fields, callback);
        } else {
            Uri.Builder query = new Uri.Builder();
            // For example, params("level", "2") gives the query level=2, with values
            // percent-encoded by Uri.Builder.
            for (int i = 0; mParams != null && i + 1 < mParams.length; i += 2) {
                query.appendQueryParameter(mParams[i], mParams[i + 1]);
            }
            String encoded = query.build().getEncodedQuery();
            // With no params the encoded query is null, so the path is sent unchanged without a
            // trailing question mark.
            requestGetAPI(encoded == null ? api : api + "?" + encoded, callback);
        }
    }
}
