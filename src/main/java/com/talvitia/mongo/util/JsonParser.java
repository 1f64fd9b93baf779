/*
 * Turns reply JSON into model objects in two ways: some methods map the whole envelope onto a
 * model class, while others map only its data member through data.
 */
package com.talvitia.mongo.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvitia.mongo.model.model.ForgetPwdVerify;
import com.talvitia.mongo.model.model.NurseryRhymesList;
import com.talvitia.mongo.model.model.SongInfo;
import com.talvitia.mongo.model.model.StartRegisterData;
import com.talvitia.mongo.model.model.UserInfo;

/**
 * Reads the backend's reply envelopes {code, msg, data}.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static ForgetPwdVerify parseForgetPwdVerify(String json) {
        return GSON.fromJson(json, ForgetPwdVerify.class);
    }

    // data.token of a token reply, null when the reply has no data
    public static String parseToken(String json) {
        StartRegisterData reply = parseRegisterData(json);
        return reply.getData() == null ? null : reply.getData().getToken();
    }

    public static NurseryRhymesList parseNurseryRhymesList(String json) {
        return GSON.fromJson(json, NurseryRhymesList.class);
    }

    public static SongInfo parseSongInfo(String json) {
        return data(json, SongInfo.class);
    }

    public static StartRegisterData parseRegisterData(String json) {
        return GSON.fromJson(json, StartRegisterData.class);
    }

    public static UserInfo parseUserInfo(String json) {
        return data(json, UserInfo.class);
    }

    private static <T> T data(String json, Class<T> type) {
        // Parses the reply into a JsonObject, then hands its data element to Gson again, so a
        // reply without data yields null; for example, {"code":0,"data":{...}} gives a UserInfo
        // built from the inner object only.
        return GSON.fromJson(GSON.fromJson(json, JsonObject.class).get("data"), type);
    }
}
